/*
 * Declares the mod's twelve items in one DeferredRegister under PoliceNpcMod.MOD_ID: two guns, six
 * spawn eggs, a donut food and three SwordItem weapons. Each entry is a supplier, so the item
 * object is only built when the register fires, after register has attached it to an event bus.
 * Other classes reach the items through the RegistryObject fields. PoliceEntity, for example,
 * compares held stacks against POLICE_GUN, POLICE_RIFLE, POLICE_BATON and DONUT.
 */
package dev.solvevel.policenpc;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, PoliceNpcMod.MOD_ID);

    /**
     * The guns matter to PoliceEntity in two ways. Its interaction handler returns PASS for them,
     * and its melee goal will not start while either one is in the main hand.
     */
    public static final RegistryObject<Item> POLICE_GUN = ITEMS.register("police_gun", () ->
            new PoliceGunItem(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> POLICE_RIFLE = ITEMS.register("police_rifle", () ->
            new PoliceRifleItem(new Item.Properties().m_41487_(1)));

    /**
     * Spawn eggs take the RegistryObject entity type rather than the type itself, so the type is
     * resolved lazily. The two ints are the egg's base and spot colours in 0xRRGGBB form.
     */
    public static final RegistryObject<Item> POLICE_SPAWN_EGG = ITEMS.register("male_police_spawn_egg", () ->
            new ForgeSpawnEggItem(PoliceNpcMod.POLICE_NPC, 0x0B3C5D, 0xF1FAEE, new Item.Properties()));

    public static final RegistryObject<Item> FEMALE_POLICE_SPAWN_EGG = ITEMS.register("female_police_spawn_egg", () ->
            new ForgeSpawnEggItem(PoliceNpcMod.POLICE_FEMALE, 0xFFA6C9, 0xFFF0F5, new Item.Properties()));

    public static final RegistryObject<Item> GOLEM_POLICE_SPAWN_EGG = ITEMS.register("golem_police_spawn_egg", () ->
            new ForgeSpawnEggItem(PoliceNpcMod.POLICE_GOLEM, 0x0B3C5D, 0xCED4DA, new Item.Properties()));
    
    public static final RegistryObject<Item> SWAT_POLICE_SPAWN_EGG = ITEMS.register("swat_police_spawn_egg", () ->
            new ForgeSpawnEggItem(PoliceNpcMod.SWAT_NPC, 0x1C2833, 0x566573, new Item.Properties()));
    
    public static final RegistryObject<Item> SWAT_FEMALE_POLICE_SPAWN_EGG = ITEMS.register("swat_female_police_spawn_egg", () ->
            new ForgeSpawnEggItem(PoliceNpcMod.SWAT_FEMALE, 0x1C2833, 0xFFA6C9, new Item.Properties()));

    public static final RegistryObject<Item> THUG_SPAWN_EGG = ITEMS.register("thug_spawn_egg", () ->
            new ForgeSpawnEggItem(PoliceNpcMod.THUG, 0xE67E22, 0x2C3E50, new Item.Properties()));

    /**
     * Besides being food, the donut is what PoliceEntity.m_6071_ accepts from a player on an
     * officer without m_21824_().
     */
    public static final RegistryObject<Item> DONUT = ITEMS.register("donut", () -> 
            new Item(new Item.Properties().m_41489_(
                    new FoodProperties.Builder()
                            .m_38760_(4)
                            .m_38758_(0.6f)
                            .m_38767_()
            )));

    /**
     * When an officer holds the baton, PoliceEntity.m_7327_ skips the superclass attack and deals
     * a flat 10.0, so this tier and these modifiers do not decide officer baton damage.
     */
    public static final RegistryObject<Item> POLICE_BATON = ITEMS.register("police_baton", () -> 
            new SwordItem(Tiers.IRON, 3, -2.4F, new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> SPIKED_BAT = ITEMS.register("spiked_bat", () -> 
            new SwordItem(Tiers.WOOD, 5, -3.0F, new Item.Properties().m_41487_(1)));
            
    public static final RegistryObject<Item> KNIFE = ITEMS.register("knife", () ->
            new SwordItem(Tiers.IRON, 2, -1.5F, new Item.Properties().m_41487_(1)));

    /**
     * Must be called with the mod event bus during setup; until it runs, no entry here is
     * registered.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}

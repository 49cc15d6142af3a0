/*
 * Loads the mod into a fresh game and checks what it registers: seven entity types, twelve items,
 * one creative tab, seven renderers, two item properties on each firearm and one FOV listener.
 * Several checks compare whole ordered lists, so reordering or adding a registration breaks them
 * even when nothing is missing.
 */
package dev.solvevel.policenpc;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.ComputeFovModifierEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

/** Runs in a JVM of its own (see pom.xml), so the mod is not loaded until this test loads it. */
class LoaderTest {

    @Test
    void loadingRegistersEverythingTheModDeclares() {
        assertThrows(NullPointerException.class, () -> ModItems.DONUT.get(), "a RegistryObject resolves only after registration");
        ModLoader.load(PoliceNpcMod.class);

        // Registration order is part of the check: the paths must come out in exactly this
        // sequence, with the bullet last.
        assertEquals(List.of("male_police", "female_police", "police_golem", "swat_male_police", "swat_female_police", "thug", "bullet"),
                ForgeRegistries.ENTITY_TYPES.entries.keySet().stream().map(ResourceLocation::path).toList());
        // The bullet type is registered with no attribute set, so its attributes field stays null.
        assertNull(PoliceNpcMod.BULLET.get().attributes);

        List<Item> items = List.of(ModItems.POLICE_SPAWN_EGG.get(), ModItems.FEMALE_POLICE_SPAWN_EGG.get(), ModItems.GOLEM_POLICE_SPAWN_EGG.get(),
                ModItems.SWAT_POLICE_SPAWN_EGG.get(), ModItems.SWAT_FEMALE_POLICE_SPAWN_EGG.get(), ModItems.THUG_SPAWN_EGG.get(),
                ModItems.POLICE_GUN.get(), ModItems.POLICE_RIFLE.get(), ModItems.POLICE_BATON.get(), ModItems.SPIKED_BAT.get(),
                ModItems.KNIFE.get(), ModItems.DONUT.get());
        // The count of 12 matches the list above, so any item registered outside that list fails
        // here.
        assertEquals(12, ForgeRegistries.ITEMS.entries.size());
        CreativeModeTab tab = Registries.f_279569_.entries.get(new ResourceLocation("policenpc", "police_tab"));
        assertEquals("creativetab.police_tab", tab.getDisplayName().text);
        assertSame(ModItems.DONUT.get(), tab.getIconItem().getItem());
        // The tab must show exactly these twelve items in this order: the six spawn eggs, then the
        // weapons, then the donut that is also its icon.
        assertEquals(items, tab.getDisplayItems().stream().map(ItemStack::getItem).toList());

        assertEquals(7, ModLoader.RENDERERS.providers.size());
        ModLoader.RENDERERS.providers.values().forEach(p -> assertNotNull(p.create(new EntityRendererProvider.Context())));
        for (Item weapon : List.of(ModItems.POLICE_GUN.get(), ModItems.POLICE_RIFLE.get())) {
            // Each firearm gets two properties, pulling then pull, and their order is checked too.
            assertEquals(List.of(new ResourceLocation("pulling"), new ResourceLocation("pull")), List.copyOf(ItemProperties.PROPERTIES.get(weapon).keySet()));
        }
        // Exactly one listener of this event type is allowed, so registering it twice fails.
        assertEquals(1, MinecraftForge.EVENT_BUS.listeners.stream().filter(l -> l.type() == ComputeFovModifierEvent.class).count());
    }
}

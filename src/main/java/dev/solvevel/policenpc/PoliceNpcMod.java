/*
 * Registers the mod's entity types and creative tab through deferred registers, gives each mob
 * type its attributes, and sets up the client side: a renderer for every type and model properties
 * for the gun and rifle. The constructor must run first, because it attaches the item, entity and
 * tab registers to the mod event bus and subscribes this instance's handlers. Every RegistryObject
 * in this file is resolved with get() only inside suppliers or later event callbacks, never while
 * the static fields are being built. onComputeFov and ClientModEvents look up the same registry
 * objects, so they follow any change to an id here.
 */
package dev.solvevel.policenpc;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ComputeFovModifierEvent;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod(PoliceNpcMod.MOD_ID)
public class PoliceNpcMod {

    /**
     * MOD_ID is the namespace for both deferred registers and for PoliceRenderer's texture paths,
     * so changing it moves every registry id and asset lookup.
     */
    public static final String MOD_ID = "policenpc";
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MOD_ID);
    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS =
            DeferredRegister.create(Registries.f_279569_, MOD_ID);

    /**
     * The builder gets a donut stack supplier, the translation key creativetab.police_tab and a
     * contents lambda that adds the six spawn eggs, the gun, rifle, baton, spiked bat, knife and
     * donut in call order. Items are fetched with get() inside these lambdas, so ModItems must be
     * registered before the tab is built.
     */
    public static final RegistryObject<CreativeModeTab> POLICE_TAB =
            CREATIVE_TABS.register("police_tab", () -> CreativeModeTab.builder()
                    .m_257737_(() -> new ItemStack(ModItems.DONUT.get()))
                    .m_257941_(Component.m_237115_("creativetab.police_tab"))
                    .m_257501_((params, output) -> {
                        output.m_246326_(ModItems.POLICE_SPAWN_EGG.get());
                        output.m_246326_(ModItems.FEMALE_POLICE_SPAWN_EGG.get());
                        output.m_246326_(ModItems.GOLEM_POLICE_SPAWN_EGG.get());
                        output.m_246326_(ModItems.SWAT_POLICE_SPAWN_EGG.get());
                        output.m_246326_(ModItems.SWAT_FEMALE_POLICE_SPAWN_EGG.get());
                        output.m_246326_(ModItems.THUG_SPAWN_EGG.get());
                        output.m_246326_(ModItems.POLICE_GUN.get());
                        output.m_246326_(ModItems.POLICE_RIFLE.get());
                        output.m_246326_(ModItems.POLICE_BATON.get());
                        output.m_246326_(ModItems.SPIKED_BAT.get());
                        output.m_246326_(ModItems.KNIFE.get());
                        output.m_246326_(ModItems.DONUT.get());
                    })
                    .m_257652_());

    /**
     * Each humanoid type passes 0.6 and 1.8 to its builder, while the golem passes 1.4 and 2.7.
     * The string in each builder's last call matches its registry id. The police variants are
     * CREATURE, the thug is MONSTER and the bullet is MISC.
     */
    public static final RegistryObject<EntityType<PoliceEntity>> POLICE_NPC =
            ENTITIES.register("male_police", () -> EntityType.Builder.m_20704_(PoliceEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.6F, 1.8F).m_20712_("male_police"));

    public static final RegistryObject<EntityType<FemalePoliceEntity>> POLICE_FEMALE =
            ENTITIES.register("female_police", () -> EntityType.Builder.m_20704_(FemalePoliceEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.6F, 1.8F).m_20712_("female_police"));

    public static final RegistryObject<EntityType<PoliceGolemEntity>> POLICE_GOLEM =
            ENTITIES.register("police_golem", () -> EntityType.Builder.m_20704_(PoliceGolemEntity::new, MobCategory.CREATURE)
                    .m_20699_(1.4F, 2.7F).m_20712_("police_golem"));

    public static final RegistryObject<EntityType<SwatPoliceEntity>> SWAT_NPC =
            ENTITIES.register("swat_male_police", () -> EntityType.Builder.m_20704_(SwatPoliceEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.6F, 1.8F).m_20712_("swat_male_police"));

    public static final RegistryObject<EntityType<SwatFemalePoliceEntity>> SWAT_FEMALE =
            ENTITIES.register("swat_female_police", () -> EntityType.Builder.m_20704_(SwatFemalePoliceEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.6F, 1.8F).m_20712_("swat_female_police"));

    public static final RegistryObject<EntityType<ThugEntity>> THUG =
            ENTITIES.register("thug", () -> EntityType.Builder.m_20704_(ThugEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.8F).m_20712_("thug"));

    /**
     * The bullet builder names its type explicitly and also passes 4 and 20 before the id. Unlike
     * the six mob types, it has no entry in onAttributeCreate.
     */
    public static final RegistryObject<EntityType<BulletEntity>> BULLET =
            ENTITIES.register("bullet", () -> EntityType.Builder.<BulletEntity>m_20704_(BulletEntity::new, MobCategory.MISC)
                    .m_20699_(0.2F, 0.2F).m_20702_(4).m_20717_(20).m_20712_("bullet"));

    /**
     * Set once in the constructor, giving static access to the loaded mod object.
     */
    public static PoliceNpcMod instance;

    public PoliceNpcMod() {
        instance = this;
        // Items, entities and then the tab register are attached to the mod bus. Registering this
        // instance on the mod bus is what delivers EntityAttributeCreationEvent to
        // onAttributeCreate.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModItems.register(modEventBus);
        ENTITIES.register(modEventBus);
        CREATIVE_TABS.register(modEventBus);

        modEventBus.register(this);
        MinecraftForge.EVENT_BUS.register(this);
        // onComputeFov has no @SubscribeEvent annotation, so it reaches the Forge bus only through
        // this explicit addListener call.
        MinecraftForge.EVENT_BUS.addListener(this::onComputeFov);
    }

    /**
     * Gives each of the six mob types a built attribute set. Both plain police types share
     * PoliceEntity's builder and both SWAT types share createSwatAttributes, so any new mob type
     * added to ENTITIES also needs its own line here.
     */
    @SubscribeEvent
    public void onAttributeCreate(EntityAttributeCreationEvent event) {
        event.put(POLICE_NPC.get(), PoliceEntity.createAttributes().m_22265_());
        event.put(POLICE_FEMALE.get(), PoliceEntity.createAttributes().m_22265_());
        event.put(POLICE_GOLEM.get(), PoliceGolemEntity.m_28883_().m_22265_());
        event.put(SWAT_NPC.get(), SwatPoliceEntity.createSwatAttributes().m_22265_());
        event.put(SWAT_FEMALE.get(), SwatPoliceEntity.createSwatAttributes().m_22265_());
        event.put(THUG.get(), ThugEntity.createAttributes().m_22265_());
    }

    /**
     * When the player's m_6117_ check passes and the m_21211_ stack is the gun or rifle, the
     * modifier is set to 1.0. This leaves the field of view unscaled instead of applying any zoom
     * from using the item.
     */
    public void onComputeFov(ComputeFovModifierEvent event) {
        if (event.getPlayer().m_6117_() && (event.getPlayer().m_21211_().m_150930_(ModItems.POLICE_GUN.get())
                || event.getPlayer().m_21211_().m_150930_(ModItems.POLICE_RIFLE.get()))) {
            event.setNewFovModifier(1.0f);
        }
    }

    /**
     * This is a client-only mod-bus subscriber, so the renderer classes are never loaded on a
     * dedicated server.
     */
    @Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {

        @SubscribeEvent
        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
            event.registerEntityRenderer(POLICE_NPC.get(), PoliceRenderer::new);
            event.registerEntityRenderer(POLICE_FEMALE.get(), PoliceRenderer::new);
            event.registerEntityRenderer(POLICE_GOLEM.get(), PoliceGolemRenderer::new);
            event.registerEntityRenderer(BULLET.get(), BulletRenderer::new);
            event.registerEntityRenderer(SWAT_NPC.get(), PoliceRenderer::new);
            event.registerEntityRenderer(SWAT_FEMALE.get(), PoliceRenderer::new);
            event.registerEntityRenderer(THUG.get(), ThugRenderer::new);
        }

        @SubscribeEvent
        public static void clientSetup(FMLClientSetupEvent event) {
            // Property registration is queued with enqueueWork so it runs on the main thread
            // rather than on the parallel setup worker.
            event.enqueueWork(() -> {
                // "pulling" is 1 while a police or thug NPC reports isAiming. For any other holder
                // it is 1 only when the holder passes m_6117_ and m_21211_ is this exact stack,
                // and a null holder gives 0.
                ItemProperties.register(ModItems.POLICE_GUN.get(), new ResourceLocation("pulling"), (stack, level, entity, i) -> {
                    if (entity instanceof PoliceEntity police) return police.isAiming() ? 1.0f : 0.0f;
                    if (entity instanceof ThugEntity thug) return thug.isAiming() ? 1.0f : 0.0f;
                    return (entity != null && entity.m_6117_() && entity.m_21211_() == stack) ? 1.0f : 0.0f;
                });
                // "pull" gives NPCs the same 0 or 1 as "pulling". For other holders using this
                // stack it is m_41779_ minus m_21212_, divided by 20, so a difference of 10 gives
                // 0.5 and 20 gives 1.0, with no clamp applied here.
                ItemProperties.register(ModItems.POLICE_GUN.get(), new ResourceLocation("pull"), (stack, level, entity, i) -> {
                    if (entity == null) return 0.0f;
                    if (entity instanceof PoliceEntity police) return police.isAiming() ? 1.0f : 0.0f;
                    if (entity instanceof ThugEntity thug) return thug.isAiming() ? 1.0f : 0.0f;
                    return entity.m_21211_() != stack ? 0.0f : (stack.m_41779_() - entity.m_21212_()) / 20.0f;
                });
                // The rifle gets the same pair of properties with identical logic, so model
                // overrides keyed on pulling and pull work the same way for both weapons.
                ItemProperties.register(ModItems.POLICE_RIFLE.get(), new ResourceLocation("pulling"), (stack, level, entity, i) -> {
                    if (entity instanceof PoliceEntity police) return police.isAiming() ? 1.0f : 0.0f;
                    if (entity instanceof ThugEntity thug) return thug.isAiming() ? 1.0f : 0.0f;
                    return (entity != null && entity.m_6117_() && entity.m_21211_() == stack) ? 1.0f : 0.0f;
                });
                ItemProperties.register(ModItems.POLICE_RIFLE.get(), new ResourceLocation("pull"), (stack, level, entity, i) -> {
                    if (entity == null) return 0.0f;
                    if (entity instanceof PoliceEntity police) return police.isAiming() ? 1.0f : 0.0f;
                    if (entity instanceof ThugEntity thug) return thug.isAiming() ? 1.0f : 0.0f;
                    return entity.m_21211_() != stack ? 0.0f : (stack.m_41779_() - entity.m_21212_()) / 20.0f;
                });
            });
        }
    }
}

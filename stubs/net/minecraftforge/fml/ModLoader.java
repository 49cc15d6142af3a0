// Stand-in for Forge 47 (the mod loader): the host's part of loading one @Mod class, then a print of what it registered.
package net.minecraftforge.fml;

import java.util.List;
import java.util.Map;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    /** The renderer providers the mod registered, kept for runs to make renderers from. */
    public static final EntityRenderersEvent.RegisterRenderers RENDERERS = new EntityRenderersEvent.RegisterRenderers();
    private static boolean loaded;

    /** Loads the mod as the game's client does, once per JVM. */
    public static synchronized void load(Class<?> modClass) {
        if (loaded) return;
        loaded = true;
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        try {
            modClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Failed to construct " + modClass.getName(), e);
        }
        // Only classes nested in the mod class are checked for the subscriber mark here, whereas
        // Forge finds marked classes anywhere in the mod.
        for (Class<?> nested : modClass.getDeclaredClasses()) {
            Mod.EventBusSubscriber sub = nested.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub != null && List.of(sub.value()).contains(Dist.CLIENT)) {
                (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(nested);
            }
        }
        for (var registry : List.of(ForgeRegistries.ENTITY_TYPES, ForgeRegistries.ITEMS, Registries.f_279569_)) modBus.post(new RegisterEvent(registry));
        modBus.post(new EntityAttributeCreationEvent());
        modBus.post(RENDERERS);
        // The queued work runs on the calling thread as soon as the post returns, unlike Forge,
        // which hands it to the game's main thread.
        modBus.post(new FMLClientSetupEvent()).queued.forEach(Runnable::run);
    }

    public static void main(String[] args) throws ClassNotFoundException {
        load(Class.forName(args[0]));
        System.out.println("Entity types:");
        ForgeRegistries.ENTITY_TYPES.entries.forEach((id, type) -> System.out.println("  " + id + " " + type.category + " " + type.width + "x" + type.height
                + (type.attributes == null ? "" : " " + type.attributes.values)));
        System.out.println("Items:");
        ForgeRegistries.ITEMS.entries.forEach((id, item) -> System.out.println("  " + id + " (" + item.getClass().getSimpleName() + ")"));
        Registries.f_279569_.entries.forEach((id, tab) -> {
            System.out.println("Creative tab " + id + ": title " + tab.getDisplayName().text + ", icon " + name(tab.getIconItem().getItem()));
            tab.getDisplayItems().forEach(stack -> System.out.println("  " + name(stack.getItem())));
        });
        System.out.println("Renderers:");
        RENDERERS.providers.forEach((type, provider) -> System.out.println("  " + type.name + " -> "
                + provider.create(new EntityRendererProvider.Context()).getClass().getSimpleName()));
        System.out.println("Item properties:");
        ItemProperties.PROPERTIES.forEach((item, props) -> System.out.println("  " + name(item) + " " + props.keySet()));
        System.out.println("Game bus listeners:");
        MinecraftForge.EVENT_BUS.listeners.forEach(l -> System.out.println("  " + l.name() + " <- " + l.type().getSimpleName()));
    }

    private static String name(Item item) {
        for (Map.Entry<?, ?> e : ForgeRegistries.ITEMS.entries.entrySet()) if (e.getValue() == item) return e.getKey().toString();
        return String.valueOf(item);
    }
}

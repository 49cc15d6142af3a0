// Stand-in for Minecraft 1.20.1 (the host game): a plain registry of item model properties.
package net.minecraft.client.renderer.item;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * The map is public here, while in the game it is private and read through getProperty.
 */
public class ItemProperties {
    public static final Map<Item, Map<ResourceLocation, PropertyFunction>> PROPERTIES = new LinkedHashMap<>();
    public static void register(Item item, ResourceLocation name, PropertyFunction function) {
        PROPERTIES.computeIfAbsent(item, i -> new LinkedHashMap<>()).put(name, function);
    }

    public interface PropertyFunction { float call(ItemStack stack, Level level, LivingEntity entity, int seed); }
}

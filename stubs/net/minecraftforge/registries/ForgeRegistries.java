// Stand-in for Forge 47 (the mod loader): a plain holder of the registries the mod fills.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
    public static final ResourceKey<Item> ITEMS = new ResourceKey<>();
    public static final ResourceKey<EntityType<?>> ENTITY_TYPES = new ResourceKey<>();
}

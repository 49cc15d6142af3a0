// Stand-in for Forge 47 (the mod loader): a plain spawn egg: its entity type and colours.
package net.minecraftforge.common;

import java.util.function.Supplier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;

public class ForgeSpawnEggItem extends Item {
    private final Supplier<? extends EntityType<? extends Mob>> type;
    public final int backgroundColor, highlightColor;
    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Properties properties) {
        super(properties);
        this.type = type; this.backgroundColor = backgroundColor; this.highlightColor = highlightColor;
    }
    public EntityType<? extends Mob> getType() { return type.get(); }
}

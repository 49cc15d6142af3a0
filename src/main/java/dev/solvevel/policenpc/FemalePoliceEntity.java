/*
 * PoliceEntity subtype with no behaviour of its own; its goals, data and interactions all come
 * from PoliceEntity.
 */
package dev.solvevel.policenpc;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.Level;

public class FemalePoliceEntity extends PoliceEntity {
    
    public FemalePoliceEntity(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }
}

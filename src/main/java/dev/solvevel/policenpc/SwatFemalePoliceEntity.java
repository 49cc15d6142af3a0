/*
 * SWAT female police variant that inherits all of FemalePoliceEntity's behaviour and differs only
 * through its own entity type, skin and attributes.
 */
package dev.solvevel.policenpc;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.Level;

public class SwatFemalePoliceEntity extends FemalePoliceEntity {

    public SwatFemalePoliceEntity(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }
}

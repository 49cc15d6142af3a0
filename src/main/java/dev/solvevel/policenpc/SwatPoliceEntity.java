/*
 * SWAT male police variant that keeps PoliceEntity's behaviour and adds its own attribute builder.
 */
package dev.solvevel.policenpc;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class SwatPoliceEntity extends PoliceEntity {

    public SwatPoliceEntity(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }

    /**
     * Starts from TamableAnimal's base builder and sets three attributes to 60, 0.32 and 6.0.
     * onAttributeCreate uses this builder for both SWAT types.
     */
    public static AttributeSupplier.Builder createSwatAttributes() {
        return TamableAnimal.m_21552_()
                .m_22268_(Attributes.f_22276_, 60.0)
                .m_22268_(Attributes.f_22279_, 0.32)
                .m_22268_(Attributes.f_22281_, 6.0);
    }
}

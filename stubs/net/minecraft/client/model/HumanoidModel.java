// Stand-in for Minecraft 1.20.1 (the host game): a plain humanoid model with its arm poses.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> {
    public ArmPose f_102815_ = ArmPose.EMPTY, f_102816_ = ArmPose.EMPTY;
    public HumanoidModel(ModelPart root) {}

    public enum ArmPose { EMPTY, ITEM, CROSSBOW_CHARGE, CROSSBOW_HOLD }
}

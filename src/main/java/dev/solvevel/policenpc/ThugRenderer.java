/*
 * Draws thugs with a player model, picking one of three textures by the synced skin index. Before
 * handing off to the parent renderer each frame, it sets both arm poses from the gun flag, the
 * aiming flag and the held item.
 */
package dev.solvevel.policenpc;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public class ThugRenderer extends HumanoidMobRenderer<ThugEntity, PlayerModel<ThugEntity>> {
    private static final ResourceLocation SKIN_0 = new ResourceLocation(PoliceNpcMod.MOD_ID, "textures/entity/thug_0.png");
    private static final ResourceLocation SKIN_1 = new ResourceLocation(PoliceNpcMod.MOD_ID, "textures/entity/thug_1.png");
    private static final ResourceLocation SKIN_2 = new ResourceLocation(PoliceNpcMod.MOD_ID, "textures/entity/thug_2.png");

    public ThugRenderer(EntityRendererProvider.Context context) {
        // Player model baked with slim arms
        super(context, new PlayerModel<>(context.m_174023_(ModelLayers.f_171166_), true), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(ThugEntity entity) {
        // Any index other than 1 or 2 uses the first skin; for example, 5 draws thug_0.
        return switch (entity.getSkinVariant()) {
            case 1 -> SKIN_1;
            case 2 -> SKIN_2;
            default -> SKIN_0;
        };
    }

    @Override
    public void m_7392_(ThugEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // This single model is reused for every thug, so each branch below sets both arm fields;
        // leaving one unset would carry over the previous thug's pose.
        PlayerModel<ThugEntity> model = this.m_7200_();
        
        // Gun holders use the crossbow arm poses
        if (entity.hasGun()) {
            if (entity.isAiming()) {
                // While firing, hold it steady in the shooting pose
                model.f_102816_ = HumanoidModel.ArmPose.CROSSBOW_HOLD;
                model.f_102815_ = HumanoidModel.ArmPose.CROSSBOW_HOLD;
            } else {
                // While moving into position, pull it up into the charge pose
                model.f_102816_ = HumanoidModel.ArmPose.CROSSBOW_CHARGE;
                model.f_102815_ = HumanoidModel.ArmPose.CROSSBOW_CHARGE;
            }
        } else {
            // Check if they are holding the Knife or Bat!
            ItemStack heldItem = entity.m_21120_(InteractionHand.MAIN_HAND);
            // Any non-empty main-hand item raises the arm, not only a bat or knife.
            if (!heldItem.m_41619_()) {
                // Raise the arm holding the melee weapon!
                model.f_102816_ = HumanoidModel.ArmPose.ITEM;
                model.f_102815_ = HumanoidModel.ArmPose.EMPTY; // Off hand stays down
            } else {
                // An empty-handed thug still raises its main arm while f_20913_ is positive.
                if (entity.f_20913_ > 0) {
                    model.f_102816_ = HumanoidModel.ArmPose.ITEM;
                    model.f_102815_ = HumanoidModel.ArmPose.EMPTY;
                } else {
                    model.f_102816_ = HumanoidModel.ArmPose.EMPTY;
                    model.f_102815_ = HumanoidModel.ArmPose.EMPTY;
                }
            }
        }

        // The poses are set before the parent render so they apply to this frame.
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }
}

/*
 * Draws every police variant with one player-style model. The skin is chosen by entity class, and
 * the arm poses are set from hasGun, isAiming and f_20913_ before handing off to the standard
 * humanoid render. Female types are drawn slightly narrower inside their own pose-stack push and
 * pop.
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

public class PoliceRenderer extends HumanoidMobRenderer<PoliceEntity, PlayerModel<PoliceEntity>> {

    private static final ResourceLocation MALE_SKIN = new ResourceLocation(PoliceNpcMod.MOD_ID, "textures/entity/police.png");
    private static final ResourceLocation FEMALE_SKIN = new ResourceLocation(PoliceNpcMod.MOD_ID, "textures/entity/female_police.png");
    private static final ResourceLocation SWAT_MALE_SKIN = new ResourceLocation(PoliceNpcMod.MOD_ID, "textures/entity/swat_police.png");
    private static final ResourceLocation SWAT_FEMALE_SKIN = new ResourceLocation(PoliceNpcMod.MOD_ID, "textures/entity/swat_female_police.png");

    public PoliceRenderer(EntityRendererProvider.Context context) {
        // The 0.5 passed to the superclass is the shadow radius.
        super(context, new PlayerModel<>(context.m_174023_(ModelLayers.f_171162_), false), 0.5f);
    }

    @Override
    public ResourceLocation m_5478_(PoliceEntity entity) {
        // SWAT female is tested first because it extends FemalePoliceEntity; testing
        // FemalePoliceEntity first would give SWAT females the plain female skin. MALE_SKIN is the
        // fallback for the base PoliceEntity.
        if (entity instanceof SwatFemalePoliceEntity) return SWAT_FEMALE_SKIN;
        if (entity instanceof SwatPoliceEntity) return SWAT_MALE_SKIN;
        if (entity instanceof FemalePoliceEntity) return FEMALE_SKIN;
        return MALE_SKIN;
    }

    @Override
    public void m_7392_(PoliceEntity entity, float entityYaw, float partialTicks, PoseStack poseStack,
                        MultiBufferSource buffer, int packedLight) {
        // One model instance serves every entity this renderer draws, so every branch below sets
        // both arm pose fields; otherwise a pose from the previous entity would carry over.
        PlayerModel<PoliceEntity> model = this.m_7200_();

        // This also matches SwatFemalePoliceEntity. The 0.95 scale narrows two axes and leaves the
        // other at 1.0, and this push must pair with the pop after rendering.
        if (entity instanceof FemalePoliceEntity) {
            poseStack.m_85836_();
            poseStack.m_85841_(0.95f, 1.0f, 0.95f);
        }

        // An armed officer shows CROSSBOW_HOLD while aiming and CROSSBOW_CHARGE otherwise. An
        // unarmed one raises one arm with ITEM only while f_20913_ is above zero.
        if (entity.hasGun()) {
            if (entity.isAiming()) {
                model.f_102816_ = HumanoidModel.ArmPose.CROSSBOW_HOLD;
                model.f_102815_ = HumanoidModel.ArmPose.CROSSBOW_HOLD;
            } else {
                model.f_102816_ = HumanoidModel.ArmPose.CROSSBOW_CHARGE;
                model.f_102815_ = HumanoidModel.ArmPose.CROSSBOW_CHARGE;
            }
        } else if (entity.f_20913_ > 0) {
            model.f_102816_ = HumanoidModel.ArmPose.ITEM;
            model.f_102815_ = HumanoidModel.ArmPose.EMPTY;
        } else {
            model.f_102816_ = HumanoidModel.ArmPose.EMPTY;
            model.f_102815_ = HumanoidModel.ArmPose.EMPTY;
        }

        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);

        if (entity instanceof FemalePoliceEntity) {
            poseStack.m_85849_();
        }
    }
}

/*
 * Implements the rifle item. Holding use lets a player fire repeated bullets, while using it on an
 * unarmed police NPC within reach hands that NPC a copy of the rifle. Bullets and the handover
 * happen only when level.f_46443_ is false, and the NPC's state is set through setHasGun, which
 * PoliceRangedAttackGoal checks before running.
 */
package dev.solvevel.policenpc;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class PoliceRifleItem extends Item {

    public PoliceRifleItem(Properties properties) {
        super(properties);
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BOW;
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return 72000;
    }

    @Override
    public void m_5929_(Level level, LivingEntity entity, ItemStack stack, int count) {
        // Runs for each count while use is held; count % 3 == 0 gives one bullet every third
        // count, passing 5.5 and 0.4 as the shot values.
        if (entity instanceof Player player && count % 3 == 0 && !level.f_46443_) {
            BulletEntity bullet = new BulletEntity(level, player);
            bullet.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0f, 5.5f, 0.4f);
            level.m_7967_(bullet);
        }
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        // The end point lies 5.5 along the look vector from start, so looking straight along +z
        // puts it 5.5 further in z. The search box is the player's bounds stretched along that
        // path and then grown by 1.5, and only PoliceEntity hits count.
        double range = 5.5;
        Vec3 start = player.m_20299_(1.0f);
        Vec3 look = player.m_20252_(1.0f);
        Vec3 end = start.m_82520_(look.f_82479_ * range, look.f_82480_ * range, look.f_82481_ * range);

        AABB searchBox = player.m_20191_()
                .m_82369_(look.m_82490_(range))
                .m_82400_(1.5);

        EntityHitResult entityHit = ProjectileUtil.m_37304_(level, player, start, end, searchBox,
                entity -> entity instanceof PoliceEntity);

        // An NPC that already has a gun falls through to normal use, so the player fires instead
        // of arming it. The handover gives the NPC a copy of the stack and shrinks the player's
        // stack by one unless the m_150110_().f_35937_ flag is set.
        if (entityHit != null && entityHit.m_82443_() instanceof PoliceEntity police) {
            if (!police.hasGun()) {
                if (!level.f_46443_) {
                    police.setHasGun(true);
                    police.m_21008_(InteractionHand.MAIN_HAND, itemstack.m_41777_());
                    police.m_21573_().m_26573_();

                    if (!player.m_150110_().f_35937_) {
                        itemstack.m_41774_(1);
                    }
                }
                return InteractionResultHolder.m_19092_(itemstack, level.f_46443_);
            }
        }

        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(itemstack);
    }
}

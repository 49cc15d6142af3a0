/*
 * Defines the gun item, which has two uses. If the player aims at an unarmed police NPC within
 * reach, it hands the NPC a copy of the gun. Otherwise it starts a bow-style use and fires a
 * bullet from the server.
 */
package dev.solvevel.policenpc;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class PoliceGunItem extends Item {
    public PoliceGunItem(Properties properties) {
        super(properties);
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) { return UseAnim.BOW; }

    /**
     * A 72000-tick use time keeps the bow pose up for as long as the button is held.
     */
    @Override
    public int m_8105_(ItemStack stack) { return 72000; }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        
        // Oyuncunun baktigi yonde 5.5 blok icinde silahsiz polis ara
        double range = 5.5; 
        Vec3 start = player.m_20299_(1.0F); Vec3 look = player.m_20252_(1.0F);
        Vec3 end = start.m_82520_(look.f_82479_ * range, look.f_82480_ * range, look.f_82481_ * range);
        
        // The search box is the player's bounding box stretched 5.5 blocks along the look vector
        // and grown by 1.5 blocks on every side. The ray from eye to end is then tested only
        // against police entities inside it.
        AABB searchBox = player.m_20191_().m_82369_(look.m_82490_(range)).m_82400_(1.5D);
        EntityHitResult entityHit = ProjectileUtil.m_37304_(level, player, start, end, searchBox, entity -> entity instanceof PoliceEntity);

        // Arming happens only when the NPC has no gun. The NPC gets a copy of the held stack, its
        // movement is halted, and one gun is used up unless the player's abilities flag is set.
        if (entityHit != null && entityHit.m_82443_() instanceof PoliceEntity police && !police.hasGun()) {
            if (!level.f_46443_) {
                police.setHasGun(true); police.m_21008_(InteractionHand.MAIN_HAND, itemstack.m_41777_());
                police.m_21573_().m_26573_();
                if (!player.m_150110_().f_35937_) itemstack.m_41774_(1);
            }
            return InteractionResultHolder.m_19092_(itemstack, level.f_46443_);
        }

        // Polis yoksa mermi atesle
        player.m_6672_(hand);
        if (!level.f_46443_) { 
            BulletEntity mermi = new BulletEntity(level, player); 
            mermi.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 6.0F, 0.1F); 
            level.m_7967_(mermi); 
        }
        return InteractionResultHolder.m_19096_(itemstack);
    }
}

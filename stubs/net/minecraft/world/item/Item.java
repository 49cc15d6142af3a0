// Stand-in for Minecraft 1.20.1 (the host game): a plain item: stack size, food, use animation and duration, and what using it does.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.Level;

public class Item {
    public final int maxStackSize;
    public final FoodProperties food;

    public Item(Properties properties) { maxStackSize = properties.maxStackSize; food = properties.food; }
    /**
     * These ignore food; the game's edible items have the EAT animation, a 32-tick use (16 if
     * fast) and start eating on use.
     */
    public UseAnim m_6164_(ItemStack stack) { return UseAnim.NONE; }
    public int m_8105_(ItemStack stack) { return 0; }
    public void m_5929_(Level level, LivingEntity entity, ItemStack stack, int remainingTicks) {}
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return new InteractionResultHolder<>(InteractionResult.PASS, player.m_21120_(hand));
    }

    public static class Properties {
        private int maxStackSize = 64;
        private FoodProperties food;
        public Properties m_41487_(int size) { maxStackSize = size; return this; }
        public Properties m_41489_(FoodProperties food) { this.food = food; return this; }
    }
}

package dev.solvevel.policenpc;

import java.util.function.Supplier;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.RegistryObject;

/** A server level of a game that has loaded the mod, with a player standing at the origin. */
class TestWorld {
    static { ModLoader.load(PoliceNpcMod.class); }

    final ServerLevel level = new ServerLevel();
    final Player player = addPlayer(0, 0);

    Player addPlayer(double x, double z) {
        Player p = new Player(level);
        p.setPos(x, 0, z);
        level.m_7967_(p);
        return p;
    }

    /** Spawns as a spawn egg does. */
    <T extends Entity> T spawn(Supplier<? extends EntityType<? extends T>> type, double x, double z) {
        return type.get().spawn(level, x, 0, z);
    }

    /** Puts the item in the player's main hand and returns that stack. */
    static ItemStack hold(Player player, RegistryObject<Item> item, int count) {
        ItemStack stack = new ItemStack(item.get(), count);
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        return stack;
    }

    static MutableComponent lastMessage(Player player) {
        return (MutableComponent) player.messages.get(player.messages.size() - 1);
    }

    /** The first goal of a selector at that priority. */
    static Goal goal(GoalSelector selector, int priority) {
        return selector.m_148105_().stream().filter(g -> g.priority() == priority).map(WrappedGoal::m_26015_).findFirst().orElseThrow();
    }
}

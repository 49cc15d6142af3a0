/*
 * Checks the golem's rules beside the officer's: a donut or a poppy tames it, the owner cycles the
 * same three modes with a "Golem Police Duty" message, and friendly fire is refused. Event 7 makes
 * particles only on a client level. The follow goal starts, re-paths and teleports by distance to
 * the owner. Save/load keeps mode, owner and tamed state.
 */
package dev.solvevel.policenpc;

import static dev.solvevel.policenpc.TestWorld.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

class PoliceGolemEntityTest {
    final TestWorld world = new TestWorld();
    final Player player = world.player;

    /**
     * Tames with one donut from the world's player, which leaves the golem in FOLLOW.
     */
    PoliceGolemEntity tamed(double x) {
        PoliceGolemEntity golem = world.spawn(PoliceNpcMod.POLICE_GOLEM, x, 0);
        hold(player, ModItems.DONUT, 1);
        golem.interact(player, InteractionHand.MAIN_HAND);
        return golem;
    }

    @Test
    void aDonutOrAPoppyTamesItAndTheOwnerCyclesItsModes() {
        PoliceGolemEntity golem = world.spawn(PoliceNpcMod.POLICE_GOLEM, 2, 0);
        hold(player, ModItems.KNIFE, 1);
        // A knife does not tame the golem; the yellow hint names both taming items.
        golem.interact(player, InteractionHand.MAIN_HAND);
        assertEquals("Feed me a donut or a poppy first!", lastMessage(player).text);
        assertEquals(ChatFormatting.YELLOW, lastMessage(player).style);

        ItemStack poppies = new ItemStack(Items.f_41940_, 3);
        player.m_21008_(InteractionHand.MAIN_HAND, poppies);
        // PATROL is set first to show that taming resets it to FOLLOW; the poppies stack goes from
        // 3 to 2.
        golem.setPoliceMode(PoliceMode.PATROL);
        golem.interact(player, InteractionHand.MAIN_HAND);
        assertTrue(golem.isTamed());
        assertSame(player, golem.getOwner());
        assertEquals(PoliceMode.FOLLOW, golem.getPoliceMode());
        assertEquals(2, poppies.getCount());
        // The list holds a single event 7, so the earlier knife click broadcast no event.
        assertEquals(List.of((byte) 7), world.level.entityEvents);
        assertTrue(tamed(3).isTamed());

        player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        golem.m_21573_().m_5624_(player, 1.0);
        // Three clicks starting from FOLLOW come back to FOLLOW: 0 to 1, 1 to 2, then (2 + 1) % 3
        // = 0.
        for (PoliceMode expected : List.of(PoliceMode.STAY, PoliceMode.PATROL, PoliceMode.FOLLOW)) {
            golem.interact(player, InteractionHand.MAIN_HAND);
            assertEquals("Golem Police Duty: " + expected.getDescription(), lastMessage(player).text);
            if (expected == PoliceMode.STAY) assertTrue(golem.m_21573_().m_26571_());
        }
        assertEquals(PoliceMode.FOLLOW, golem.getPoliceMode());

        Player stranger = world.addPlayer(4, 0);
        golem.interact(stranger, InteractionHand.MAIN_HAND);
        assertEquals("I am not under your command!", lastMessage(stranger).text);
        assertEquals(ChatFormatting.RED, lastMessage(stranger).style);
    }

    @Test
    void itTakesNoFriendlyFire() {
        // Two golems and an officer are tamed by the same player, and the bullet below counts as
        // that officer's.
        PoliceGolemEntity golem = tamed(2);
        PoliceGolemEntity partner = tamed(3);
        PoliceEntity police = world.spawn(PoliceNpcMod.POLICE_NPC, 4, 0);
        hold(player, ModItems.DONUT, 1);
        police.interact(player, InteractionHand.MAIN_HAND);

        assertFalse(golem.m_6469_(new DamageSource(player, player), 5));
        assertFalse(golem.m_6469_(new DamageSource(partner, partner), 5));
        assertFalse(golem.m_6469_(new DamageSource(police, police), 5));
        assertFalse(golem.m_6469_(new DamageSource(new BulletEntity(world.level, police), police), 5));
        PoliceEntity wild = world.spawn(PoliceNpcMod.POLICE_NPC, 5, 0);
        // Only the untamed officer's hit lands, 100 - 5 = 95; an untamed golem has no owner to
        // share, so even the player's hit lands on it.
        assertTrue(golem.m_6469_(new DamageSource(wild, wild), 5));
        assertTrue(world.spawn(PoliceNpcMod.POLICE_GOLEM, 6, 0).m_6469_(new DamageSource(player, player), 5));
        assertEquals(95, golem.health);
    }

    @Test
    void eventSevenMakesParticlesOnTheClient() {
        // Level(true) makes a client level, where the golem turns event 7 into 30 particles.
        Level client = new Level(true);
        PoliceGolemEntity golem = PoliceNpcMod.POLICE_GOLEM.get().create(client);
        golem.m_7822_((byte) 7);
        assertEquals(30, client.particles.size());
        // Event 4 adds no particles and is the only entry in handledEvents, so event 7 is consumed
        // here while other events are passed on.
        golem.m_7822_((byte) 4);
        assertEquals(30, client.particles.size());
        assertEquals(List.of((byte) 4), golem.handledEvents, "other events go on to the game");
        // On the server level the same event makes no particles.
        PoliceNpcMod.POLICE_GOLEM.get().create(world.level).m_7822_((byte) 7);
        assertTrue(world.level.particles.isEmpty());
    }

    @Test
    void itFollowsItsOwnerOnlyInFollowMode() {
        PoliceGolemEntity golem = tamed(9);
        // Priority 2 of f_21345_ is the follow goal; 9 from the owner is too close for it to
        // start, and 10 is far enough.
        PoliceGolemEntity.PoliceGolemFollowOwnerGoal follow = (PoliceGolemEntity.PoliceGolemFollowOwnerGoal) goal(golem.f_21345_, 2);
        assertFalse(follow.m_8036_());
        golem.setPos(10, 0, 0);
        assertTrue(follow.m_8036_());
        // The first tick paths to the owner. After the path is stopped, nine ticks make no new
        // path and the tenth makes one.
        follow.m_8056_();
        follow.m_8037_();
        assertSame(player, golem.m_21573_().target);
        golem.m_21573_().m_26573_();
        for (int i = 0; i < 9; i++) follow.m_8037_();
        assertTrue(golem.m_21573_().m_26571_());
        follow.m_8037_();
        assertFalse(golem.m_21573_().m_26571_());
        assertTrue(follow.m_8045_());
        // m_20280_ then gives 0, so the golem lands exactly on the owner's position.
        golem.setPos(17, 0, 0);
        assertFalse(follow.m_8045_(), "beyond 16 blocks it teleports to its owner, and is then close enough");
        assertEquals(0, golem.m_20280_(player));

        golem.setPos(12, 0, 0);
        // In PATROL the follow goal cannot start even at 12 away, while goals 1 and 3 can act on a
        // thug at 14; STAY blocks both.
        golem.setPoliceMode(PoliceMode.PATROL);
        assertFalse(follow.m_8036_());
        golem.setTarget(world.spawn(PoliceNpcMod.THUG, 14, 0));
        assertTrue(goal(golem.f_21345_, 1).m_8036_());
        assertTrue(goal(golem.f_21345_, 3).m_8036_());
        golem.setPoliceMode(PoliceMode.STAY);
        assertFalse(goal(golem.f_21345_, 1).m_8036_());
        assertFalse(goal(golem.f_21345_, 3).m_8036_());

        // With no target set, target goal 1 picks the thug spawned at 14.
        golem.setTarget(null);
        assertTrue(goal(golem.f_21346_, 1).m_8036_());
        assertInstanceOf(ThugEntity.class, golem.m_5448_());
        golem.setPoliceMode(PoliceMode.FOLLOW);
        // Once the owner is removed from the level, the follow goal cannot start even in FOLLOW.
        world.level.entities.remove(player);
        assertFalse(follow.m_8036_());
    }

    @Test
    void modeAndOwnerSurviveASaveAndLoad() {
        PoliceGolemEntity golem = tamed(2);
        golem.setPoliceMode(PoliceMode.STAY);
        PoliceGolemEntity loaded = PoliceNpcMod.POLICE_GOLEM.get().create(world.level);
        loaded.load(golem.save());
        assertEquals(PoliceMode.STAY, loaded.getPoliceMode());
        assertTrue(loaded.isTamed());
        assertSame(player, loaded.getOwner());

        PoliceGolemEntity unowned = PoliceNpcMod.POLICE_GOLEM.get().create(world.level);
        // An empty tag leaves the golem untamed, so no stored owner means no owner.
        unowned.load(new CompoundTag());
        assertFalse(unowned.isTamed());
    }
}

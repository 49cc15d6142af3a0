/*
 * Covers the four officer types: taming with a donut, mode cycling with an empty hand, baton
 * handover, friendly-fire rules, the ranged goal, goal selection by mode and weapon, and
 * save/load. Each test builds its own TestWorld, with the player at the origin and entities placed
 * as a spawn egg places them. Taming, mode clicks and weapon handover all go through one interact
 * call, so what the hand holds decides which branch runs.
 */
package dev.solvevel.policenpc;

import static dev.solvevel.policenpc.TestWorld.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.function.Supplier;
import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class PoliceEntityTest {
    final TestWorld world = new TestWorld();
    final Player player = world.player;

    /**
     * Gives the owner exactly one donut and clicks once, so the owner's hand is left with a
     * used-up stack unless the owner is flagged through f_35937_.
     */
    PoliceEntity tamed(Supplier<? extends EntityType<? extends PoliceEntity>> type, Player owner, double x) {
        PoliceEntity police = world.spawn(type, x, 0);
        hold(owner, ModItems.DONUT, 1);
        police.interact(owner, InteractionHand.MAIN_HAND);
        return police;
    }

    @Test
    void aDonutTamesEveryOfficerTypeAndTheEmptyHandCyclesItsModes() {
        for (var type : List.of(PoliceNpcMod.POLICE_NPC, PoliceNpcMod.POLICE_FEMALE, PoliceNpcMod.SWAT_NPC, PoliceNpcMod.SWAT_FEMALE)) {
            PoliceEntity police = world.spawn(type, 2, 0);
            // STAY is set before taming to show that taming resets the mode to FOLLOW instead of
            // keeping it.
            police.setPoliceMode(PoliceMode.STAY);
            ItemStack donuts = hold(player, ModItems.DONUT, 2);
            // Two donuts are held so the count check can see exactly one used: 2 becomes 1, and
            // the click answers CONSUME.
            assertEquals(InteractionResult.CONSUME, police.interact(player, InteractionHand.MAIN_HAND));
            assertTrue(police.m_21824_());
            assertSame(player, police.m_269323_());
            assertEquals(PoliceMode.FOLLOW, police.getPoliceMode());
            assertEquals(1, donuts.getCount());
            // Taming broadcasts entity event 7 last; the golem test shows a client level turning
            // that event into particles.
            assertEquals((byte) 7, world.level.entityEvents.get(world.level.entityEvents.size() - 1));

            // With the hand set to f_41583_, each click steps the mode by (id + 1) % 3: FOLLOW 0
            // to STAY 1, then PATROL 2, then (2 + 1) % 3 = 0, back to FOLLOW.
            player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
            // A path toward the player is started first, so the check after the STAY click
            // measures a change made by that click.
            police.m_21573_().m_5624_(player, 1.0);
            for (PoliceMode expected : List.of(PoliceMode.STAY, PoliceMode.PATROL, PoliceMode.FOLLOW)) {
                police.interact(player, InteractionHand.MAIN_HAND);
                assertEquals(expected, police.getPoliceMode());
                assertEquals("Police Duty: " + expected.getDescription(), lastMessage(player).text);
                if (expected == PoliceMode.STAY) assertTrue(police.m_21573_().m_26571_());
            }
        }
        // A player flagged through f_35937_ on m_150110_() still tames the officer, but the donut
        // count stays at 1.
        Player creative = world.addPlayer(5, 0);
        creative.m_150110_().f_35937_ = true;
        assertTrue(tamed(PoliceNpcMod.POLICE_NPC, creative, 3).m_21824_());
        assertEquals(1, creative.m_21120_(InteractionHand.MAIN_HAND).getCount());
    }

    @Test
    void othersAreRefusedAndGunsPass() {
        // The stranger gets the red refusal because this officer already has an owner; the untamed
        // officer below answers the same stranger with the yellow donut hint.
        PoliceEntity police = tamed(PoliceNpcMod.POLICE_NPC, player, 2);
        Player stranger = world.addPlayer(4, 0);
        police.interact(stranger, InteractionHand.MAIN_HAND);
        assertEquals("I am not under your command!", lastMessage(stranger).text);
        assertEquals(ChatFormatting.RED, lastMessage(stranger).style);

        PoliceEntity wild = world.spawn(PoliceNpcMod.POLICE_NPC, 6, 0);
        hold(stranger, ModItems.KNIFE, 1);
        wild.interact(stranger, InteractionHand.MAIN_HAND);
        assertEquals("Feed me a donut first!", lastMessage(stranger).text);
        assertEquals(ChatFormatting.YELLOW, lastMessage(stranger).style);

        // A rifle click is neither refused nor accepted: the officer returns PASS and stays
        // untamed.
        hold(stranger, ModItems.POLICE_RIFLE, 1);
        assertEquals(InteractionResult.PASS, wild.interact(stranger, InteractionHand.MAIN_HAND));
        assertFalse(wild.m_21824_());
    }

    @Test
    void anyoneCanHandABatonWhichHitsForAFlatTen() {
        // The thug is created but not added to the level; the unarmed hit still lands, 35 - 5 =
        // 30.
        PoliceEntity police = tamed(PoliceNpcMod.POLICE_NPC, player, 2);
        ThugEntity thug = PoliceNpcMod.THUG.get().create(world.level);
        assertTrue(police.m_7327_(thug));
        assertEquals(35 - 5, thug.health);

        // The baton comes from a stranger, not the owner, so handing one over needs no ownership;
        // one of the two batons is used.
        Player stranger = world.addPlayer(4, 0);
        ItemStack batons = hold(stranger, ModItems.POLICE_BATON, 2);
        police.interact(stranger, InteractionHand.MAIN_HAND);
        assertTrue(police.m_21120_(InteractionHand.MAIN_HAND).m_150930_(ModItems.POLICE_BATON.get()));
        assertEquals(1, batons.getCount());
        assertTrue(world.level.sounds.contains(SoundEvents.f_11675_));

        // With the baton held, the hit is a flat 10 in place of the unarmed 5: 30 - 10 = 20.
        police.m_7327_(thug);
        assertEquals(30 - 10, thug.health);
        assertTrue(world.level.sounds.containsAll(List.of(SoundEvents.f_12317_, SoundEvents.f_12313_)));
        int sounds = world.level.sounds.size();
        police.m_6674_(InteractionHand.MAIN_HAND);
        assertEquals(SoundEvents.f_12317_, world.level.sounds.get(sounds));
    }

    @Test
    void aTamedOfficerTakesNoFriendlyFire() {
        // Owner, partner officer and golem all belong to the same player, and the bullet counts as
        // the partner's, so the shooter rather than the projectile decides who is friendly.
        PoliceEntity police = tamed(PoliceNpcMod.POLICE_NPC, player, 2);
        PoliceEntity partner = tamed(PoliceNpcMod.SWAT_FEMALE, player, 3);
        PoliceGolemEntity golem = world.spawn(PoliceNpcMod.POLICE_GOLEM, 4, 0);
        golem.setOwner(player);
        BulletEntity bullet = new BulletEntity(world.level, partner);

        assertFalse(police.m_6469_(new DamageSource(player, player), 5));
        assertFalse(police.m_6469_(new DamageSource(partner, partner), 5));
        assertFalse(police.m_6469_(new DamageSource(golem, golem), 5));
        assertFalse(police.m_6469_(new DamageSource(bullet, partner), 5));
        assertEquals(40, police.health);

        // The stranger's officer, hitting by bullet, and the stranger in person each land a hit
        // for 5, so health goes 40 - 5 - 5 = 30.
        Player stranger = world.addPlayer(5, 0);
        PoliceEntity strangers = tamed(PoliceNpcMod.POLICE_NPC, stranger, 6);
        assertTrue(police.m_6469_(new DamageSource(new BulletEntity(world.level, strangers), strangers), 5));
        assertTrue(police.m_6469_(new DamageSource(stranger, stranger), 5));
        // An untamed officer shares no owner with the partner, so the partner's hit lands on it.
        PoliceEntity wild = world.spawn(PoliceNpcMod.POLICE_NPC, 7, 0);
        assertTrue(wild.m_6469_(new DamageSource(partner, partner), 5));
        assertEquals(30, police.health);
    }

    @Test
    void theRangedGoalClosesInHoldsAndFiresByWeapon() {
        // Each pass spawns a fresh officer, but both passes share one level.
        for (boolean rifle : new boolean[] {false, true}) {
            PoliceEntity police = world.spawn(PoliceNpcMod.POLICE_NPC, 0, 0);
            police.setHasGun(true);
            police.m_21008_(InteractionHand.MAIN_HAND, new ItemStack((rifle ? ModItems.POLICE_RIFLE : ModItems.POLICE_GUN).get()));
            ThugEntity thug = PoliceNpcMod.THUG.get().create(world.level);
            thug.setPos(10, 0, 0);
            police.setTarget(thug);
            // The officer is untamed here, yet priority 1 of f_21345_ is the ranged goal, and it
            // can start once a gun is flagged, one is held and a target is set.
            PoliceRangedAttackGoal goal = (PoliceRangedAttackGoal) goal(police.f_21345_, 1);
            assertTrue(goal.m_8036_());
            goal.m_8056_();
            // Entities already present, including bullets from the pistol pass, are counted first
            // so that only new shots are compared.
            int bullets = world.level.entities.size();
            for (int tick = 1; tick <= 14; tick++) {
                goal.m_8037_();
                // With the thug 10 away, the officer keeps a path for ticks 1 to 4 and stands
                // still from tick 5, while aiming on every tick.
                assertEquals(tick < 5, !police.m_21573_().m_26571_());
                assertTrue(police.isAiming());
                // The rifle fires every third tick, at 3, 6, 9 and 12, giving 14 / 3 = 4 shots by
                // tick 14; the pistol fires once, on tick 14.
                int fired = rifle ? tick / 3 : tick / 14;
                assertEquals(bullets + fired, world.level.entities.size());
            }
            BulletEntity shot = (BulletEntity) world.level.entities.get(world.level.entities.size() - 1);
            assertEquals(rifle ? 0.4f : 0.1f, shot.inaccuracy);

            // Switching to STAY with the target moved to 30 makes a single tick drop both the path
            // and the aim.
            police.setPoliceMode(PoliceMode.STAY);
            thug.setPos(30, 0, 0);
            goal.m_8037_();
            assertTrue(police.m_21573_().m_26571_());
            assertFalse(police.isAiming());
        }
    }

    @Test
    void goalsFollowTheModeAndWeapon() {
        // The officer is 12 from its owner and 2 from a thug. In FOLLOW, goals 2 and 3 can start;
        // PATROL blocks 3 and allows 4; STAY blocks 2 and 4.
        PoliceEntity police = tamed(PoliceNpcMod.POLICE_NPC, player, 12);
        police.setTarget(world.spawn(PoliceNpcMod.THUG, 14, 0));
        assertTrue(goal(police.f_21345_, 2).m_8036_());
        assertTrue(goal(police.f_21345_, 3).m_8036_());
        police.setPoliceMode(PoliceMode.PATROL);
        assertFalse(goal(police.f_21345_, 3).m_8036_());
        assertTrue(goal(police.f_21345_, 4).m_8036_());
        police.setPoliceMode(PoliceMode.STAY);
        assertFalse(goal(police.f_21345_, 2).m_8036_());
        assertFalse(goal(police.f_21345_, 4).m_8036_());
        police.setPoliceMode(PoliceMode.FOLLOW);
        // Back in FOLLOW, holding a gun is enough to keep goal 2 from starting.
        police.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.POLICE_GUN.get()));
        assertFalse(goal(police.f_21345_, 2).m_8036_());

        // Calling m_7105_(true) three times still leaves three target goals, so repeated calls add
        // no duplicates.
        for (int i = 0; i < 3; i++) police.m_7105_(true);
        assertEquals(3, police.f_21346_.m_148105_().size());
        // A thug that hurts the owner becomes the target through target goal 1; the untamed
        // officer that hurts the owner next is not taken as a target.
        ThugEntity attacker = world.spawn(PoliceNpcMod.THUG, 1, 0);
        player.m_6469_(new DamageSource(attacker, attacker), 1);
        assertTrue(goal(police.f_21346_, 1).m_8036_());
        assertSame(attacker, police.m_5448_());
        PoliceEntity other = world.spawn(PoliceNpcMod.POLICE_NPC, 2, 0);
        player.m_6469_(new DamageSource(other, other), 1);
        assertFalse(goal(police.f_21346_, 1).m_8036_());
        assertInstanceOf(NearestAttackableTargetGoal.class, goal(police.f_21346_, 2));
    }

    @Test
    void gunModeAndOwnerSurviveASaveAndLoad() {
        PoliceEntity police = tamed(PoliceNpcMod.POLICE_NPC, player, 2);
        police.setHasGun(true);
        police.setPoliceMode(PoliceMode.PATROL);
        // The owner is compared by identity, so loading must resolve the stored owner back to the
        // same player object in this level.
        CompoundTag tag = police.save();
        PoliceEntity loaded = PoliceNpcMod.POLICE_NPC.get().create(world.level);
        loaded.load(tag);
        assertTrue(loaded.hasGun());
        assertEquals(PoliceMode.PATROL, loaded.getPoliceMode());
        assertSame(player, loaded.m_269323_());

        PoliceEntity fresh = PoliceNpcMod.POLICE_NPC.get().create(world.level);
        fresh.setHasGun(true);
        fresh.setPoliceMode(PoliceMode.STAY);
        // An empty tag resets the gun flag to false but leaves the mode at STAY, so a missing mode
        // key keeps the current mode.
        fresh.load(new CompoundTag());
        assertFalse(fresh.hasGun());
        assertEquals(PoliceMode.STAY, fresh.getPoliceMode());
        assertEquals(PoliceMode.FOLLOW, PoliceMode.fromId(7));
    }
}

/*
 * Covers the thug: what spawning rolls, fixed melee damage by weapon, taking a gun from a player,
 * the ranged goal, target choice, and what save/load keeps. Thugs made by unarmedThug are created
 * and added to the level directly, so they skip the spawn roll and start with no weapon or gun.
 */
package dev.solvevel.policenpc;

import static dev.solvevel.policenpc.TestWorld.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class ThugEntityTest {
    final TestWorld world = new TestWorld();
    final Player player = world.player;

    ThugEntity unarmedThug(double x) {
        ThugEntity thug = PoliceNpcMod.THUG.get().create(world.level);
        thug.setPos(x, 0, 0);
        world.level.m_7967_(thug);
        return thug;
    }

    @Test
    void spawningRollsASkinAndAWeapon() {
        Map<Item, Integer> weapons = new HashMap<>();
        int[] skins = new int[3];
        // 2000 spawns at x = 20; the expected counts add up to 2000: 300 with the gun, 425 with
        // the bat, 425 with the knife and 850 empty-handed, and each of the three skins must
        // appear more than 500 times.
        for (int i = 0; i < 2000; i++) {
            ThugEntity thug = world.spawn(PoliceNpcMod.THUG, 20, 0);
            skins[thug.getSkinVariant()]++;
            ItemStack held = thug.m_21120_(InteractionHand.MAIN_HAND);
            // hasGun matches exactly whether the rolled weapon is the police gun.
            assertEquals(held.m_150930_(ModItems.POLICE_GUN.get()), thug.hasGun());
            weapons.merge(held.getItem(), 1, Integer::sum);
        }
        for (int skin : skins) assertTrue(skin > 500);
        assertEquals(300, weapons.get(ModItems.POLICE_GUN.get()), 80);
        assertEquals(425, weapons.get(ModItems.SPIKED_BAT.get()), 90);
        assertEquals(425, weapons.get(ModItems.KNIFE.get()), 90);
        // Empty hands are counted under the null key.
        assertEquals(850, weapons.get(null), 110);
    }

    @Test
    void batsAndKnivesHitForFixedDamage() {
        ThugEntity thug = unarmedThug(1);
        // A SWAT officer starts at 60: bare hands hit for 4 (56), the bat for 9 (47) and the knife
        // for 6 (41), with each weapon adding its own sound.
        PoliceEntity police = world.spawn(PoliceNpcMod.SWAT_NPC, 2, 0);
        thug.m_7327_(police);
        assertEquals(60 - 4, police.health);
        thug.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.SPIKED_BAT.get()));
        thug.m_7327_(police);
        assertEquals(56 - 9, police.health);
        assertTrue(world.level.sounds.contains(SoundEvents.f_12314_));
        thug.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.KNIFE.get()));
        thug.m_7327_(police);
        assertEquals(47 - 6, police.health);
        assertTrue(world.level.sounds.contains(SoundEvents.f_12318_));
    }

    @Test
    void aPlayersGunArmsAnUnarmedThug() {
        ThugEntity thug = unarmedThug(1);
        // A path toward the player is started so the test can show that an armed thug stops
        // moving.
        thug.m_21573_().m_5624_(player, 1.0);
        ItemStack rifles = hold(player, ModItems.POLICE_RIFLE, 2);
        // One of the two rifles goes into a separate stack in the thug's hand, not the player's
        // own stack, and the player keeps the other.
        assertEquals(InteractionResult.CONSUME, thug.interact(player, InteractionHand.MAIN_HAND));
        assertTrue(thug.hasGun());
        assertTrue(thug.m_21120_(InteractionHand.MAIN_HAND).m_150930_(ModItems.POLICE_RIFLE.get()));
        assertNotSame(rifles, thug.m_21120_(InteractionHand.MAIN_HAND));
        assertTrue(thug.m_21573_().m_26571_());
        assertEquals(1, rifles.getCount());
        // An armed thug refuses a second gun with PASS and takes nothing.
        assertEquals(InteractionResult.PASS, thug.interact(player, InteractionHand.MAIN_HAND));
        assertEquals(1, rifles.getCount());

        // With f_35937_ set on the player, the gun is handed over but the count stays at 1.
        player.m_150110_().f_35937_ = true;
        ItemStack guns = hold(player, ModItems.POLICE_GUN, 1);
        unarmedThug(2).interact(player, InteractionHand.MAIN_HAND);
        assertEquals(1, guns.getCount());
    }

    @Test
    void theRangedGoalClosesInAimsAndFiresByWeapon() {
        for (boolean rifle : new boolean[] {false, true}) {
            ThugEntity thug = unarmedThug(0);
            thug.setHasGun(true);
            thug.m_21008_(InteractionHand.MAIN_HAND, new ItemStack((rifle ? ModItems.POLICE_RIFLE : ModItems.POLICE_GUN).get()));
            thug.setTarget(player);
            player.setPos(30, 0, 0);
            // Goal 1 is the ranged goal and can start; goal 2 cannot start while the thug carries
            // a gun.
            ThugRangedAttackGoal goal = (ThugRangedAttackGoal) goal(thug.f_21345_, 1);
            assertTrue(goal.m_8036_());
            assertFalse(goal(thug.f_21345_, 2).m_8036_());
            goal.m_8056_();
            // At 30 away, the first tick paths toward the player without aiming.
            goal.m_8037_();
            assertSame(player, thug.m_21573_().target);
            assertFalse(thug.isAiming());
            player.setPos(10, 0, 0);
            int entities = world.level.entities.size();
            // Once the player is moved to 10, the thug keeps a path for ticks 1 to 3, one tick
            // less than an officer, and aims on every tick.
            for (int tick = 1; tick <= 14; tick++) {
                goal.m_8037_();
                assertEquals(tick < 4, !thug.m_21573_().m_26571_());
                assertTrue(thug.isAiming());
                // Shots follow the officer's cadence, tick / 3 for the rifle and one shot at tick
                // 14 for the pistol, but spread is wider: 0.6 and 0.2 against the officer's 0.4
                // and 0.1.
                assertEquals(entities + (rifle ? tick / 3 : tick / 14), world.level.entities.size());
            }
            BulletEntity shot = (BulletEntity) world.level.entities.get(world.level.entities.size() - 1);
            assertEquals(rifle ? 0.6f : 0.2f, shot.inaccuracy);
        }
        // A fresh unarmed thug at 0 picks the golem 3 away through target goal 3; goal 1 then
        // retargets it to the player, who is now at 10.
        ThugEntity thug = unarmedThug(0);
        PoliceGolemEntity golem = world.spawn(PoliceNpcMod.POLICE_GOLEM, 3, 0);
        assertTrue(goal(thug.f_21346_, 3).m_8036_());
        assertSame(golem, thug.m_5448_());
        assertInstanceOf(NearestAttackableTargetGoal.class, goal(thug.f_21346_, 2));
        assertTrue(goal(thug.f_21346_, 1).m_8036_());
        assertSame(player, thug.m_5448_());
    }

    @Test
    void gunAndSkinSurviveASaveAndLoadButAimingDoesNot() {
        ThugEntity thug = unarmedThug(1);
        thug.setHasGun(true);
        thug.setSkinVariant(2);
        thug.setAiming(true);
        // The tag keeps the gun and skin variant 2, but aiming comes back false.
        CompoundTag tag = thug.save();
        ThugEntity loaded = PoliceNpcMod.THUG.get().create(world.level);
        loaded.load(tag);
        assertTrue(loaded.hasGun());
        assertEquals(2, loaded.getSkinVariant());
        assertFalse(loaded.isAiming());
    }
}

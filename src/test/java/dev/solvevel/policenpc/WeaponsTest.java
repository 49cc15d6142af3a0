/*
 * Tests the mod's police gun and rifle, their bullets, the field-of-view handler, the gun model
 * properties and the food and melee item stats, each inside a fresh TestWorld. The weapon tests
 * drive items through m_7203_ and player ticks (m_8119_), then read the results from the level's
 * entity list, entity health and stack counts. Each item use is repeated on a client Level(true)
 * to check that nothing spawns there. lastBullet relies on the newest entity sitting at the end of
 * world.level.entities.
 */
package dev.solvevel.policenpc;

import static dev.solvevel.policenpc.TestWorld.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.client.event.ComputeFovModifierEvent;
import net.minecraftforge.common.MinecraftForge;
import org.junit.jupiter.api.Test;

class WeaponsTest {
    /**
     * JUnit builds a new instance for each test method by default, so every test starts with its
     * own world and player.
     */
    final TestWorld world = new TestWorld();
    final Player player = world.player;

    BulletEntity lastBullet() {
        // The cast throws ClassCastException if the newest entity is not a bullet, so call this
        // only right after a shot.
        return (BulletEntity) world.level.entities.get(world.level.entities.size() - 1);
    }

    @Test
    void theGunArmsAnOfficerInSightOrElseFires() {
        PoliceEntity police = world.spawn(PoliceNpcMod.POLICE_NPC, 0.4, 4);
        // The officer is given a navigation target on the player, so the later m_26571_ check on
        // its navigation shows that arming changed it.
        police.m_21573_().m_5624_(player, 1.0);
        ItemStack guns = hold(player, ModItems.POLICE_GUN, 2);
        int entities = world.level.entities.size();
        // The first use with an officer nearby must arm rather than shoot: CONSUME, the officer
        // holds the gun, the stack of two drops to one and the entity count does not change.
        assertEquals(InteractionResult.CONSUME, ModItems.POLICE_GUN.get().m_7203_(world.level, player, InteractionHand.MAIN_HAND).result());
        assertTrue(police.hasGun());
        assertTrue(police.m_21120_(InteractionHand.MAIN_HAND).m_150930_(ModItems.POLICE_GUN.get()));
        assertTrue(police.m_21573_().m_26571_());
        assertEquals(1, guns.getCount());
        assertEquals(entities, world.level.entities.size());
        assertFalse(player.m_6117_());

        // Once the officer holds a gun, the next use is expected to fire: the player is left using
        // the item and a bullet is added last.
        ModItems.POLICE_GUN.get().m_7203_(world.level, player, InteractionHand.MAIN_HAND);
        assertTrue(player.m_6117_());
        BulletEntity bullet = lastBullet();
        // A length of 6 within 0.05 is the gun's speed; the f_82481_ ratio near 1 means almost all
        // of that speed lies on this one component.
        assertEquals(6.0, bullet.motion.length(), 0.05);
        assertEquals(1.0, bullet.motion.f_82481_ / 6.0, 0.01);
        assertEquals(0.1f, bullet.inaccuracy);

        // A client-side level must spawn nothing, so bullets come only from server-side use.
        Level client = new Level(true);
        Player clientPlayer = new Player(client);
        hold(clientPlayer, ModItems.POLICE_GUN, 1);
        ModItems.POLICE_GUN.get().m_7203_(client, clientPlayer, InteractionHand.MAIN_HAND);
        assertTrue(client.entities.isEmpty());
    }

    @Test
    void theRifleArmsAnOfficerOrFiresEveryThirdUseTick() {
        PoliceEntity police = world.spawn(PoliceNpcMod.POLICE_NPC, 0, 3);
        ItemStack rifles = hold(player, ModItems.POLICE_RIFLE, 2);
        // As with the gun, the first rifle use arms the nearby officer and takes one rifle from
        // the stack of two.
        ModItems.POLICE_RIFLE.get().m_7203_(world.level, player, InteractionHand.MAIN_HAND);
        assertTrue(police.m_21120_(InteractionHand.MAIN_HAND).m_150930_(ModItems.POLICE_RIFLE.get()));
        assertEquals(1, rifles.getCount());

        // Discarding the officer leaves nobody to arm, so the next use fires instead.
        police.m_146870_();
        int entities = world.level.entities.size();
        ModItems.POLICE_RIFLE.get().m_7203_(world.level, player, InteractionHand.MAIN_HAND);
        // Seven use ticks with a shot every third tick give three bullets only if shots fall on
        // the first, fourth and seventh ticks.
        for (int tick = 0; tick < 7; tick++) player.m_8119_();
        assertEquals(entities + 3, world.level.entities.size());
        // The rifle is slower and less accurate than the gun: 5.5 against 6.0, and 0.4 against
        // 0.1.
        assertEquals(5.5, lastBullet().motion.length(), 0.05);
        assertEquals(0.4f, lastBullet().inaccuracy);

        Level client = new Level(true);
        Player clientPlayer = new Player(client);
        hold(clientPlayer, ModItems.POLICE_RIFLE, 1);
        ModItems.POLICE_RIFLE.get().m_7203_(client, clientPlayer, InteractionHand.MAIN_HAND);
        for (int tick = 0; tick < 7; tick++) clientPlayer.m_8119_();
        assertTrue(client.entities.isEmpty());
    }

    @Test
    void bulletsHitOnlyTheOtherSide() {
        // A bullet made by the type factory has no shooter: it keeps gravity, deals 7 base damage
        // and keeps its own sound after m_36740_ is given f_11928_.
        BulletEntity plain = PoliceNpcMod.BULLET.get().create(world.level);
        assertEquals(7.0, plain.baseDamage);
        assertFalse(plain.noGravity);
        plain.m_36740_(SoundEvents.f_11928_);
        assertEquals(SoundEvents.f_271165_, plain.soundEvent);

        PoliceEntity police = world.spawn(PoliceNpcMod.POLICE_NPC, 0, 2);
        // The player hands a donut to the officer before the shots below, which expect the player,
        // the player's golem and a SWAT unit to take no harm.
        hold(player, ModItems.DONUT, 1);
        police.interact(player, InteractionHand.MAIN_HAND);
        PoliceGolemEntity golem = world.spawn(PoliceNpcMod.POLICE_GOLEM, 3, 0);
        golem.setOwner(player);
        BulletEntity bullet = new BulletEntity(world.level, police);
        world.level.m_7967_(bullet);
        bullet.m_6686_(0, 0, 1, 6.0F, 0.0F);
        assertEquals(7.0, bullet.baseDamage);
        // A bullet built with a shooter turns gravity off, unlike the factory-made one above.
        assertTrue(bullet.noGravity);
        for (Entity friend : new Entity[] {player, golem, world.spawn(PoliceNpcMod.SWAT_NPC, 4, 0)}) {
            // The SWAT unit gets a donut too, just as the first officer did.
            if (friend instanceof PoliceEntity partner) { hold(player, ModItems.DONUT, 1); partner.interact(player, InteractionHand.MAIN_HAND); }
            bullet.m_5790_(new EntityHitResult(friend));
        }
        assertEquals(20, player.health);
        assertEquals(100, golem.health);
        // Hits on the shooter's own side leave health unchanged (player 20, golem 100) and keep
        // the bullet alive, so it flies on.
        assertFalse(bullet.removed);
        // The same check from the other side: the player's bullet must not hurt the officer
        // (health 40) or the player's own golem.
        BulletEntity players = new BulletEntity(world.level, player);
        players.m_6686_(0, 0, 1, 6.0F, 0.0F);
        players.m_5790_(new EntityHitResult(police));
        players.m_5790_(new EntityHitResult(golem));
        assertEquals(40, police.health);
        assertEquals(100, golem.health);
        assertFalse(players.removed, "a bullet passes through its shooter's own side");

        ThugEntity thug = PoliceNpcMod.THUG.get().create(world.level);
        // The thug sits at (0, 0, 6), in line with the shot's direction (0, 0, 1) at speed 6; one
        // bullet tick must hit it and remove the bullet.
        thug.setPos(0, 0, 6);
        world.level.m_7967_(thug);
        bullet.m_8119_();
        assertTrue(thug.health < 35);
        assertTrue(bullet.removed);

        BulletEntity missed = new BulletEntity(world.level, police);
        // Hitting a block removes the bullet at once.
        missed.m_8060_(new BlockHitResult());
        assertTrue(missed.removed);
        Level client = new Level(true);
        new BulletEntity(client, new Player(client)).m_8119_();
        // A client-side bullet tick emits exactly two f_175830_ particles.
        assertEquals(2, client.particles.stream().filter(p -> p == ParticleTypes.f_175830_).count());
    }

    @Test
    void usingAGunPinsTheFieldOfView() {
        // With no item in use, the 1.3 modifier passes through; once the rifle is in use, it is
        // pinned to 1.0.
        assertEquals(1.3f, MinecraftForge.EVENT_BUS.post(new ComputeFovModifierEvent(player, 1.3f)).getNewFovModifier());
        hold(player, ModItems.POLICE_RIFLE, 1);
        player.m_6672_(InteractionHand.MAIN_HAND);
        assertEquals(1.0f, MinecraftForge.EVENT_BUS.post(new ComputeFovModifierEvent(player, 1.3f)).getNewFovModifier());
    }

    @Test
    void pullingAndPullFollowAimingOrUse() {
        for (Item weapon : new Item[] {ModItems.POLICE_GUN.get(), ModItems.POLICE_RIFLE.get()}) {
            ItemProperties.PropertyFunction pulling = ItemProperties.PROPERTIES.get(weapon).get(new ResourceLocation("pulling"));
            ItemProperties.PropertyFunction pull = ItemProperties.PROPERTIES.get(weapon).get(new ResourceLocation("pull"));
            ItemStack stack = new ItemStack(weapon);
            PoliceEntity police = world.spawn(PoliceNpcMod.POLICE_NPC, 2, 0);
            ThugEntity thug = PoliceNpcMod.THUG.get().create(world.level);
            // A fresh officer that is not aiming reads 0; setAiming(true) raises pulling on the
            // officer and pull on the thug to 1.
            assertEquals(0f, pulling.call(stack, world.level, police, 0));
            police.setAiming(true);
            thug.setAiming(true);
            assertEquals(1f, pulling.call(stack, world.level, police, 0));
            assertEquals(1f, pull.call(stack, world.level, thug, 0));

            player.m_21008_(InteractionHand.MAIN_HAND, stack);
            // Holding the weapon is not enough for the player; pulling reads 1 only after m_6672_
            // starts the use, and only for that same stack, so a new stack of the weapon still
            // reads 0.
            assertEquals(0f, pulling.call(stack, world.level, player, 0));
            player.m_6672_(InteractionHand.MAIN_HAND);
            for (int tick = 0; tick < 10; tick++) player.m_8119_();
            assertEquals(1f, pulling.call(stack, world.level, player, 0));
            assertEquals(0f, pulling.call(new ItemStack(weapon), world.level, player, 0));
            // After ten use ticks pull is 0.5, and a null entity gives 0 instead of failing.
            assertEquals(0.5f, pull.call(stack, world.level, player, 0));
            assertEquals(0f, pull.call(stack, world.level, null, 0));
        }
    }

    @Test
    void foodAndMeleeItemsHaveTheirStats() {
        assertEquals(4, ModItems.DONUT.get().food.nutrition());
        assertEquals(0.6f, ModItems.DONUT.get().food.saturationModifier());
        // Rows match the swords below: baton 6 damage and 1.6 speed, bat 6 and 1.0, knife 5 and
        // 2.5.
        float[][] stats = {{6, 1.6f}, {6, 1.0f}, {5, 2.5f}};
        Item[] swords = {ModItems.POLICE_BATON.get(), ModItems.SPIKED_BAT.get(), ModItems.KNIFE.get()};
        for (int i = 0; i < swords.length; i++) {
            assertEquals(stats[i][0], ((SwordItem) swords[i]).attackDamage);
            // Attack speed is a float, so it is compared within 1e-6; damage must match exactly.
            assertEquals(stats[i][1], ((SwordItem) swords[i]).attackSpeed, 1e-6);
            assertEquals(1, swords[i].maxStackSize);
        }
        assertEquals(1, ModItems.POLICE_GUN.get().maxStackSize);
        assertEquals(1, ModItems.POLICE_RIFLE.get().maxStackSize);
    }
}

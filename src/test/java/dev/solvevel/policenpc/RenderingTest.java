/*
 * Builds each entity renderer from its registered provider and checks its texture path, its arm
 * poses and its pose-stack scaling. Also checks each spawn egg's colours, the exact class it
 * places and that mob's f_22276_ attribute. Arm poses follow a precedence: aiming gives
 * CROSSBOW_HOLD on both arms, a gun without aiming gives CROSSBOW_CHARGE, and a swing or a held
 * melee weapon raises one arm to ITEM.
 */
package dev.solvevel.policenpc;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.List;
import java.util.Map;
import net.minecraft.client.model.HumanoidModel.ArmPose;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class RenderingTest {
    final TestWorld world = new TestWorld();

    /**
     * Looks up the provider by entity type and casts the new renderer to whatever type the caller
     * assigns it to; a wrong type fails with ClassCastException at that assignment.
     */
    @SuppressWarnings("unchecked")
    static <T extends EntityRenderer<?>> T renderer(EntityType<?> type) {
        return (T) ModLoader.RENDERERS.providers.get(type).create(new EntityRendererProvider.Context());
    }

    /**
     * The model's two arm poses in a fixed order, so tests compare them as a pair.
     */
    static List<ArmPose> arms(PlayerModel<?> model) {
        return List.of(model.f_102816_, model.f_102815_);
    }

    @Test
    void officersAreDrawnBySkinPoseAndScale() {
        Map<EntityType<? extends PoliceEntity>, String> skins = Map.of(PoliceNpcMod.POLICE_NPC.get(), "police", PoliceNpcMod.POLICE_FEMALE.get(), "female_police",
                PoliceNpcMod.SWAT_NPC.get(), "swat_police", PoliceNpcMod.SWAT_FEMALE.get(), "swat_female_police");
        skins.forEach((type, skin) -> {
            PoliceRenderer renderer = renderer(type);
            PoliceEntity police = world.spawn(() -> type, 0, 0);
            assertEquals("policenpc:textures/entity/" + skin + ".png", renderer.m_5478_(police).toString());
            PoseStack pose = new PoseStack();
            // A depth of 0 after rendering means every push was popped; only female skins are
            // scaled, once, by 0.95 on x and z with 1.0 on y.
            renderer.m_7392_(police, 0, 0, pose, null, 0);
            assertEquals(List.of(ArmPose.EMPTY, ArmPose.EMPTY), arms(renderer.m_7200_()));
            assertEquals(0, pose.depth);
            boolean female = skin.contains("female");
            assertEquals(female ? 1 : 0, pose.scales.size());
            if (female) assertArrayEquals(new float[] {0.95f, 1.0f, 0.95f}, pose.scales.get(0));

            // A swing without a gun raises one arm to ITEM; setting a gun afterwards puts both
            // arms in CROSSBOW_CHARGE despite the swing, and aiming then moves both to
            // CROSSBOW_HOLD.
            police.m_6674_(InteractionHand.MAIN_HAND);
            renderer.m_7392_(police, 0, 0, new PoseStack(), null, 0);
            assertEquals(List.of(ArmPose.ITEM, ArmPose.EMPTY), arms(renderer.m_7200_()));
            police.setHasGun(true);
            renderer.m_7392_(police, 0, 0, new PoseStack(), null, 0);
            assertEquals(List.of(ArmPose.CROSSBOW_CHARGE, ArmPose.CROSSBOW_CHARGE), arms(renderer.m_7200_()));
            police.setAiming(true);
            renderer.m_7392_(police, 0, 0, new PoseStack(), null, 0);
            assertEquals(List.of(ArmPose.CROSSBOW_HOLD, ArmPose.CROSSBOW_HOLD), arms(renderer.m_7200_()));
        });
    }

    @Test
    void thugsAreDrawnBySkinVariantAndWeapon() {
        ThugRenderer renderer = renderer(PoliceNpcMod.THUG.get());
        ThugEntity thug = PoliceNpcMod.THUG.get().create(world.level);
        // Variant -1, run as the fourth case, falls back to thug_0 just like variant 0.
        String[] skins = {"thug_0", "thug_1", "thug_2", "thug_0"};
        for (int variant = 0; variant < 4; variant++) {
            thug.setSkinVariant(variant == 3 ? -1 : variant);
            assertEquals("policenpc:textures/entity/" + skins[variant] + ".png", renderer.m_5478_(thug).toString());
        }
        renderer.m_7392_(thug, 0, 0, new PoseStack(), null, 0);
        assertEquals(List.of(ArmPose.EMPTY, ArmPose.EMPTY), arms(renderer.m_7200_()));
        // Holding a knife, with no swing, is enough to put one arm in ITEM.
        thug.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.KNIFE.get()));
        renderer.m_7392_(thug, 0, 0, new PoseStack(), null, 0);
        assertEquals(List.of(ArmPose.ITEM, ArmPose.EMPTY), arms(renderer.m_7200_()));
        thug.setHasGun(true);
        thug.setAiming(true);
        renderer.m_7392_(thug, 0, 0, new PoseStack(), null, 0);
        assertEquals(List.of(ArmPose.CROSSBOW_HOLD, ArmPose.CROSSBOW_HOLD), arms(renderer.m_7200_()));
    }

    @Test
    void theGolemAndBulletRenderers() {
        PoliceGolemRenderer golem = renderer(PoliceNpcMod.POLICE_GOLEM.get());
        assertEquals("policenpc:textures/entity/police_golem.png", golem.m_5478_(PoliceNpcMod.POLICE_GOLEM.get().create(world.level)).toString());
        BulletRenderer bullet = renderer(PoliceNpcMod.BULLET.get());
        BulletEntity entity = PoliceNpcMod.BULLET.get().create(world.level);
        // The bullet renderer answers false to m_5523_ here, and its texture uses the same
        // policenpc:textures/entity/ path as the others.
        assertFalse(bullet.m_5523_(entity, null, 0, 0, 0));
        assertEquals("policenpc:textures/entity/bullet.png", bullet.m_5478_(entity).toString());
    }

    @Test
    void eachSpawnEggPlacesItsOwnUnit() {
        // Each row is egg, expected class, background colour, highlight colour and f_22276_ value.
        // These values match the health the other tests start from: 40 for officers, 60 for SWAT,
        // 35 for the thug and 100 for the golem.
        Object[][] eggs = {
                {ModItems.POLICE_SPAWN_EGG, PoliceEntity.class, 0x0B3C5D, 0xF1FAEE, 40.0}, {ModItems.FEMALE_POLICE_SPAWN_EGG, FemalePoliceEntity.class, 0xFFA6C9, 0xFFF0F5, 40.0},
                {ModItems.GOLEM_POLICE_SPAWN_EGG, PoliceGolemEntity.class, 0x0B3C5D, 0xCED4DA, 100.0}, {ModItems.SWAT_POLICE_SPAWN_EGG, SwatPoliceEntity.class, 0x1C2833, 0x566573, 60.0},
                {ModItems.SWAT_FEMALE_POLICE_SPAWN_EGG, SwatFemalePoliceEntity.class, 0x1C2833, 0xFFA6C9, 60.0}, {ModItems.THUG_SPAWN_EGG, ThugEntity.class, 0xE67E22, 0x2C3E50, 35.0}};
        for (Object[] row : eggs) {
            ForgeSpawnEggItem egg = (ForgeSpawnEggItem) ((RegistryObject<?>) row[0]).get();
            assertEquals(List.of(row[2], row[3]), List.of(egg.backgroundColor, egg.highlightColor));
            // The egg's type spawns at (1, 0, 1) and the exact class is compared, so each female
            // and SWAT egg must place its own class.
            Mob mob = egg.getType().spawn(world.level, 1, 0, 1);
            assertSame(row[1], mob.getClass());
            assertEquals((double) row[4], mob.attribute(Attributes.f_22276_));
        }
    }
}

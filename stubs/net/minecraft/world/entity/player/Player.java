// Stand-in for Minecraft 1.20.1 (the host game): a plain player: abilities and the messages shown to it.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    /**
     * Player attributes hold only max health here; the game's also give attack damage 1, movement
     * speed and luck.
     */
    public static final EntityType<Player> TYPE = EntityType.Builder.<Player>m_20704_((t, l) -> new Player(l), MobCategory.MISC).m_20699_(0.6F, 1.8F).m_20712_("player");
    static { TYPE.attributes = new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20.0D).m_22265_(); }
    private final Abilities abilities = new Abilities();
    public final List<Component> messages = new ArrayList<>();

    public Player(Level level) { super(TYPE, level); }
    public Abilities m_150110_() { return abilities; }
    public void m_5661_(Component message, boolean actionBar) { messages.add(message); }
}

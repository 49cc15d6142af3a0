// Stand-in for Forge 47 (the mod loader): a plain registration event, fired once for each registry.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {
    public final ResourceKey<?> registry;
    public RegisterEvent(ResourceKey<?> registry) { this.registry = registry; }
}

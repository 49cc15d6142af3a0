// Stand-in for Forge 47 (the mod loader): a plain client setup event: keeps the work queued for the main thread.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import net.minecraftforge.eventbus.api.Event;

public class FMLClientSetupEvent extends Event {
    public final List<Runnable> queued = new ArrayList<>();
    public void enqueueWork(Runnable work) { queued.add(work); }
}

// Stand-in of Forge FML: a setup event whose enqueued work runs after its dispatch.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

import java.util.ArrayList;
import java.util.List;

public class ParallelDispatchEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();

    public void enqueueWork(Runnable runnable) { work.add(runnable); }

    /** Runs the enqueued work, as FML does on the main thread once every listener has run. */
    public void runWork() { work.forEach(Runnable::run); }
}

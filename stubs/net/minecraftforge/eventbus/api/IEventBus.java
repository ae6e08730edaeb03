// Stand-in of Forge's event bus: dispatches events by class to @SubscribeEvent methods and listeners.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** Registers the static @SubscribeEvent methods of a class, or the instance methods of an object. */
    void register(Object target);

    <T extends Event> void addListener(Class<T> type, Consumer<T> listener);

    /** Dispatches the event; true when it ended cancelled. */
    boolean post(Event event);
}

// Stand-in of Forge's event bus: the base of every event; cancellable where the event says so.
package net.minecraftforge.eventbus.api;

public class Event {
    private boolean canceled;

    public boolean isCancelable() { return false; }

    public boolean isCanceled() { return canceled; }

    public void setCanceled(boolean cancel) {
        if (!isCancelable()) throw new UnsupportedOperationException(getClass().getSimpleName() + " cannot be cancelled");
        canceled = cancel;
    }
}

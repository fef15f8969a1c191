// Stand-in for Fabric API's Event: keeps its listeners and hands out one invoker that calls them all.
package net.fabricmc.fabric.api.event;

public abstract class Event<T> {
    protected volatile T invoker;

    public final T invoker() {
        return invoker;
    }

    public abstract void register(T listener);
}

// Stand-in for Fabric API's ClientPlayConnectionEvents.
package net.fabricmc.fabric.api.client.networking.v1;

public class ClientPlayConnectionEvents {
    public static final Event JOIN = new Event();

    public interface Join {
        void onPlayReady(Object handler, Object sender, Object client);
    }

    /**
     * Listeners sit in a plain list here, unlike Fabric's Event, which calls them through
     * invoker().
     */
    public static class Event extends java.util.ArrayList<Join> {
        public void register(Join listener) { add(listener); }
    }
}

// Stand-in for Fabric API's ClientPlayNetworking, sending to a GameServer.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.*;
import net.minecraft.server.GameServer;

public class ClientPlayNetworking {
    private static GameServer server;

    public static void join(GameServer joined) {
        server = joined;
        // Passes null for sender and client, which Fabric supplies on a real join.
        ClientPlayConnectionEvents.JOIN.forEach(listener -> listener.onPlayReady(joined, null, null));
    }

    public static boolean canSend(class_8710.class_9154<?> id) {
        return server != null && server.channels().contains(id.comp_2242().toString());
    }

    public static void send(class_8710 payload) {
        class_9139<class_2540, class_8710> codec = PayloadTypeRegistry.CODECS.get(payload.method_56479());
        class_2540 buf = new class_2540();
        codec.encode().accept(payload, buf);
        server.receive(codec, buf);
    }
}

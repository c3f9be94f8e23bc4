// Stand-in for a game server: decodes, prints and keeps what it receives on its channels.
package net.minecraft.server;

import java.util.List;
import java.util.Set;
import net.minecraft.*;

public record GameServer(Set<String> channels, List<class_8710> received) {
    public void receive(class_9139<class_2540, class_8710> codec, class_2540 buf) {
        class_8710 payload = codec.decode().apply(buf);
        System.out.println("[Server] received " + payload);
        received.add(payload);
    }
}

// Stand-in for the Fabric host. Arguments: the server's channels (comma-separated), then chat reports.
package net.fabricmc.loader;

import com.talrarel.movementsecurity.client.MovementSecurityClient;
import java.util.*;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.server.GameServer;

public class Launch {
    public static void main(String[] args) throws Exception {
        FabricLoader.getInstance().startClient();
        ClientPlayNetworking.join(new GameServer(Set.of(args[0].split(",")), new ArrayList<>()));
        for (String message : List.of(args).subList(1, args.length)) {
            MovementSecurityClient.sendChatReport(message);
        }
    }
}

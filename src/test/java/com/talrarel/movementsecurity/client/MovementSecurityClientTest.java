/*
 * Tests the mod's client against stub servers: each test joins a GameServer with chosen channels,
 * which fires the join listeners, then compares what it decoded with payloads built by the same
 * factory methods.
 */
package com.talrarel.movementsecurity.client;

import static com.talrarel.movementsecurity.client.MovementSecurityClient.MovementSecurityPayload.*;
import static org.junit.Assert.assertEquals;

import java.util.*;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2540;
import net.minecraft.server.GameServer;
import org.junit.*;

public class MovementSecurityClientTest {
    @BeforeClass
    public static void start() throws Exception {
        FabricLoader.getInstance().startClient();
    }

    private static GameServer join(String... channels) {
        GameServer server = new GameServer(Set.of(channels), new ArrayList<>());
        ClientPlayNetworking.join(server);
        return server;
    }

    @Test
    public void joinSendsModList() {
        assertEquals(List.of(createModList(List.of("MovementSecurity (movementsecurity)"))), join("movement:security").received());
    }

    @Test
    public void sendChatReportDeliversMessage() {
        GameServer server = join("movement:security");
        MovementSecurityClient.sendChatReport("hello");
        // Index 1, because the mod list sent on join sits at index 0.
        assertEquals(createChatReport("hello"), server.received().get(1));
    }

    @Test
    public void noChannelSendsNothingAndMissingListOrMessageReadsBackEmpty() {
        // An empty channel set must yield no payload at all, including the join's mod list.
        GameServer server = join();
        MovementSecurityClient.sendChatReport("hello");
        assertEquals(List.of(), server.received());

        class_2540 buf = new class_2540();
        createModList(null).write(buf);
        createChatReport(null).write(buf);
        // Both payloads share one buffer, so reads must follow write order: the mod list first,
        // then the chat report.
        assertEquals(List.of(), read(buf).mods());
        assertEquals("", read(buf).chatMessage());
    }
}

/*
 * Reports client details to the server over one custom payload. On each server join it gathers
 * every loaded mod's name and id and sends them as a list, and sendChatReport lets other code send
 * a single message the same way. Both paths build a MovementSecurityPayload whose subchannel
 * string decides which fields the codec writes. The read method mirrors the write method field by
 * field, so any change to one must be made to the other.
 */
package com.talrarel.movementsecurity.client;

import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public class MovementSecurityClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Register payload type
        PayloadTypeRegistry.playC2S().register(MovementSecurityPayload.ID, MovementSecurityPayload.CODEC);

        // On Join, send mod list
        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> {
            // This runs on every join, so reconnecting sends the list again.
            sendModList();
        });
    }

    private void sendModList() {
        Collection<ModContainer> mods = FabricLoader.getInstance().getAllMods();
        List<String> modNames = new ArrayList<>();

        for (ModContainer mod : mods) {
            String name = mod.getMetadata().getName();
            String id = mod.getMetadata().getId();
            // Each entry is the display name followed by the id in parentheses, for example
            // "Example Mod (examplemod)".
            modNames.add(name + " (" + id + ")");
        }

        // If the server does not accept this channel, nothing is sent, nothing is logged, and the
        // send is not retried later.
        if (ClientPlayNetworking.canSend(MovementSecurityPayload.ID)) {
            ClientPlayNetworking.send(MovementSecurityPayload.createModList(modNames));
            System.out.println("[MovementSecurity] Sent mod list to server.");
        }
    }

    public static void sendChatReport(String message) {
        // The message is silently dropped when the server cannot receive this channel.
        if (ClientPlayNetworking.canSend(MovementSecurityPayload.ID)) {
            ClientPlayNetworking.send(MovementSecurityPayload.createChatReport(message));
        }
    }

    /**
     * Single Payload for all Movement Security communication.
     * Subchannels:
     * - "ModList": Sends a List<String> of mods.
     * - "ChatReport": Sends a String chat message.
     */
    public record MovementSecurityPayload(String subChannel, List<String> mods, String chatMessage) implements class_8710 {
        public static final class_8710.class_9154<MovementSecurityPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("movement", "security"));
        /**
         * Binds the write method and the static read method below as this payload's encoder and
         * decoder.
         */
        public static final class_9139<class_2540, MovementSecurityPayload> CODEC = class_8710.method_56484(
                MovementSecurityPayload::write,
                MovementSecurityPayload::read);

        public static MovementSecurityPayload createModList(List<String> mods) {
            return new MovementSecurityPayload("ModList", mods, null);
        }

        public static MovementSecurityPayload createChatReport(String message) {
            return new MovementSecurityPayload("ChatReport", null, message);
        }

        // Writing
        public void write(class_2540 buf) {
            try {
                DataOutputStream out = new DataOutputStream(new ByteBufOutputStream(buf));
                // writeUTF puts a two-byte length before the text, so a string longer than 65535
                // encoded bytes throws, and that error becomes the RuntimeException below.
                out.writeUTF(subChannel);
                if ("ModList".equals(subChannel)) {
                    if (mods == null) {
                        // A null list is written the same as an empty one, so the reader gets an
                        // empty list rather than null.
                        out.writeInt(0);
                    } else {
                        out.writeInt(mods.size());
                        for (String mod : mods) {
                            out.writeUTF(mod);
                        }
                    }
                } else if ("ChatReport".equals(subChannel)) {
                    // A null message is sent as an empty string. Any subchannel other than these
                    // two writes only its name.
                    out.writeUTF(chatMessage != null ? chatMessage : "");
                }
            } catch (IOException e) {
                throw new RuntimeException("Failed to write MovementSecurityPayload", e);
            }
        }

        // Reading
        public static MovementSecurityPayload read(class_2540 buf) {
            try {
                DataInputStream in = new DataInputStream(new ByteBufInputStream(buf));
                String subChannel = in.readUTF();
                List<String> mods = null;
                String chatMessage = null;

                if ("ModList".equals(subChannel)) {
                    // A four-byte count comes first, then that many strings; two mods means 4
                    // bytes followed by two length-prefixed strings. If the count is zero or
                    // negative, the loop does not run and the list stays empty.
                    int size = in.readInt();
                    mods = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        mods.add(in.readUTF());
                    }
                } else if ("ChatReport".equals(subChannel)) {
                    // For any other subchannel, nothing more is read and both fields stay null.
                    chatMessage = in.readUTF();
                }

                return new MovementSecurityPayload(subChannel, mods, chatMessage);
            } catch (IOException e) {
                throw new RuntimeException("Failed to read MovementSecurityPayload", e);
            }
        }

        @Override
        public class_8710.class_9154<MovementSecurityPayload> method_56479() {
            return ID;
        }
    }
}

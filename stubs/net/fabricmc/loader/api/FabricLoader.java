// Stand-in for Fabric Loader: starts the client entrypoints of each fabric.mod.json.
package net.fabricmc.loader.api;

import com.google.gson.Gson;
import java.io.*;
import java.net.URL;
import java.util.*;
import net.fabricmc.api.ClientModInitializer;

public class FabricLoader {
    private static final List<ModContainer> MODS = new ArrayList<>();

    public static FabricLoader getInstance() { return new FabricLoader(); }

    public Collection<ModContainer> getAllMods() { return MODS; }

    public void startClient() throws Exception {
        for (URL url : Collections.list(getClass().getClassLoader().getResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), "UTF-8")) {
                ModContainer mod = new Gson().fromJson(reader, ModContainer.class);
                MODS.add(mod);
                // A mod without a client entrypoint list makes this throw, whereas Fabric Loader
                // just skips it.
                for (String entrypoint : mod.entrypoints.get("client")) {
                    ((ClientModInitializer) Class.forName(entrypoint).getConstructor().newInstance()).onInitializeClient();
                }
            }
        }
    }
}

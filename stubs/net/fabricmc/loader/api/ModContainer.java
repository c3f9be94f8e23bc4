// Stand-in for Fabric Loader's ModContainer, holding its own metadata.
package net.fabricmc.loader.api;

import java.util.*;

public class ModContainer {
    String id, name;
    Map<String, List<String>> entrypoints;

    public ModContainer getMetadata() { return this; }

    public String getId() { return id; }

    public String getName() { return name; }
}

// Stand-in for Fabric Loader's API; the launcher Knot sets the side and the game.
package net.fabricmc.loader.api;

import net.fabricmc.api.EnvType;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    public EnvType environmentType;
    public Object gameInstance;

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public EnvType getEnvironmentType() {
        return environmentType;
    }

    public Object getGameInstance() {
        return gameInstance;
    }
}

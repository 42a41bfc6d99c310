// Stand-in for Minecraft's client.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_310 {
    private MinecraftServer server;

    public MinecraftServer method_1576() {
        return server;
    }

    public void start() {
        server = new MinecraftServer();
        server.start();
    }
}

/*
 * Dedicated-server counterpart of the client initialiser: on server start, points
 * Gamerule.SERVER_SUPPLIER at that server.
 */
package com.tormelix.libgamerule;

import net.fabricmc.api.DedicatedServerModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;

public class GameruleServerMod implements DedicatedServerModInitializer {
    @Override
    public void onInitializeServer() {
        // The supplier captures this server instance and returns it until another start reassigns
        // the field.
        ServerLifecycleEvents.SERVER_STARTED.register((server) -> Gamerule.SERVER_SUPPLIER = () -> server);
    }
}

/*
 * On client initialisation, registers a server-start listener so Gamerule.SERVER_SUPPLIER returns
 * whichever server most recently started.
 */
package com.tormelix.libgamerule;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;

public class GameruleClientMod implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Reassigned on every start, so a later server replaces the earlier one.
        ServerLifecycleEvents.SERVER_STARTED.register((server) -> Gamerule.SERVER_SUPPLIER = () -> server);
    }
}

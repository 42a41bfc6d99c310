package com.tormelix.libgamerule;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.function.Supplier;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.launch.Knot;

import org.junit.jupiter.api.Test;

class ServerTest {
    @Test
    void serverStartSuppliesTheServer() throws Exception {
        Knot.main(new String[] {"server"});
        Object server = FabricLoader.getInstance().getGameInstance();
        Class<?> gamerule = server.getClass().getClassLoader().loadClass(Gamerule.class.getName());
        assertEquals(server, ((Supplier<?>) gamerule.getField("SERVER_SUPPLIER").get(null)).get());
    }
}

// Stand-in for Minecraft's game rules.
package net.minecraft;

import com.mojang.brigadier.arguments.ArgumentType;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public class class_1928 {
    private static final Map<class_4313, class_4314> TYPES = new HashMap<>();
    private final Map<class_4313, Object> rules = new HashMap<>();

    public class_1928() {
        TYPES.forEach((key, type) -> rules.put(key, type.factory.apply(type)));
    }

    private static <T> class_4313<T> register(String name, class_4314<T> type) {
        class_4313<T> key = new class_4313<>();
        TYPES.put(key, type);
        return key;
    }

    public <T> T method_20746(class_4313<T> key) {
        return (T) rules.get(key);
    }

    public static class class_4313<T> {
    }

    public static class class_4314<T> {
        final Function<class_4314<T>, T> factory;
        final BiConsumer<MinecraftServer, T> notifier;

        private class_4314(Supplier<ArgumentType<?>> argumentType, Function<class_4314<T>, T> factory, BiConsumer<MinecraftServer, T> notifier) {
            this.factory = factory;
            this.notifier = notifier;
        }
    }

    public abstract static class class_4315<T> {
        private final class_4314<T> type;

        public class_4315(class_4314<T> type) {
            this.type = type;
        }

        protected void method_20778(MinecraftServer server) {
            type.notifier.accept(server, (T) this);
        }
    }
}

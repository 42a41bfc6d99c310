package com.tormelix.libgamerule;

import blue.endless.jankson.annotation.Nullable;

import com.tormelix.libgamerule.entities.ValueGetter;
import com.tormelix.libgamerule.mixin.GameRulesAccessor;
import com.tormelix.libgamerule.mixin.RuleTypeAccessor;
import com.mojang.brigadier.arguments.ArgumentType;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.class_1928;
import net.minecraft.server.MinecraftServer;

public class Gamerule {
    public static Supplier<MinecraftServer> SERVER_SUPPLIER;
    public static boolean dirty = false;

    public static <T extends class_1928.class_4315<T>> class_1928.class_4313<T> register(String name, class_1928.class_4314<T> type) {
        // This is set before registering, so it stays raised even if registration throws. Nothing
        // in this class clears it.
        dirty = true;
        class_1928.class_4313<T> key = GameRulesAccessor.invokeRegister(name, type);
        return key;
    }

    @Nullable
    public static <T extends class_1928.class_4315<T> & ValueGetter<V>, V> V get(class_1928.class_4313<T> key) {
        // SERVER_SUPPLIER must be assigned and must return a running server before this is called,
        // or it throws NullPointerException. The value is looked up again on every call, not
        // cached.
        return SERVER_SUPPLIER.get().method_3767().method_20746(key).get();
    }

    public static <T extends class_1928.class_4315<T>> class_1928.class_4314<T> createRuleType(Supplier<ArgumentType<?>> argumentType, Function<class_1928.class_4314<T>, T> factory) {
        // Passes a notifier that ignores its server and rule arguments.
        return createRuleType(argumentType, factory, (s, r) -> {});
    }

    public static <T extends class_1928.class_4315<T>> class_1928.class_4314<T> createRuleType(Supplier<ArgumentType<?>> argumentType, Function<class_1928.class_4314<T>, T> factory, BiConsumer<MinecraftServer, T> notifier) {
        return RuleTypeAccessor.invokeNew(argumentType, factory, notifier);
    }
}

package com.tormelix.libgamerule.mixin;

import com.mojang.brigadier.arguments.ArgumentType;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.class_1928;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_1928.class_4314.class)
public interface RuleTypeAccessor {
    @Invoker("<init>")
    static <T extends class_1928.class_4315<T>> class_1928.class_4314<T> invokeNew(Supplier<ArgumentType<?>> argumentType, Function<class_1928.class_4314<T>, T> factory, BiConsumer<MinecraftServer, T> notifier) {
        throw new AssertionError();
    }
}

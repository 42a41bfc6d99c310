package com.tormelix.libgamerule;

import com.tormelix.libgamerule.entities.ValueGetter;
import com.tormelix.libgamerule.mixin.GameRulesAccessor;
import com.tormelix.libgamerule.mixin.RuleTypeAccessor;
import com.mojang.brigadier.arguments.ArgumentType;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1928;
import net.minecraft.class_310;
import net.minecraft.server.MinecraftServer;

/**
 * A class to help registering your own gamerules.
 */
@SuppressWarnings({"rawtypes", "unused"})
public class Gamerule {
    /**
     * Supplies the server that started last; both entrypoints set it on SERVER_STARTED.
     */
    public static Supplier<MinecraftServer> SERVER_SUPPLIER;

    /**
     * Whether any rules have been added since the last reset.
     * This needs to be reset externally.
     */
    public static boolean dirty = false;

    /**
     * Register a gamerule for later use.
     *
     * @param name the name of the rule
     * @param type the type of the rule
     * @param <T>  the type of the rule
     * @return The rule key (basically an identifier for your rule that can't be recreated)
     */
    public static <T extends class_1928.class_4315<T>> class_1928.class_4313<T> register(String name, class_1928.class_4314<T> type) {
        // The flag is set before registering, so it stays true even if registration throws;
        // nothing in this class clears it.
        dirty = true;
        // Keep the returned key: get() looks the rule up by this key and has no lookup by name.
        return GameRulesAccessor.invokeRegister(name, type);
    }

    /**
     * Get the current value of a rule.
     * @param key the key of the rule.
     * @param <T> the type of the rule
     * @param <V> the type of the value
     * @return the current value of the rule
     */
    @SuppressWarnings("unchecked")
    public static <T extends class_1928.class_4315<T> & ValueGetter<V>, V> V get(class_1928.class_4313<T> key) {
        MinecraftServer server;
        // The game instance has a different type per environment, so the cast must follow this
        // check or it fails with a ClassCastException.
        if (FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT) {
            server = ((class_310)FabricLoader.getInstance().getGameInstance()).method_1576();
        } else {
            server = ((MinecraftServer)FabricLoader.getInstance().getGameInstance());
        }
        // The bound that T implements ValueGetter<V> makes keys typed that
        // way yield the value type V.
        return server.method_3767().method_20746(key).get();
    }

    /**
     * Create a type of rule.
     * <p>
     * Use {@link #register} to actually register an instance of the rule.
     *
     * @param argumentType a supplier of a brigadier argument type for the rule
     * @param factory a function to create a rule instance given the rule type
     * @param <T> the type of the resulting rule
     * @return a type of rule that can be registered using {@link #register}
     */
    public static <T extends class_1928.class_4315<T>> class_1928.class_4314<T> createRuleType(Supplier<ArgumentType<?>> argumentType, Function<class_1928.class_4314<T>, T> factory) {
        // The no-op callback means value changes to rules of this type trigger nothing extra.
        return createRuleType(argumentType, factory, (server, r) -> { });
    }

    /**
     * Create a type of rule.
     * <p>
     * Use {@link #register} to actually register an instance of the rule.
     *
     * @param argumentType a supplier of a brigadier argument type for the rule
     * @param factory a function to create a rule instance given the rule type
     * @param callback a function (MinecraftServer, T) -> void that is called when the value of the rule changes
     * @param <T> the type of the resulting rule
     * @return a type of rule that can be registered using {@link #register}
     */
    public static <T extends class_1928.class_4315<T>> class_1928.class_4314<T> createRuleType(Supplier<ArgumentType<?>> argumentType, Function<class_1928.class_4314<T>, T> factory, BiConsumer<MinecraftServer, T> callback) {
        // All three arguments are passed through unchanged.
        return RuleTypeAccessor.invokeNew(argumentType, factory, callback);
    }
}

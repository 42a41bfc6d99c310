/*
 * Mixes ISleepSetter into class_3218, so code holding an instance can cast it to set that private
 * boolean field.
 */
package com.tormelix.sleepvote.mixin;

import com.tormelix.sleepvote.ISleepSetter;

import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_3218.class)
public class ServerWorldMixin implements ISleepSetter {
    // Sleeping flag of the server world, set through ISleepSetter
    @Shadow private boolean field_13955;

    @Override
    public void setSleeping(boolean sleeping) {
        // The assignment writes the target's own field, because @Shadow binds to the existing
        // field instead of declaring a new one.
        this.field_13955 = sleeping;
    }
}

package com.tormelix.libgamerule.entities;

/**
 * A rule that has a value; {@link com.tormelix.libgamerule.Gamerule#get} reads it through this.
 */
public interface ValueGetter<V> {
    V get();
}

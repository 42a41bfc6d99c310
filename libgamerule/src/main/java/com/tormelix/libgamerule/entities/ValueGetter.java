package com.tormelix.libgamerule.entities;

/**
 * A rule with a value, which {@link com.tormelix.libgamerule.Gamerule#get} reads.
 */
public interface ValueGetter<V> {
    V get();
}

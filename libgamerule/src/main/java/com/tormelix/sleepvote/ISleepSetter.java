package com.tormelix.sleepvote;

/**
 * Sets a server world's sleeping flag; ServerWorldMixin makes every class_3218 one.
 */
public interface ISleepSetter {
    void setSleeping(boolean sleeping);
}

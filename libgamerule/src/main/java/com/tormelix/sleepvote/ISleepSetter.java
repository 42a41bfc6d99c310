package com.tormelix.sleepvote;

/**
 * Sets a server world's sleeping flag; every class_3218 implements it through ServerWorldMixin.
 */
public interface ISleepSetter {
    void setSleeping(boolean sleeping);
}

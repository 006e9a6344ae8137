/*
 * Single callback that takes no input and returns nothing.
 */
package com.nq.sandbox.callback;

public interface Callback2 {
    void execute();
}

/*
 * Mutable pair of two strings with public fields and no behavior.
 */
package com.nq.model;

public class StringPair {
    public String first;
    public String second;
}

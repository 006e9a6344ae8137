/*
 * Empty final class with no members or behavior.
 */
package org.sytavik.wbpalmstar.platform.emmnative.analytics;

public final class Placeholder {
}

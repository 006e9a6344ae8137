/*
 * Logging stubs: both methods ignore their arguments, so nothing is logged.
 */
package com.obradex.android.calendar.mucalendar;

final class Logr {
  public static void d(String msg) {
  }

  public static void d(String format, Object... args) {
  }
}

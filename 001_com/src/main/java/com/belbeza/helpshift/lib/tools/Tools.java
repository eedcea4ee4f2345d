/*
 * Availability check used by Helpshift.initSDK; as written it always reports true.
 */
package com.belbeza.helpshift.lib.tools;

public class Tools {
  public static boolean isAvailable() {
    return true;
  }
}

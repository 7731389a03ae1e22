package com.oblanor.android;

public final class Manifest {
  /**
   * The permission name is the application id followed by .permission.C2D_MESSAGE.
   */
  public static final class permission {
    /**
     * Permission required to receive messages from the GCM servers.
     */
    public static final String C2D_MESSAGE = "com.oblanor.android.permission.C2D_MESSAGE";
  }
}

/*
 * Holds the app's C2D_MESSAGE permission name as a constant.
 */
package comm.daily.horoscopeapp;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "comm.daily.horoscopeapp.permission.C2D_MESSAGE";
  }
}

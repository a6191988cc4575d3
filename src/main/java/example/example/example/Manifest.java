package example.example.example;

public final class Manifest {
  /**
   * Custom permission names declared under this package.
   */
  public static final class permission {
    /**
     * The permission name for receiving GCM messages
     */
    public static final String C2D_MESSAGE = "example.example.example.permission.C2D_MESSAGE";
  }
}

/*
 * Holds the app's custom C2D_MESSAGE permission name as a constant.
 */
package solutions.boost.coffeecoin;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "solutions.boost.coffeecoin.permission.C2D_MESSAGE";
  }
}

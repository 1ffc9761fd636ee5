/*
 * Holds two shared integer constants, both set to zero.
 */
package app.home;

public abstract class LayoutConstants {
   public static final int DEFAULT_PAGE = 0;
   public static final int DEFAULT_LIMIT = 0;
}

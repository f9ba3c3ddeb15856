/*
 * Declares BR with a single public static int constant, _all, equal to 0.
 */
package app.renvarix.com;

public class BR {
  public static final int _all = 0;
}

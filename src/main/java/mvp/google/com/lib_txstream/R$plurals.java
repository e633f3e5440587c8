/*
 * Holds the ID of one plural string resource, whose type index is 0x0e.
 */
package mvp.google.com.lib_txstream;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 0x7f0e0001;

  private R$plurals() {
  }
}

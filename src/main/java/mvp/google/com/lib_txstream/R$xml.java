/*
 * Holds compile-time IDs for XML resources; every value here begins 0x7f13, so none can equal a
 * 0x7f10 string ID.
 */
package mvp.google.com.lib_txstream;

public final class R$xml {
  public static final int standalone_badge = 0x7f130002;

  public static final int standalone_badge_gravity_bottom_end = 0x7f130003;

  public static final int standalone_badge_gravity_bottom_start = 0x7f130004;

  public static final int standalone_badge_gravity_top_start = 0x7f130005;

  public static final int standalone_badge_offset = 0x7f130006;

  private R$xml() {}
}

/*
 * Holds the IDs of raw resources, type index 0x0f; each can be passed to Resources.openRawResource
 * to read the packaged file as a stream.
 */
package mvp.google.com.lib_txstream;

public final class R$raw {
  public static final int ca_cert = 0x7f0f0011;

  public static final int ca_pre = 0x7f0f0012;

  public static final int ca_test = 0x7f0f0013;

  public static final int client = 0x7f0f0015;

  public static final int client_pre = 0x7f0f0016;

  public static final int client_test = 0x7f0f0017;

  public static final int meisuizhiboclient = 0x7f0f0033;

  public static final int server = 0x7f0f0034;

  private R$raw() {
  }
}

// Stand-in for DanmakuFlameMaster's Duration (not served by Maven Central).
package master.flame.danmaku.danmaku.model;

public class Duration {
    public final long value;

    public Duration(long value) {
        this.value = value;
    }
}

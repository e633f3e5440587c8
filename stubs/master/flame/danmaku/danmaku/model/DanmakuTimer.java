// Stand-in for DanmakuFlameMaster's DanmakuTimer (not served by Maven Central).
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {
    public long currMillisecond;
}

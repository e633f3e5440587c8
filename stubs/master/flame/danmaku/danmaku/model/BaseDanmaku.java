// Stand-in for DanmakuFlameMaster's BaseDanmaku (not served by Maven Central): one barrage item.
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {
    public CharSequence text;
    public int padding;
    public byte priority;
    public boolean isLive;
    public Duration duration;
    public float textSize;
    public float paintWidth;
    public float paintHeight;
    private long time;

    public void setTime(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }

    /** Whether the item has left the screen at the given play time. */
    public boolean isTimeOut(long now) {
        return duration != null && now >= time + duration.value;
    }
}

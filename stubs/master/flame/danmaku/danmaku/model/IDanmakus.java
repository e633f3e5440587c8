// Stand-in for DanmakuFlameMaster's IDanmakus (not served by Maven Central).
package master.flame.danmaku.danmaku.model;

public interface IDanmakus {
}

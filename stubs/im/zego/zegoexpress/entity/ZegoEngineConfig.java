// Stand-in for the ZEGO Express SDK's ZegoEngineConfig (im.zego.zegoexpress, not served by Maven Central).
package im.zego.zegoexpress.entity;

public class ZegoEngineConfig {
    public ZegoLogConfig logConfig;
}

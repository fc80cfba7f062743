// Stand-in for the ZEGO Express SDK's ZegoLogConfig (im.zego.zegoexpress, not served by Maven Central).
package im.zego.zegoexpress.entity;

public class ZegoLogConfig {
    public String logPath = "";
}

// Stand-in for the ZEGO Express SDK's ZegoRoomConfig (im.zego.zegoexpress, not served by Maven Central).
package im.zego.zegoexpress.entity;

public class ZegoRoomConfig {
    public String token = "";
}

// Stand-in for the ZEGO Express SDK's ZegoRoomExtraInfo (im.zego.zegoexpress, not served by Maven Central).
package im.zego.zegoexpress.entity;

public class ZegoRoomExtraInfo {
}

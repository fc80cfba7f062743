// Stand-in for the ZEGO Express SDK's ZegoPublishStreamQuality (im.zego.zegoexpress, not served by Maven Central).
package im.zego.zegoexpress.entity;

public class ZegoPublishStreamQuality {
}

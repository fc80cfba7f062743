// Stand-in for the ZEGO Express SDK's ZegoPublishChannel (im.zego.zegoexpress, not served by Maven Central).
package im.zego.zegoexpress.constants;

public enum ZegoPublishChannel {
    MAIN;

    public int value() {
        return ordinal();
    }
}

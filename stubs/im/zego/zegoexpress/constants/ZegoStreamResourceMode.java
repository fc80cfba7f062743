// Stand-in for the ZEGO Express SDK's ZegoStreamResourceMode (im.zego.zegoexpress, not served by Maven Central).
package im.zego.zegoexpress.constants;

public enum ZegoStreamResourceMode {
    DEFAULT, ONLY_CDN, ONLY_L3, ONLY_RTC;

    public int value() {
        return ordinal();
    }
}

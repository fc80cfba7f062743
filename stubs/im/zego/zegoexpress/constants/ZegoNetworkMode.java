// Stand-in for the ZEGO Express SDK's ZegoNetworkMode (im.zego.zegoexpress, not served by Maven Central).
package im.zego.zegoexpress.constants;

public enum ZegoNetworkMode {
    WIFI;

    public int value() {
        return ordinal();
    }
}

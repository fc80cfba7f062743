// Stand-in for the ZEGO Express SDK's ZegoNetworkSpeedTestType (im.zego.zegoexpress, not served by Maven Central).
package im.zego.zegoexpress.constants;

public enum ZegoNetworkSpeedTestType {
    UPLINK, DOWNLINK;

    public int value() {
        return ordinal();
    }
}

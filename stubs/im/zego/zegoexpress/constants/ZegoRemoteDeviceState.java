// Stand-in for the ZEGO Express SDK's ZegoRemoteDeviceState (im.zego.zegoexpress, not served by Maven Central).
package im.zego.zegoexpress.constants;

public enum ZegoRemoteDeviceState {
    /**
     * MUTE's value() is 1 here, while the SDK places several error states between OPEN and MUTE.
     */
    OPEN, MUTE;

    public int value() {
        return ordinal();
    }
}

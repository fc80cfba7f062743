// Stand-in for the ZEGO Express SDK's ZegoAudioRoute (im.zego.zegoexpress, not served by Maven Central).
package im.zego.zegoexpress.constants;

public enum ZegoAudioRoute {
    SPEAKER;

    public int value() {
        return ordinal();
    }
}

// Stand-in for the ZEGO Express SDK's ZegoPlayerState (im.zego.zegoexpress, not served by Maven Central).
package im.zego.zegoexpress.constants;

public enum ZegoPlayerState {
    /**
     * Lacks the SDK's PLAY_REQUESTING state, so PLAYING's value() is 1 here, not 2 as in the SDK.
     */
    NO_PLAY, PLAYING;

    public int value() {
        return ordinal();
    }
}

// Stand-in for the ZEGO Express SDK's ZegoPlayerMediaEvent (im.zego.zegoexpress, not served by Maven Central).
package im.zego.zegoexpress.constants;

public enum ZegoPlayerMediaEvent {
    /**
     * Lacks the SDK's audio break events, which come first there, so these values are lower than
     * the SDK's.
     */
    VIDEO_BREAK_OCCUR, VIDEO_BREAK_RESUME;

    public int value() {
        return ordinal();
    }
}

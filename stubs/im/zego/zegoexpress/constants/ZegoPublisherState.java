// Stand-in for the ZEGO Express SDK's ZegoPublisherState (im.zego.zegoexpress, not served by Maven Central).
package im.zego.zegoexpress.constants;

public enum ZegoPublisherState {
    /**
     * Lacks the SDK's PUBLISH_REQUESTING state, so PUBLISHING's value() is 1 here, not 2 as in the
     * SDK.
     */
    NO_PUBLISH, PUBLISHING;

    public int value() {
        return ordinal();
    }
}

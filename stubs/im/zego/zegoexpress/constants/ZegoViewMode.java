// Stand-in for the ZEGO Express SDK's ZegoViewMode (im.zego.zegoexpress, not served by Maven Central).
package im.zego.zegoexpress.constants;

public enum ZegoViewMode {
    /**
     * ASPECT_FILL's value() is 0 here, where the SDK puts ASPECT_FIT first and gives ASPECT_FILL
     * 1.
     */
    ASPECT_FILL;

    public int value() {
        return ordinal();
    }
}

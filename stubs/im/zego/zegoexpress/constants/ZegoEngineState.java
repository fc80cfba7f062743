// Stand-in for the ZEGO Express SDK's ZegoEngineState (im.zego.zegoexpress, not served by Maven Central).
package im.zego.zegoexpress.constants;

public enum ZegoEngineState {
    START, STOP;

    public int value() {
        return ordinal();
    }
}

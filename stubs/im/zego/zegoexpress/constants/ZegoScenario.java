// Stand-in for the ZEGO Express SDK's ZegoScenario (im.zego.zegoexpress, not served by Maven Central).
package im.zego.zegoexpress.constants;

public enum ZegoScenario {
    LIVE;

    public int value() {
        return ordinal();
    }
}

// Stand-in for the ZEGO Express SDK's ZegoLanguage (im.zego.zegoexpress, not served by Maven Central).
package im.zego.zegoexpress.constants;

public enum ZegoLanguage {
    CHINESE;

    public int value() {
        return ordinal();
    }
}

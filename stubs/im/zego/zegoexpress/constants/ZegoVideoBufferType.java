// Stand-in for the ZEGO Express SDK's ZegoVideoBufferType (im.zego.zegoexpress, not served by Maven Central).
package im.zego.zegoexpress.constants;

public enum ZegoVideoBufferType {
    GL_TEXTURE_2D;

    public int value() {
        return ordinal();
    }
}

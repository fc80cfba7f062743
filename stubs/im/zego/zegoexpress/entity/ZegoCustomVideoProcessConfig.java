// Stand-in for the ZEGO Express SDK's ZegoCustomVideoProcessConfig (im.zego.zegoexpress, not served by Maven Central).
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoVideoBufferType;

public class ZegoCustomVideoProcessConfig {
    public ZegoVideoBufferType bufferType = ZegoVideoBufferType.GL_TEXTURE_2D;
}

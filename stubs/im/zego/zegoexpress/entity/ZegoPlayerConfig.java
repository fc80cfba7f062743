// Stand-in for the ZEGO Express SDK's ZegoPlayerConfig (im.zego.zegoexpress, not served by Maven Central).
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoStreamResourceMode;

public class ZegoPlayerConfig {
    public ZegoStreamResourceMode resourceMode = ZegoStreamResourceMode.DEFAULT;
}

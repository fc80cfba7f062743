// Stand-in for the ZEGO Express SDK's ZegoCanvas (im.zego.zegoexpress, not served by Maven Central).
package im.zego.zegoexpress.entity;

import android.view.View;

import im.zego.zegoexpress.constants.ZegoViewMode;

public class ZegoCanvas {
    public View view;
    /**
     * The SDK's canvas defaults to ASPECT_FIT, not ASPECT_FILL.
     */
    public ZegoViewMode viewMode = ZegoViewMode.ASPECT_FILL;

    public ZegoCanvas(View view) {
        this.view = view;
    }
}

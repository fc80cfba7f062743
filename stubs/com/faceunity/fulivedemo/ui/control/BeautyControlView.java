// Stand-in for the FaceUnity beauty demo module (com.faceunity, not served): the beauty panel, here an empty frame.
package com.faceunity.fulivedemo.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.faceunity.OnFUControlListener;

public class BeautyControlView extends FrameLayout {
    public BeautyControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Drops the listener; nothing ever calls it.
     */
    public void setOnFUControlListener(OnFUControlListener listener) { }
}

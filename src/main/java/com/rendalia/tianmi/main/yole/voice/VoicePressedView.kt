/*
 * Inflates its layout into itself and serves as its own touch listener, turning one press into
 * record callbacks: a press starts recording, a release stops or cancels it, and each move reports
 * whether the finger is above the view's top edge.
 */
package com.rendalia.tianmi.main.yole.voice

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.rendalia.tianmi.R

class VoicePressedView : ConstraintLayout, View.OnTouchListener {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_pressed_view, this)

        setOnTouchListener(this)

    }

    interface PressCallback {
        fun onStartRecord()
        fun onStopRecord()
        fun onCancelRecord()

        //控件内 + 控件外
        fun onRecordMoveOut(isMoveOut: Boolean)
    }

    /**
     * With no callback set, touches are still consumed but nothing is reported.
     */
    private var callback: PressCallback? = null

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                callback?.onStartRecord()
            }
            MotionEvent.ACTION_UP -> {
                // event.y is relative to the view's top and is truncated, so y 15.0 stops while
                // 0.7 or -30 cancel; sliding past the sides or the bottom still counts as inside.
                if (event.y.toInt() > 0) {
                    callback?.onStopRecord()
                } else {
                    callback?.onCancelRecord()
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                callback?.onCancelRecord()
            }
            MotionEvent.ACTION_MOVE ->{
                if (event.y.toInt() > 0) {
                    callback?.onRecordMoveOut(false)
                } else {
                    callback?.onRecordMoveOut(true)
                }
            }
        }
        // Consuming every event, ACTION_DOWN included, keeps the MOVE and UP events coming to this
        // view.
        return true
    }

    fun setCallback(callback: PressCallback) {
        this.callback = callback
    }
}

/*
 * Shows a popup with fixed gift send counts (1, 10, 99, 188, 520 and 1314). `Builder` keeps an
 * optional callback. `create` inflates the layout, builds a focusable popup that can be dismissed
 * by touching outside it, and wires each option so that a tap is reported to `Tracker`, the count
 * is passed to the callback, and the popup closes. `show` and `dismiss` do nothing until `create`
 * has set the inner window.
 */
package com.rendalia.tianmi.main.see.voice.bag

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import com.bytedance.applog.tracker.Tracker
import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.others.dpToPx

class GiftSendCount3PopupWindow {

    /**
     * Assigned only inside `Builder.create`, so both public methods check `isInitialized` first.
     */
    private lateinit var internal: PopupWindow

    fun dismiss() {
        if (this::internal.isInitialized && internal.isShowing) {
            internal.dismiss()
        }
    }

    class Builder(val context: Context) {

        private var callback: ((Int) -> Unit)? = null

        fun setCallback(callback: ((Int) -> Unit)?): Builder {
            this.callback = callback
            return this
        }

        /**
         * A new popup is built on every call and the instance is not kept, so it can only be
         * closed by picking an option or touching outside it.
         */
        fun show(anchor: View) {
            create().apply {
                this.show(anchor)
            }
        }

        fun create(): GiftSendCount3PopupWindow {
            val contentView = LayoutInflater.from(context).inflate(R.layout.pop_live_gift_count, null)
            val popupWindow = PopupWindow(
                contentView,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                true
            ).apply {
                isTouchable = true
                isOutsideTouchable = true
                // Sets an empty bitmap drawable so that the window has a background, which some
                // platform versions need before outside touches will dismiss it.
                setBackgroundDrawable(BitmapDrawable(context.resources, null as Bitmap?))
            }

            return GiftSendCount3PopupWindow().apply {
                internal = popupWindow

                contentView.findViewById<View>(R.id.value1).setOnClickListener {
                    Tracker.onClick(it)
                    // `callback` is read from the `Builder` when the tap happens, so a later
                    // `setCallback` on the same builder still takes effect.
                    callback?.invoke(1)
                    // Calls this popup's own `dismiss`, the one with the initialized guard.
                    dismiss()
                }

                contentView.findViewById<View>(R.id.value10).setOnClickListener {
                    Tracker.onClick(it)
                    callback?.invoke(10)
                    dismiss()
                }

                contentView.findViewById<View>(R.id.value99).setOnClickListener {
                    Tracker.onClick(it)
                    callback?.invoke(99)
                    dismiss()
                }

                contentView.findViewById<View>(R.id.value188).setOnClickListener {
                    Tracker.onClick(it)
                    callback?.invoke(188)
                    dismiss()
                }

                contentView.findViewById<View>(R.id.value520).setOnClickListener {
                    Tracker.onClick(it)
                    callback?.invoke(520)
                    dismiss()
                }

                contentView.findViewById<View>(R.id.value1314).setOnClickListener {
                    Tracker.onClick(it)
                    callback?.invoke(1314)
                    dismiss()
                }
            }
        }
    }

    fun show(anchor: View) {
        if (this::internal.isInitialized) {
            // The x offset is -60 raw pixels, while the y offset is converted from -202 dp, which
            // lifts the popup above the anchor.
            internal.showAsDropDown(anchor, -60, (-202).dpToPx())
        }
    }
}

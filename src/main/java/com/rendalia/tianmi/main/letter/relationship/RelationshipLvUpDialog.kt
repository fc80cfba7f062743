/*
 * Builds and shows a full-screen dialog that loads the URL in its data into the animImage view
 * through Glide and a WebP target. The dialog closes itself 2100 ms later or when its root is
 * tapped. The Builder fills a Params object, and create() hands that same object to the dialog,
 * where show() and dismiss() read the root view, URL and animation target. The companion flag lets
 * only one such dialog be shown at a time: show() sets it, and dismiss() or a failed show clears
 * it.
 */
package com.rendalia.tianmi.main.letter.relationship

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bytedance.applog.tracker.Tracker
import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.logE
import com.rendalia.tianmi.widgets.webp.WebpDrawableImageViewTarget

class RelationshipLvUpDialog private constructor(context: Context, themeResId: Int) :
    Dialog(context, themeResId) {
    /**
     * Null until Builder.create() assigns it, and show() and dismiss() skip the animation work
     * while it is null.
     */
    private var p: Params? = null

    // Dismisses the dialog once the delayed auto-dismiss message arrives
    private val handler = Handler(Looper.getMainLooper()) {
        it.target.removeMessages(WHAT_AUTO_DISMISS)
        this.dismiss()
        true
    }

    override fun show() {
        var activity = context as? Activity
        // Goes on only if the context is not a finishing or destroyed Activity, and a context that
        // is not an Activity passes both checks. A failing check ends at the flag reset below.
        if (activity == null || !activity.isFinishing) {

            activity = context as? Activity
            if (activity == null || !activity.isDestroyed) {
                // While another of these dialogs is showing, this one returns without showing or
                // scheduling its dismissal.
                if (!isRelationshipLVupDialogShowing) {
                    isRelationshipLVupDialogShowing = true

                    try {
                        super.show()
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        logE("RelationshipLvUpDialog show failure")
                        // Clears the flag so that a failed show does not block every later dialog.
                        isRelationshipLVupDialogShowing = false
                        return
                    }

                    log(
                        "RelationshipLvUpDialog show [isFinishing#" + (context as? Activity) + '#' +
                                (context as? Activity)?.isFinishing + "] load url " + this.p?.data
                    )

                    try {
                        val p = this.p
                        val view: ImageView? = p?.rootView?.findViewById<ImageView>(R.id.animImage)
                        if (view == null) {
                            return
                        }

                        val params = this.p
                        val data = params?.data
                        // A null or empty URL skips the load, so the dialog shows without
                        // animation.
                        if (data != null && data.length > 0) {
                            val target = WebpDrawableImageViewTarget(view, 1)
                            val current = this.p
                            if (current != null) {
                                current.animTarget = target
                            }

                            Glide.with(view as View).load(data).into(target)
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }

                    // The handler's callback dismisses the dialog when this message arrives 2100
                    // ms later.
                    this.handler.sendEmptyMessageDelayed(WHAT_AUTO_DISMISS, 2100L)
                    return
                }

                return
            }
        }


        isRelationshipLVupDialogShowing = false
        logE("RelationshipLvUpDialog show when activity isFinishing or isDestroyed")
    }

    override fun dismiss() {
        try {
            isRelationshipLVupDialogShowing = false
            log("RelationshipLvUpDialog dismiss")
            // Removes any pending auto-dismiss so that a dialog already closed by a tap or a
            // cancel gets no second dismiss call. Any exception in this method is swallowed.
            this.handler.removeMessages(WHAT_AUTO_DISMISS)
            val p = this.p
            if (p != null) {
                val animTarget = p.animTarget
                if (animTarget != null) {
                    animTarget.dispose()
                }
            }

            super.dismiss()
        } catch (e: Throwable) {
        }
    }

    private class Params {
        var canCancel = true

        lateinit var mContext: Context
        var rootView: View? = null
        var animTarget: WebpDrawableImageViewTarget? = null
        var data: String? = null
    }

    class Builder(context: Context) {
        private val p = Params()

        init {
            p.mContext = context
        }

        fun setCancelable(cancelable: Boolean): Builder {
            p.canCancel = cancelable
            return this
        }

        fun setData(url: String): Builder {
            p.data = url
            return this
        }

        fun show() {
            this.create().show()
        }

        fun create(): RelationshipLvUpDialog {
            val dialog = RelationshipLvUpDialog(p.mContext, R.style.Theme_Light_NoTitle_NoShadow_Dialog)
            val window: Window? = dialog.window
            if (null != window) {
                window.getDecorView().setPadding(0, 0, 0, 0)
                val params: WindowManager.LayoutParams = window.getAttributes()
                // -1 is MATCH_PARENT, so the window fills the screen in both directions.
                params.width = -1
                params.height = -1
                window.setAttributes(params)
            }

            val rootView: View = LayoutInflater.from(this.p.mContext)
                    .inflate(R.layout.dialog_relationship_lv_up, null)
            // A tap anywhere on the root view is reported to Tracker and then dismisses the
            // dialog.
            rootView.findViewById<View>(R.id.root)
                    .setOnClickListener { v ->
                        Tracker.onClick(v)


                        dialog.dismiss()
                    }
            p.rootView = rootView
            dialog.setContentView(rootView)
            // canCancel is true unless setCancelable(false) was called, and it governs both
            // outside touches and the back key.
            dialog.setCanceledOnTouchOutside(p.canCancel)
            dialog.setCancelable(p.canCancel)
            // The dialog shares this Params instance with the Builder rather than a copy.
            dialog.p = this.p
            return dialog
        }
    }

    companion object {
        /**
         * This flag is shared by every instance in the process, so only one dialog of this class
         * shows at a time.
         */
        var isRelationshipLVupDialogShowing = false
        private const val WHAT_AUTO_DISMISS = 200
    }
}

/*
 * Builds and shows a full-width dialog, anchored to the bottom of the screen, for managing an
 * ongoing PK. Builder collects the opponent info and a Callback into Params. create then makes the
 * dialog, styles its window, inflates the layout and wires the views from those Params, so set and
 * setCallback must run before create or show. The hide control only dismisses the dialog, while
 * the interrupt control dismisses it and then reports onCloseClick.
 */
package com.rendalia.tianmi.main.see.video.gank.dialogs

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.studio.pk.PKStartBean
import com.rendalia.tianmi.tools.ImageCached
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.load

/**
 * The private constructor means instances come only from Builder.create.
 */
class LivePKingManageDialog private constructor(context: Context, theme: Int) :
    Dialog(context, theme) {

    interface Callback {
        fun onCloseClick()
    }

    private class Params {
        var callback: Callback? = null
        var pkInfoBeen: PKStartBean? = null
        var hasShadow = false
        lateinit var context: Context
        var canCancel = true
    }


    class Builder constructor(context: Context) {
        /**
         * Nothing in Builder changes hasShadow or canCancel, so create picks the no-shadow theme
         * and makes the dialog cancellable.
         */
        private val p = Params().also { it.context = context }

        fun set(pkInfoBeen:PKStartBean): Builder {
            p.pkInfoBeen = pkInfoBeen
            return this
        }
        fun setCallback(callback: Callback): Builder {
            p.callback = callback
            return this
        }

        fun create(): LivePKingManageDialog {
            val r = LivePKingManageDialog(
                p.context,
                if (p.hasShadow) R.style.Theme_Light_NoTitle_Dialog else R.style.Theme_Light_NoTitle_NoShadow_Dialog
            )


            r.window?.run {
                setWindowAnimations(R.style.Animation_Bottom_Rising)
                decorView.setPadding(0, 0, 0, 0)
                // Assigning attributes back is what makes the window apply the new width and
                // height; editing the returned object alone does not push the change.
                attributes = attributes.also {
                    it.width = WindowManager.LayoutParams.MATCH_PARENT
                    it.height = WindowManager.LayoutParams.WRAP_CONTENT
                }
                setGravity(Gravity.BOTTOM)
            }

            val view = LayoutInflater.from(p.context)
                .inflate(R.layout.dialog_live_pking_manage, null)

            initialViews(view, r)

            r.setContentView(view)

            r.setCanceledOnTouchOutside(p.canCancel)
            r.setCancelable(p.canCancel)



            return r
        }

        private fun initialViews(view: View, d: LivePKingManageDialog) {
            with(view) {
                findViewById<View>(R.id.hide).setOnClickListener { d.dismiss() }
                val avatar = findViewById<ImageView>(R.id.avatar)
                val nickName = view.findViewById<TextView>(R.id.name)
                // With no PKStartBean set, the avatar and name keep whatever the layout shows.
                p.pkInfoBeen?.let {
                    avatar.load(
                        ImageCached.thumbnail(it.profilePicture, dpToPx(40)),
                        errorHolder = R.drawable.shape_e8e8e8_oval,
                        placeHolder = R.drawable.shape_e8e8e8_oval,
                        transformation = Injections.transformCropCircle
                    )
                    nickName.text = it.nickName
                }
                // The dialog is dismissed before onCloseClick runs; the hide control above never
                // calls the callback.
                view.findViewById<View>(R.id.interrupt).setOnClickListener {
                    d.dismiss()
                    p.callback?.onCloseClick()
                }
            }
        }

        /**
         * Each call builds a new dialog and returns nothing, so the caller gets no handle to
         * dismiss it later.
         */
        fun show() = create().show()
    }




}

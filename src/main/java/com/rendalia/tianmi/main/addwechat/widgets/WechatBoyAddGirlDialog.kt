/*
 * Shows a modal card asking the user to add the other person's WeChat, with a circular avatar, the
 * configured price and the expiry in minutes. The nested Builder fills a Params object, inflates
 * the layout, sizes the window and hands Params to the dialog. show() then binds views from
 * Params, so the dialog must come from Builder.create(), since its constructor is private. Confirm
 * calls the callback and then dismisses, while close only dismisses.
 */
package com.rendalia.tianmi.main.addwechat.widgets

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.AppConfigs
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.getString
import com.rendalia.tianmi.tools.others.getTransformCropCircle
import com.rendalia.tianmi.tools.others.loadThumbnails
import com.rendalia.tianmi.tools.others.setOnClickCallback

/**
 * 男生正在请求添加微信页面
 *
 */
class WechatBoyAddGirlDialog private constructor(context: Context, theme: Int) : Dialog(context, theme) {
    /**
     * This is set only by Builder.create(). While it is null, show() still opens the window but
     * binds no views or clicks.
     */
    private var p: Params? = null
    override fun show() {
        // Views are bound after super.show() and again on every call, so click listeners are
        // replaced each time the dialog is shown.
        super.show()
        p?.view?.findViewById<View?>(R.id.confirm)?.setOnClickCallback {
            p?.callback?.onAddClick()
            dismiss()
        }
        p?.view?.findViewById<View>(R.id.close)?.setOnClickListener {
            dismiss()
        }
        p?.view?.findViewById<ImageView?>(R.id.avatar)?.apply {
            loadThumbnails(
                p?.profilePicture,
                dpToPx(92),
                transformation = getTransformCropCircle()
            )
        }
        p?.view?.findViewById<TextView?>(R.id.info)?.apply {
            text = wechatPrice
        }
        p?.view?.findViewById<TextView?>(R.id.expireTime)?.apply {
            text = wechatExpireTime
        }
    }

    //微信价格
    private val wechatPrice: String by lazy {
        String.format(
            getString(R.string._add_wechat_invite_info),
            AppConfigs.get().wechatPrice
        )
    }

    /**
     * Lazy, so it is computed once per dialog. The config value is divided by 60_000 and floored
     * to whole minutes, so 90_000 gives "1" and anything under 60_000 gives "0".
     */
    private val wechatExpireTime: String by lazy {
        String.format(
            getString(R.string._add_wechat_refuse_tip),
            ((AppConfigs.get().wechatExpireTime / 60_000).toString())
        )
    }

    private class Params {
        var memberId: Int? = null
        var profilePicture: String? = null
        /**
         * Builder has no setter for this, so it stays true and back press or an outside touch can
         * close the dialog.
         */
        var canCancel = true
        lateinit var mContext: Context
        var view: View? = null
        var callback: Callback? = null
    }

    class Builder(context: Context) {
        private val p = Params()
        init {
            p.mContext = context
        }
        fun set(memberId: Int, profilePicture: String?): Builder {
            p.memberId = memberId
            p.profilePicture = profilePicture
            return this
        }
        fun setCallback(callback: Callback): Builder {
            p.callback = callback
            return this
        }
        fun show() {
            create().show()
        }
        fun create(): WechatBoyAddGirlDialog {
            val dialog = WechatBoyAddGirlDialog(p.mContext, R.style.Theme_Light_NoTitle_Dialog)
            val density = p.mContext.resources.displayMetrics.density
            // Density is rounded to the nearest whole pixel, so 2.625 becomes 3. It is multiplied
            // by 40 below for each side inset, so 3 becomes 120px.
            val padding = (density + 0.5f).toInt()
            dialog.window?.apply {
                decorView.setPadding(padding*40, 0, padding*40, 0)
                val l = attributes
                l.width = WindowManager.LayoutParams.MATCH_PARENT
                l.height = WindowManager.LayoutParams.WRAP_CONTENT
                attributes = l
            }
            // Inflated with a null parent, so the root's own layout params are dropped. The window
            // width and height set above govern the size instead.
            val view = LayoutInflater.from(p.mContext).inflate(R.layout.dialog_wechat_boy_add_girl, null)
            p.view = view
            // The dialog shares the Builder's Params object, so setters called on the Builder
            // later change what the next show() binds.
            dialog.p = p
            dialog.setContentView(view)
            dialog.setCanceledOnTouchOutside(p.canCancel)
            dialog.setCancelable(p.canCancel)
            return dialog
        }
    }

    interface Callback {
        fun onAddClick()
    }
}

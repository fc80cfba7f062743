/*
 * Shows a prompt when an IM message reports that someone wants the user's WeChat. It displays
 * their avatar, their nickname and the reward for accepting. tryShow skips messages whose user
 * memberId equals the current user's id, and attaches the dialog to the top activity, doing
 * nothing when there is none. Builder stores the message in Params and wires up the view, and
 * show() binds it. Accept and refuse both send the message's boyWechatInviteId to the shared
 * WechatStateRepository and then dismiss.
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
import com.rendalia.tianmi.basic.Activities
import com.rendalia.tianmi.bean.IMWechatStateInfo
import com.rendalia.tianmi.main.addwechat.WechatStateRepository
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.getString
import com.rendalia.tianmi.tools.others.getTransformCropCircle
import com.rendalia.tianmi.tools.others.loadThumbnails
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.setOnClickCallback

class WechatGirlReceivedDialog private constructor(context: Context, theme: Int) : Dialog(context, theme) {
    companion object {
        fun tryShow(data: IMWechatStateInfo) {
            // 不是自己
            val memberId = data.user?.memberId
            // A null memberId counts as not self, so such a message still shows the dialog.
            val isSelf = memberId != null && memberId == self().id
            if (!isSelf) {
                log("WechatBoyAddGirlDialog tryShow by im $data")
                // A Dialog needs an activity window for its context. Without a top activity the
                // message is dropped and not queued.
                val activity = Activities.get().top ?: return
                Builder(activity)
                    .set(data)
                    .create()
                    .show()
            }
        }
    }

    private var p: Params? = null
    override fun show() {
        super.show()
        p?.view?.findViewById<View?>(R.id.accept)?.setOnClickCallback {
            // dismiss runs even when boyWechatInviteId is null and no request is sent. The same
            // applies to refuse below.
            requestAccepted()
            dismiss()
        }
        p?.view?.findViewById<TextView?>(R.id.refuse)?.setOnClickCallback {
            requestRefuse()
            dismiss()
        }
        p?.view?.findViewById<ImageView?>(R.id.avatar)?.apply {
            loadThumbnails(
                p?.data?.user?.profilePicture,
                dpToPx(92),
                transformation = getTransformCropCircle()
            )
        }
        p?.view?.findViewById<TextView?>(R.id.info)?.apply {
            text = String.format(
                getString(R.string._add_wechat_boy_request),
                p?.data?.user?.nickName ?: "对方"
            )
        }
        p?.view?.findViewById<TextView?>(R.id.willGetMoney)?.apply {
            text = String.format(
                getString(R.string._add_wechat_accepted_get_money),
                p?.data?.reword.toString()
            )
        }
    }

    private class Params {
        var data: IMWechatStateInfo? = null
        /**
         * A constant false, so neither back press nor an outside touch closes the dialog. Only the
         * accept or refuse buttons dismiss it.
         */
        val canCancel = false
        lateinit var mContext: Context
        var view: View? = null
    }

    class Builder(context: Context) {
        private val p = Params()
        init {
            p.mContext = context
        }
        fun set(data: IMWechatStateInfo): Builder {
            p.data = data
            return this
        }
        fun show() {
            create().show()
        }
        fun create(): WechatGirlReceivedDialog {
            val dialog = WechatGirlReceivedDialog(p.mContext, R.style.Theme_Light_NoTitle_Dialog)
            val density = p.mContext.resources.displayMetrics.density
            // Density is rounded to whole pixels and multiplied by 40 for each side below, so
            // density 2.0 gives 80px.
            val padding = (density + 0.5f).toInt()
            dialog.window?.apply {
                decorView.setPadding(padding*40, 0, padding*40, 0)
                val l = attributes
                l.width = WindowManager.LayoutParams.MATCH_PARENT
                l.height = WindowManager.LayoutParams.WRAP_CONTENT
                attributes = l
            }
            val view = LayoutInflater.from(p.mContext).inflate(R.layout.dialog_wechat_girl_received, null)
            p.view = view
            // Params reaches the dialog only here, so show() binds nothing on an instance that did
            // not come from create().
            dialog.p = p
            dialog.setContentView(view)
            dialog.setCanceledOnTouchOutside(p.canCancel)
            dialog.setCancelable(p.canCancel)
            return dialog
        }
    }

    private fun requestAccepted() {
        // If data or its invite id is null, this returns without sending any request.
        val boyWechatInviteId = p?.data?.boyWechatInviteId ?: return
        WechatStateRepository.get().requestAccept(boyWechatInviteId)
    }

    private fun requestRefuse() {
        val boyWechatInviteId = p?.data?.boyWechatInviteId ?: return
        WechatStateRepository.get().requestRefuse(boyWechatInviteId)
    }
}

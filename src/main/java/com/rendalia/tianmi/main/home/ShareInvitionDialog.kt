package com.rendalia.tianmi.main.home

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.ShareInvitationBean
import com.rendalia.tianmi.tools.others.showToast

/**
 * 邀请好友: the invitation code and link; "copy" puts the link on the clipboard. Nothing shows
 * without the invitation data or a live host.
 */
class ShareInvitionDialog(private val context: Context) {

    fun show(bean: ShareInvitationBean?, activity: Activity?) {
        if (bean == null || activity == null || activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setTitle(R.string.home_share_invite_title)
            .setMessage(context.getString(R.string.home_share_invite_content, bean.invitationCode ?: "", bean.shareLinkUrl))
            .setPositiveButton(R.string.home_share_invite_copy) { _, _ ->
                (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                    .setPrimaryClip(ClipData.newPlainText("invite", bean.shareLinkUrl))
                showToast(R.string.home_share_invite_copied)
            }
            .setNegativeButton(R.string.home_share_invite_cancel, null)
            .show()
    }
}

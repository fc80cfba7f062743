/*
 * Holds an activity and a live item so a share button can start sharing later. Invoking it passes
 * both unchanged to ShareHelper.shareLive.
 */
package com.rendalia.tianmi.main.see.video.menus

import androidx.fragment.app.FragmentActivity

import com.rendalia.tianmi.bean.studio.info.LiveItemBean
import com.rendalia.tianmi.main.helperassists.shares.ShareHelper

/**
 * 视频分享按钮回调
 *
 * @property context FragmentActivity
 * @property info LiveItemBean
 */
internal class LiveAudiencePanelFragmentShowShareDialogClosure(
    val context: FragmentActivity,
    val info: LiveItemBean
) : () -> Unit {
    override fun invoke() {
        ShareHelper.shareLive(context, info)
    }

}

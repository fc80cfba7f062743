/*
 * Adds a turntable entry to the chat extension panel, with a selector icon and a fixed title.
 * Clicking it opens LotteryPanDialogFragment for the current conversation as a child dialog of the
 * hosting fragment.
 */
package com.rendalia.tianmi.main.yole.extension

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.rendalia.tianmi.R
import com.rendalia.tianmi.main.see.video.lottery.ui.LotteryPanDialogFragment
import com.rendalia.tianmi.tools.others.appContext

import io.rong.imkit.RongExtension
import io.rong.imkit.plugin.IPluginModule

class TurntablePlugin : IPluginModule {
    override fun obtainDrawable(context: Context): Drawable? {
        return ContextCompat.getDrawable(appContext, R.drawable.ext_plugin_turntable_selector)
    }

    override fun onClick(fragment: Fragment, rongExtension: RongExtension) {
        (rongExtension.targetId).let {
            // The conversation's target id is parsed to an Int for newInstance, so a target id of
            // "10086" becomes 10086.
            LotteryPanDialogFragment.newInstance(it.toInt()).show(fragment.childFragmentManager)
        }
    }

    override fun obtainTitle(context: Context): String {
        return "转盘"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
    }
}

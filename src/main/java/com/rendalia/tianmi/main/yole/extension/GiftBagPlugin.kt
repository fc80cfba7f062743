/*
 * Adds a gift entry to the chat extension panel: a selector icon, a fixed title, and a click that
 * opens GiftDialogFragment.
 */
package com.rendalia.tianmi.main.yole.extension

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.rendalia.tianmi.R
import com.rendalia.tianmi.main.giftbag.GiftDialogFragment
import com.rendalia.tianmi.tools.others.appContext

import io.rong.imkit.RongExtension
import io.rong.imkit.plugin.IPluginModule

class GiftBagPlugin : IPluginModule {
    override fun obtainDrawable(context: Context): Drawable? {
        return ContextCompat.getDrawable(appContext, R.drawable.ext_plugin_gift_bag_selector)
    }

    override fun onClick(fragment: Fragment, rongExtension: RongExtension) {
        // Showing the dialog through childFragmentManager ties it to the conversation fragment
        // rather than to the activity.
        GiftDialogFragment.newInstance(1).show(fragment.childFragmentManager)
    }

    override fun obtainTitle(context: Context): String = "礼物"

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
    }
}

/*
 * Handles the result of a daily diamond claim. On errcode 0 it marks the claim as received and
 * refreshes the bonus info through the fragment's view model; otherwise it shows the server
 * message.
 */
package com.rendalia.tianmi.main.personal.noble

import android.view.View
import android.widget.TextView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.tools.others.showToast

internal class NobleFragmentHaveVipTipClosure1x1(
    private val fragment: NobleFragment
) : (ApiResult<*>) -> Unit {
    override fun invoke(it: ApiResult<*>) {
        if (it.errcode == 0) {
            fragment.run {
                // Requires the fragment's view to exist; if view is null, the !! throws a
                // NullPointerException.
                view?.findViewById<TextView>(R.id.txtFreeReceiveDot)!!.visibility = View.GONE
                view?.findViewById<TextView>(R.id.txtFreeReceive)!!.text = getString(R.string.txt_vip_received_diamond_today)
                viewModel.getDiamondBonusInfo()
            }
        } else {
            showToast(it.msg)
        }
    }
}

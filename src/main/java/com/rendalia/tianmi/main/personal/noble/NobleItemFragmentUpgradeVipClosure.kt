/*
 * Runs when upgrade-day data arrives. It formats the expireTime, then shows a confirmation dialog
 * that names the chosen badge and that date. Continue purchases the captured vipDetail through
 * fragment.buyVip, and Cancel performs no action.
 */
package com.rendalia.tianmi.main.personal.noble

import android.content.Context
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.consumption.vip.UpgradeDayBean
import com.rendalia.tianmi.bean.consumption.vip.VipDetailBean
import com.rendalia.tianmi.tools.convert.UserInfoUtils
import com.rendalia.tianmi.widgets.dialog.AlertDialog

internal class NobleItemFragmentUpgradeVipClosure(
    private val context: Context,
    private val fragment: NobleItemFragment,
    private val vipDetail: VipDetailBean
) : (UpgradeDayBean) -> Unit {
    override fun invoke(it: UpgradeDayBean) {
        // The expireTime is formatted with the year-month-day pattern for display in the message.
        val date = UserInfoUtils.getDate(it.expireTime, "yyyy-MM-dd")
        // badgeName and date are passed to the format string in that order, so txt_noble_upgrade
        // must consume them in that order.
        AlertDialog.Builder(context)
            .setTitle(fragment.getString(R.string.upgrade_noble))
            .setMessage(String.format(fragment.getString(R.string.txt_noble_upgrade), vipDetail.badgeName, date))
            .setPositiveButton(fragment.getString(R.string.mContinue)) { dialog, which ->
                fragment.buyVip(vipDetail)
            }
            .setNegativeButton(fragment.getString(R.string.cancel)) { dialog, which ->
            }
            .show()
    }
}

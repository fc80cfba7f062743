/*
 * Handles the outcome of buying a room top card for the exposure card dialog. On errcode 0 it
 * posts a text notice and then the encrypted payload to the room channel, hides the buy panel,
 * shows the success panel and lowers the locally cached balance. On errcode 4005 it closes the
 * dialog and opens the wallet screen. Any other code only shows the server message as a toast.
 */
package com.rendalia.tianmi.main.see.video.bgcard

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.bean.studio.audio.EncryptedInfo
import com.rendalia.tianmi.main.personal.account.AppUserViewModel
import com.rendalia.tianmi.main.personal.account.BalanceOperation
import com.rendalia.tianmi.main.see.msg.core.IMSender
import com.rendalia.tianmi.main.wallet.WalletFunctionActivity
import com.rendalia.tianmi.tools.others.showToast

internal class LiveExposureCardDialogFragmentOnViewCreatedClosure1x1(private val fragment: LiveExposureCardDialogFragment) : (ApiResult<EncryptedInfo>) -> Unit {

    override fun invoke(it: ApiResult<EncryptedInfo>) {
        if (it.errcode == 0) {
            IMSender.sendChannelMessage(fragment.roomNo, fragment.getString(R.string.txt_roomtopcard_used_im), contentColor = "#FEE001")
            IMSender.sendChannelEncryptedMessage(fragment.roomNo, it.data)
            fragment.view!!.findViewById<ConstraintLayout>(R.id.conExposureCardBuy).visibility = View.GONE
            fragment.view!!.findViewById<ConstraintLayout>(R.id.conExposureCardBuySuccess).visibility = View.VISIBLE
            // The comparison is strict: with balance 100 and price 30 the balance is reset to 70,
            // but with balance 100 and price 100 it is left unchanged.
            if (fragment.currentBalance > fragment.topCardDiscountPrice) {
                AppUserViewModel.get().updateBalance(BalanceOperation.RESET, fragment.currentBalance - fragment.topCardDiscountPrice)
            }
        } else if (it.errcode == 4005) {
            // Not enough balance: open the wallet
            fragment.dismissAllowingStateLoss()
            WalletFunctionActivity.start(fragment.requireContext(),0, "FROM_EXPOSURE_CARD")
        } else {
            showToast(it.msg)
        }
    }
}

/*
 * Handles an ApiResult for the member detail dialog. Error code 4005 opens the wallet screen with
 * "FROM_BUY_VIP" and closes the dialog. Any other code shows the server message and sets the
 * member's state back to true through the view model.
 */
package com.rendalia.tianmi.main.see.video.rooms.people

import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.main.wallet.WalletFunctionActivity
import com.rendalia.tianmi.tools.others.showToast

internal class LiveMemberDetail3DialogFragmentInitialViewsClosure3x1x1(private val fragment: LiveMemberDetail3DialogFragment) :
    (ApiResult<*>) -> Unit {

    override fun invoke(it: ApiResult<*>) {
        if (it.errcode == 4005) {  //需/无权购买会员
            // Returns before navigating when the fragment has no activity, since requireContext
            // would throw then.
            if (fragment.activity?.supportFragmentManager == null) return
            WalletFunctionActivity.start(
                fragment.requireContext(),
                0,
                "FROM_BUY_VIP"
            )
            fragment.dismissAllowingStateLoss()
        } else {
            showToast(it.msg)
            //否则保持大神状态
            fragment.viewModel.updateDaShanState(fragment.roomNo, fragment.memberId, true)
        }
    }
}

package com.rendalia.tianmi.main.see.video

import com.rendalia.tianmi.R
import com.rendalia.tianmi.main.personal.account.util.LoginUtils
import com.rendalia.tianmi.tools.others.showToast

/**
 * Shows the ban notice as a toast and logs the user out, then finishes the fragment's activity;
 * the finish is skipped when there is no activity.
 */
internal class LiveAdminFragmentImHandlerOnForceUnderLoginClosure1x1(
    private val fragment: LiveAdminFragment
) : () -> Unit {
    override fun invoke() {
        showToast(R.string.ban_infor)
        LoginUtils.logout()
        fragment.activity?.finish()
    }
}

/*
 * Callback that takes an optional share-invitation result, closes the fragment's loading dialog,
 * then shows a share dialog built on the clicked view's context.
 */
package com.rendalia.tianmi.main.home.profile

import android.view.View
import com.rendalia.tianmi.bean.ShareInvitationBean
import com.rendalia.tianmi.main.home.ShareInvitionDialog

internal class ProfileBoyFragmentInitialViewsClosure10x1(private val fragment: ProfileBoyFragment, private val view: View) : Function1<ShareInvitationBean?, Unit> {
    override fun invoke(bean: ShareInvitationBean?) {
        // bean goes on to the dialog as is, even when null.
        fragment.loadingDialog.dismiss()
        ShareInvitionDialog(view.context).show(bean, fragment.activity)
    }
}

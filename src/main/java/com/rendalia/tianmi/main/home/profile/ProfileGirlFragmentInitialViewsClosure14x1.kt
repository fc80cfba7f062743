/*
 * Callback that receives a possibly null ShareInvitationBean, closes the loading dialog it was
 * built with, and then shows a ShareInvitionDialog for that bean.
 */
package com.rendalia.tianmi.main.home.profile

import android.view.View
import com.rendalia.tianmi.bean.ShareInvitationBean
import com.rendalia.tianmi.main.home.ShareInvitionDialog
import com.rendalia.tianmi.widgets.dialog.loading.LoadingDialog

internal class ProfileGirlFragmentInitialViewsClosure14x1(
    private val loadingDialog: LoadingDialog,
    private val view: View,
    private val fragment: ProfileGirlFragment
) : (ShareInvitationBean?) -> Unit {
    override fun invoke(bean: ShareInvitationBean?) {
        // The loading dialog is dismissed first, so it does not stay on screen behind the share
        // dialog.
        loadingDialog.dismiss()
        ShareInvitionDialog(view.context).show(bean, fragment.activity)
    }
}

/*
 * When invoked, requests the link fee through the view model, then shows a pay tip dialog for it,
 * handing requestLinkApply over as the dialog's callback.
 */
package com.rendalia.tianmi.main.see.video.links

import android.view.View

internal class LinkMic1DialogFragmentInitialViewsClosure1x2(private val fragment: LinkMic1DialogFragment, private val view: View) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.reqLinkFee(
            fragment,
            view.context,
        ) {
            fragment.showPayTipDialog(it) { fragment.requestLinkApply() }
        }
    }
}

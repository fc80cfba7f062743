/*
 * Increments the fragment's downloadTimes and shows a toast. It then resets the progress, the
 * downloading flag, both buttons and the progress bar, and from the third increment on it also
 * calls openBrowser.
 */
package com.rendalia.tianmi.main.home.updateversion

import android.view.View
import com.rendalia.tianmi.tools.others.showToast

internal class UpdateAppVersionDialogFragmentDownloadClosure1x1x3(val fragment: UpdateAppVersionDialogFragment) :
    () -> Unit {

    override fun invoke() {
        fragment.downloadTimes++

        showToast("\u4E0B\u8F7Dapk\u6587\u4EF6\u5931\u8D25")

        fragment.downingProgress = 0
        fragment.isDownload = false
        fragment.binding.txtVersionUpdateCancel.isEnabled = true
        fragment.binding.txtVersionUpdateConfirm.isEnabled = true
        fragment.binding.progressBar.visibility = View.GONE

        if (fragment.downloadTimes >= 3) {
            fragment.openBrowser()
        }
    }
}

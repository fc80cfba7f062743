/*
 * Resets the fragment's download state: the progress count and downloading flag are cleared, both
 * buttons are re-enabled and the progress bar is hidden. The file is then passed to installAPK.
 */
package com.rendalia.tianmi.main.home.updateversion

import android.view.View
import java.io.File

internal class UpdateAppVersionDialogFragmentDownloadClosure1x1x1(val fragment: UpdateAppVersionDialogFragment, val file: File) :
    () -> Unit {

    override fun invoke() {
        fragment.downingProgress = 0
        fragment.isDownload = false
        fragment.binding.txtVersionUpdateCancel.isEnabled = true
        fragment.binding.txtVersionUpdateConfirm.isEnabled = true
        fragment.binding.progressBar.visibility = View.GONE

        fragment.installAPK(file)
    }
}

package com.rendalia.tianmi.main.home.updateversion

internal class UpdateAppVersionDialogFragmentDownloadClosure1x1x2(
    val fragment: UpdateAppVersionDialogFragment,
    val downLoadSize: Int,
    val totalSize: Int
) : () -> Unit {

    /**
     * Applies one progress report and locks both buttons while the download runs.
     */
    override fun invoke() {
        fragment.binding.txtVersionUpdateCancel.isEnabled = false
        fragment.binding.txtVersionUpdateConfirm.isEnabled = false
        fragment.downingProgress += downLoadSize
        // Progress is the accumulated downloaded size over the total, scaled to percent; 512 of 2048 gives 25.
        // A zero total divides to infinity or NaN.
        val fl = (fragment.downingProgress.toFloat() / totalSize.toFloat()) * 100.0f
        fragment.binding.progressBar.progress = fl.toInt()
        fragment.isDownload = true
    }
}

/*
 * Click handler that gates the cover video screen on self().realPersonStatus. When the status
 * equals exactly 2, it shows a fixed toast and opens nothing; any other value starts
 * FemaleVideoActivity.
 */
package com.rendalia.tianmi.main.home.profile

import android.view.View
import com.rendalia.tianmi.main.personal.covervideo.FemaleVideoActivity
import com.rendalia.tianmi.tools.others.showToast
import com.rendalia.tianmi.tools.others.self

internal object ProfileGirlFragmentInitialViewsClosure12 : (View) -> Unit {
    override fun invoke(view: View) {
        if (self().realPersonStatus == 2) {
            showToast("真人认证审核中，暂不能上传封面视频")
        } else {
            FemaleVideoActivity.start(view.context)
        }
    }
}

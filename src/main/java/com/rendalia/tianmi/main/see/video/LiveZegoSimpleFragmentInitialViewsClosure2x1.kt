/*
 * Reacts to a status code for the beauty component by updating the fragment's view; the file
 * argument is never read. Code 100 starts the Zego preview on the realSelfRender texture view.
 * Codes -1 and 101 both show the faceuLoading spinner, a toast and a debug log, and 101 also
 * re-downloads the Faceu asset. A null or any other code does nothing.
 */
package com.rendalia.tianmi.main.see.video

import android.view.TextureView
import android.view.View
import android.widget.ProgressBar
import com.rendalia.seek.sound.tools.download.AssetsHelper
import com.rendalia.tianmi.R
import com.rendalia.tianmi.main.see.basic.zego.ZegoLiveManager
import com.rendalia.tianmi.tools.logger.DebugLog
import com.rendalia.tianmi.tools.others.showToast
import java.io.File

internal class LiveZegoSimpleFragmentInitialViewsClosure2x1(
    private val fragment: LiveZegoSimpleFragment
) : Function2<Int?, File?, Unit> {
    override fun invoke(integer: Int?, file: File?) {
        if (integer == null || integer != -1) {
            if (integer == null || integer != 100) {
                if (integer != null && integer == 101) {
                    fragment.getView()?.findViewById<ProgressBar>(R.id.faceuLoading)?.visibility = View.VISIBLE
                    showToast("美颜组件正在初始化")
                    DebugLog.d("下载 校验失败 美颜组件正在初始化中,请稍候..")
                    AssetsHelper.reDownLoadAsset("Faceu")
                }
            } else {
                fragment.getView()?.findViewById<TextureView>(R.id.realSelfRender)?.let { ZegoLiveManager.get().startPreview(it) }
            }
        } else {
            fragment.getView()?.findViewById<ProgressBar>(R.id.faceuLoading)?.visibility = View.VISIBLE
            showToast("美颜组件正在初始化")
            DebugLog.d("下载 美颜组件正在初始化中,请稍候..")
        }
    }
}

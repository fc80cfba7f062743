/*
 * Lets the streamer pick a room cover: the tapped button id selects album or camera, AlbumUtils
 * handles selection and upload, the chosen file is previewed in the avatar view, and the uploaded
 * result becomes the fragment's roomImageUrl and is saved under ANCHOR_COVER.
 */
package com.rendalia.tianmi.main.see.video

import android.widget.ImageView
import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.rendalia.tianmi.R
import com.rendalia.tianmi.main.personal.others.AlbumUtils
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.others.SharedPreferencesUtils

import java.io.File

internal class LivePrepareFragmentRequestLiveCoverClosure(private val context: FragmentActivity,
                                                          private val fragment: LivePrepareFragment
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        // Any id other than the two buttons falls back to type 1, the same as the album button.
        val type = when (it) {
            R.id.btn_album -> 1//相册
            R.id.btn_camera -> 2//相机
            else -> 1
        }
        AlbumUtils.init(type, context, true, 400, 400, false, object : AlbumUtils.OnSelectCallback {
            override fun selectSuccess(file: File) {
                // Shows the local file before the upload finishes; skipped silently when the
                // fragment has no view.
                fragment.view?.findViewById<ImageView>(R.id.avatar)?.let { Glide.with(it).load(file).into(it) }
            }

            override fun uploadSuccess(file: String) {

                analytics("ChangeCoverSuc")
                // Once the screen's view is gone (the user left) only the cover is kept.
                fragment.view?.findViewById<ImageView>(R.id.avatar)?.let { Glide.with(it).load(file).into(it) }
                fragment.roomImageUrl = file
                //更新封面
                SharedPreferencesUtils.getInstance().putString("ANCHOR_COVER", fragment.roomImageUrl)
            }
        })
    }
}

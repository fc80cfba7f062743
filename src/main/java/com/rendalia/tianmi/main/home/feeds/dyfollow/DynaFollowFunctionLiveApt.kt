/*
 * BaseQuickAdapter for the horizontal strip of followed users' live rooms, one cell per
 * LiveItemBean with the owner's nickname and circular avatar. Every cell is drawn as live: the
 * live wave is shown, the media wave hidden and the live frame drawable applied. Avatar taps are
 * reported as child clicks, which DynaFollowFunctionLiveVH handles.
 */
package com.rendalia.tianmi.main.home.feeds.dyfollow

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.studio.info.LiveItemBean
import com.rendalia.tianmi.main.home.feeds.tools.WaveView
import com.rendalia.tianmi.tools.ImageCached
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.others.getDrawable
import com.rendalia.tianmi.tools.others.load

class DynaFollowFunctionLiveApt(data: MutableList<LiveItemBean>) :
    BaseQuickAdapter<LiveItemBean, BaseViewHolder>(
        R.layout.item_dynamic_follow_live,
        data
    ) {
    private val TYPE_LIVE = 1
    override fun convert(helper: BaseViewHolder, item: LiveItemBean) {
        val viewLive = helper.getView<WaveView>(R.id.wave_view_live)
        val viewMedia = helper.getView<WaveView>(R.id.wave_view_media)
        val tvNickName = helper.getView<TextView>(R.id.tvNickName)
        val iv = helper.getView<ImageView>(R.id.iv)
        val ivPhoto = helper.getView<ImageView>(R.id.frame)
        viewLive.visibility = View.VISIBLE
        viewMedia.visibility = View.GONE
        ivPhoto.background = getDrawable(R.mipmap.img_dynamic_live_frame)
        tvNickName.text = item.roomOwnerNickName
        // The thumbnail is requested at 50dp converted to pixels and cropped to a circle.
        iv.load(ImageCached.thumbnail(item.roomOwnerProfilePicture, ImageCached.dp2px(50)), transformation = Injections.transformCropCircle)
        // Tapping a wave's center toggles only that wave; each bind replaces the previous
        // listener.
        viewLive.setOnCenterWaveClickListener {
            viewLive.toggle()
        }
        viewMedia.setOnCenterWaveClickListener {
            viewMedia.toggle()
        }
        helper.addOnClickListener(R.id.iv)
    }

}

/*
 * Shows one cover in the picker grid, with its image, a play marker for videos and a check icon
 * drawn from checkStatus. A tap on the check icon sends CLICK_COVER_SET and the bean to the
 * adapter's callback. A tap on the image opens a video or photo viewer. The item's context is cast
 * to ChatUpCoverListActivity, so the holder only works inside that screen.
 */
package com.rendalia.tianmi.main.chatup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.chatup.ChatUpCoverBean
import com.rendalia.tianmi.databinding.ChatupCoverItemBinding
import com.rendalia.tianmi.tools.ViewUtil
import com.rendalia.tianmi.pub.PhotoViewerActivity
import com.rendalia.tianmi.widgets.pub.VideoViewerActivity
import androidx.recyclerview.widget.RecyclerView

class ChatUpCoverItemViewHolder(
        parent: ViewGroup,
        private val callback: (String, Any?) -> Unit,
        private val binding: ChatupCoverItemBinding = ChatupCoverItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: ChatUpCoverBean) {

        ViewUtil.load(binding.coverImage, data.coverUrl)

        // A coverType of 1 marks a video, and any other value is treated as a picture, the same
        // split the image click uses below.
        binding.coverStart.visibility = if (data.coverType == 1) View.VISIBLE else View.GONE

        if (data.checkStatus) {
            binding.coverCheck.setImageResource(R.mipmap.icon_pic_checked)
        } else {
            binding.coverCheck.setImageResource(R.mipmap.icon_pic_uncheck)
        }

        // The listener is set again on every bind, so a recycled view always reports the bean it
        // shows now.
        binding.coverCheck.setOnClickListener {

            callback.invoke(ChatUpCoverListActivity.CLICK_COVER_SET, data)

        }

        binding.coverImage.setOnClickListener {

            // The transition name is built from the clicked view's string form and set before the
            // view is handed to the viewer.
            it.transitionName = "transition$it"

            if (data.coverType == 1) {
                // 视频
                VideoViewerActivity.to(it.context as ChatUpCoverListActivity, it, data.coverUrl!!, data.coverUrl, data.width, data.height)
            } else {
                // 图片
                PhotoViewerActivity.to(
                        it.context as ChatUpCoverListActivity, it,
                        PhotoViewerActivity.Photo(data.coverUrl!!, data.coverUrl))
            }
        }

    }

}

/*
 * Renders one comment row under a dynamic's details and reports taps to a caller-supplied callback
 * as a string event name plus the comment. bind stores the DynamicComment in itemView.tag, and
 * every listener reads it back from there, so bind must run before taps are handled. The body text
 * is built as a Spanny, with a colored "回复 name" prefix for replies, then passed through
 * EmotionHelper at 0.8 scale. viewType picks one of four rounded background shapes.
 */
package com.rendalia.tianmi.main.dynamic.details

import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.circle.DynamicComment
import com.rendalia.tianmi.databinding.ItemDynamicDetailsCommentBinding
import com.rendalia.tianmi.main.letter.panel.EmotionHelper
import com.rendalia.tianmi.tools.TimeDateUtil
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.tools.ViewUtil
import com.rendalia.tianmi.widgets.Spanny

/**
 * The callback receives an event name such as "DETAILS_HEAD_CHILD_CLICK", plus the bound comment
 * or null.
 */
class DynamicDetailsCommentViewHolder(parent: ViewGroup, private val callback: (String, Any?) -> Unit,
                                      private val binding: ItemDynamicDetailsCommentBinding =
                                          ItemDynamicDetailsCommentBinding.inflate(
                                              LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root) {
    init {
        // 头像、昵称点击事件
        ViewUtil.setOnClickCallback(binding.imgDynamicDetailsCommentOne) { callback.invoke("DETAILS_HEAD_CHILD_CLICK", itemView.tag as? DynamicComment) }
        ViewUtil.setOnClickCallback(binding.txtDynamicDetailsCommentNameOne) { callback.invoke("DETAILS_HEAD_CHILD_CLICK", itemView.tag as? DynamicComment) }
        // A tap on the content is a reply, while a long press on the same view is a delete,
        // handled by onLongClickListener.
        ViewUtil.setOnClickCallback(binding.txtDynamicDetailsCommentContentOne) { callback.invoke("DETAILS_COMMENT_REPLY_CLICK", itemView.tag as? DynamicComment) }
    }

    fun bind(item: DynamicComment) {

        // This must be set before anything else, because the click and long-click listeners look
        // up the comment through the tag.
        itemView.tag = item

        binding.imgDynamicDetailsCommentOne.bind(item.profilePicture, item.headframeUrl, Util.dpToPx(31))

        binding.txtDynamicDetailsCommentNameOne.text = item.commentMemberNickName

        // The elapsed time is measured from the clock at bind time and stays fixed until the row
        // is bound again.
        binding.txtDynamicDetailsCommentTimeOne.text =
            TimeDateUtil.testPassedTime(System.currentTimeMillis(), item.createTime)

        // For a reply, the text reads, for example, "回复 X hi": the prefix and content in #777777
        // and the target name in #939393.
        if (!TextUtils.isEmpty(item.toCommentMemberNickName)) {
            val spanny = Spanny()
            spanny.append("回复", ForegroundColorSpan(Util.getColor("#777777")))
            spanny.append(
                " " + item.toCommentMemberNickName,
                ForegroundColorSpan(Util.getColor("#939393"))
            )
            spanny.append(
                " " + item.commentContent,
                ForegroundColorSpan(Util.getColor("#777777"))
            )

            // Emotion replacement runs after the color spans are added.
            binding.txtDynamicDetailsCommentContentOne.text = EmotionHelper.replaceEmotionToDrawable(
                spanny,
                binding.txtDynamicDetailsCommentContentOne.context,
                scale = 0.8f
            )
        } else {
            val spanny = Spanny(item.commentContent)

            binding.txtDynamicDetailsCommentContentOne.text = EmotionHelper.replaceEmotionToDrawable(
                spanny,
                binding.txtDynamicDetailsCommentContentOne.context,
                scale = 0.8f
            )
        }

        binding.txtDynamicDetailsCommentContentOne.setOnLongClickListener(onLongClickListener)

        // Values 0 to 3 choose the normal, top, bottom or plain shape; any other value keeps the
        // row's current background.
        when (item.viewType) {
            0 ->
                binding.conDynamicDetailsComment.background = Util.getDrawable(R.drawable.shape_f6f7f8_5_normal)
            1 ->
                binding.conDynamicDetailsComment.background = Util.getDrawable(R.drawable.shape_f6f7f8_5_top)
            2 ->
                binding.conDynamicDetailsComment.background = Util.getDrawable(R.drawable.shape_f6f7f8_5_bottom)
            3 ->
                binding.conDynamicDetailsComment.background = Util.getDrawable(R.drawable.shape_f6f7f8_5)
        }
    }

    /**
     * Returning true consumes the long press, so no click follows it. Only the content view's id
     * triggers the delete event.
     */
    private val onLongClickListener = View.OnLongClickListener {
        when (it?.id ?: 0) {
            R.id.txtDynamicDetailsCommentContentOne -> {
                val bean = itemView.tag as DynamicComment
                callback.invoke("DETAILS_COMMENT_DELETE_ONLONGCLICK", bean)
            }
        }

        true
    }
}

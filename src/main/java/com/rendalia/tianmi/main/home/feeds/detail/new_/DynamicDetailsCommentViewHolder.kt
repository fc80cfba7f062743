/*
 * Binds one comment row of the detail list: avatar, nickname, relative time, reply-styled content
 * and a position-dependent background, and reports taps through callback. Click listeners are
 * attached once in init, while bind stores the comment in itemView.tag; the activity and the
 * long-press listener read the comment from that tag, so it is always the most recently bound
 * comment. Avatar and name taps send DETAILS_HEAD_CHILD_CLICK, a content tap sends
 * DETAILS_COMMENT_REPLY_CLICK, and a long press on the content sends
 * DETAILS_COMMENT_DELETE_ONLONGCLICK with the comment itself.
 */
package com.rendalia.tianmi.main.home.feeds.detail.new_

import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.circle.DynamicComment
import com.rendalia.tianmi.widgets.Spanny
import com.rendalia.tianmi.tools.ImageCached
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.convert.TimeUtils
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.getColor
import com.rendalia.tianmi.tools.others.getDrawable
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.setOnClickCallback

import kotlinx.android.extensions.LayoutContainer

open class DynamicDetailsCommentViewHolder(override val containerView: View, private val callback: (action: String, data: Any?) -> Unit) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    init {
        itemView.setOnClickCallback { }

        // Avatar and name send the same action with itemView, so the activity opens the
        // commenter's profile from the tag.
        containerView.findViewById<View>(R.id.imgDynamicDetailsCommentOne).setOnClickCallback { callback(DETAILS_HEAD_CHILD_CLICK, itemView) }

        containerView.findViewById<View>(R.id.txtDynamicDetailsCommentNameOne).setOnClickCallback { callback(DETAILS_HEAD_CHILD_CLICK, itemView) }

        containerView.findViewById<View>(R.id.txtDynamicDetailsCommentContentOne).setOnClickCallback { callback(DETAILS_COMMENT_REPLY_CLICK, itemView) }
    }

    fun bind(item: DynamicComment) {

        // Set first because every listener and the activity cast this tag back to DynamicComment.
        itemView.tag = item

        // Loads a thumbnail sized to 31dp and cropped to a circle.
        containerView.findViewById<ImageView>(R.id.imgDynamicDetailsCommentOne).load(ImageCached.thumbnail(item.profilePicture, dpToPx(31)), transformationWrapper = Injections.transformCropCircle)

        containerView.findViewById<TextView>(R.id.txtDynamicDetailsCommentNameOne).text = item.commentMemberNickName

        // The relative time is computed against the current clock only at bind time, so it does
        // not refresh while the row stays on screen.
        containerView.findViewById<TextView>(R.id.txtDynamicDetailsCommentTimeOne).text = TimeUtils.testPassedTime(System.currentTimeMillis(), item.createTime)


        // TextUtils.isEmpty treats null and "" alike. When a reply target exists, the text becomes
        // the reply prefix, a space, the target's nickname and then the content, with the nickname
        // colored differently from the prefix and content.
        if (!TextUtils.isEmpty(item.toCommentMemberNickName)) {
            val spanny = Spanny()

            spanny.append("回复", ForegroundColorSpan(getColor("#7B7B7B")))
            spanny.append(" " + item.toCommentMemberNickName, ForegroundColorSpan(getColor("#323333")))
            spanny.append(" " + item.commentContent, ForegroundColorSpan(getColor("#7B7B7B")))

            containerView.findViewById<TextView>(R.id.txtDynamicDetailsCommentContentOne).text = spanny
        } else {
            containerView.findViewById<TextView>(R.id.txtDynamicDetailsCommentContentOne).text = item.commentContent
        }

        // Re-attached on every bind, but it is the same listener instance each time.
        containerView.findViewById<TextView>(R.id.txtDynamicDetailsCommentContentOne).setOnLongClickListener(onLongClickListener)

        // Values 0 to 3 each pick one of four rounded background shapes; any other value leaves
        // the background from the holder's previous use.
        when (item.viewType) {
            0 -> {
                containerView.findViewById<ConstraintLayout>(R.id.conDynamicDetailsComment).background = getDrawable(R.drawable.shape_f6f7f8_8_normal)
            }
            1 -> {
                containerView.findViewById<ConstraintLayout>(R.id.conDynamicDetailsComment).background = getDrawable(R.drawable.shape_f6f7f8_8_top)
            }
            2 -> {
                containerView.findViewById<ConstraintLayout>(R.id.conDynamicDetailsComment).background = getDrawable(R.drawable.shape_f6f7f8_8_bottom)
            }
            3 -> {
                containerView.findViewById<ConstraintLayout>(R.id.conDynamicDetailsComment).background = getDrawable(R.drawable.shape_f6f7f8_8)
            }
        }
    }

    /**
     * Handles only the content view's id, yet returns true for any view, so every long press it
     * receives is consumed. A consumed long press also keeps the content's reply click from firing
     * on release.
     */
    private val onLongClickListener = View.OnLongClickListener { v ->
        when (v?.id) {
            R.id.txtDynamicDetailsCommentContentOne -> {
                val bean = itemView.tag as DynamicComment
                callback(DETAILS_COMMENT_DELETE_ONLONGCLICK, bean)
            }
        }
        true
    }
}

/*
 * Shows, inside a post card, who liked the post and up to three of its comments, each with avatar,
 * nickname, content and relative time. bind stores the item in a field that the click handlers
 * registered in init read at tap time, so they always act on the most recently bound item. Tapping
 * a comment row opens a reply input that posts through DynamicHelper. Long-pressing a row offers
 * deletion only for the current user's own comments. Tapping an avatar opens that commenter's
 * profile, and the whole view collapses when there is nothing to show.
 */
package com.rendalia.tianmi.main.dynamic.widgets

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.rendalia.tianmi.basic.InputActivity
import com.rendalia.tianmi.basic.api.api2
import com.rendalia.tianmi.bean.circle.DynamicComment
import com.rendalia.tianmi.bean.circle.DynamicItemBean
import com.rendalia.tianmi.databinding.LayDynamicCommentsBinding
import com.rendalia.tianmi.main.dynamic.DynamicHelper
import com.rendalia.tianmi.main.personal.profile.userinfo.UserInfoNewActivity
import com.rendalia.tianmi.tools.TimeDateUtil
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.tools.ViewUtil.Companion.setOnClickCallback
import com.rendalia.tianmi.widgets.dialog.SheetDialog

//动态中心 评论中三条
class DynamicCommentsLayout @JvmOverloads constructor(context: Context,
                                                       attrs: AttributeSet?=null)
    : ConstraintLayout(context, attrs) {

    /**
     * Inflating with this as parent attaches the layout's views directly as children of this
     * ConstraintLayout.
     */
    private val binding = LayDynamicCommentsBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Stays null until bind runs, so any tap before then finds an empty list and does nothing.
     */
    private var data: DynamicItemBean? = null

    init {
        // Lets clickable spans in the praise text receive taps; without it they render but ignore
        // clicks.
        binding.praiseInfo.movementMethod = LinkMovementMethod.getInstance()

        // Each handler re-reads the bound item's full list and checks its size, so a row whose
        // index has no comment ignores the tap.
        binding.layComment1.setOnClickCallback {
            val comments = data?.commentTopThreeList ?: emptyList()
            if (comments.isNotEmpty()) reply(comments[0])
        }
        binding.layComment2.setOnClickCallback {
            val comments = data?.commentTopThreeList ?: emptyList()
            if (comments.size > 1) reply(comments[1])
        }
        binding.layComment3.setOnClickCallback {
            val comments = data?.commentTopThreeList ?: emptyList()
            if (comments.size > 2) reply(comments[2])
        }

        // Returning true consumes the long press, so the click callback does not also fire and
        // open a reply.
        binding.layComment1.setOnLongClickListener {
            val comments = data?.commentTopThreeList ?: emptyList()
            if (comments.isNotEmpty()) delete(comments[0])
            true
        }
        binding.layComment2.setOnLongClickListener {
            val comments = data?.commentTopThreeList ?: emptyList()
            if (comments.size > 1) delete(comments[1])
            true
        }
        binding.layComment3.setOnLongClickListener {
            val comments = data?.commentTopThreeList ?: emptyList()
            if (comments.size > 2) delete(comments[2])
            true
        }

        binding.avatar1.setOnClickCallback {
            val comments = data?.commentTopThreeList ?: emptyList()
            if (comments.isNotEmpty())
                UserInfoNewActivity.start(it.context, comments[0].memberId)
        }
        binding.avatar2.setOnClickCallback {
            val comments = data?.commentTopThreeList ?: emptyList()
            if (comments.size > 1)
                UserInfoNewActivity.start(it.context, comments[1].memberId)
        }
        binding.avatar3.setOnClickCallback {
            val comments = data?.commentTopThreeList ?: emptyList()
            if (comments.size > 2)
                UserInfoNewActivity.start(it.context, comments[2].memberId)
        }
    }

    /**
     * With details true the comment list is treated as empty, so only the like line can appear and
     * the comment count link is hidden.
     */
    fun bind(item: DynamicItemBean, details: Boolean = false){
        data = item
        val praiseMemberInfos = item.praiseMemberInfos ?: emptyList()
        val commentTopThreeList = if(details) emptyList()
        else item.commentTopThreeList ?: emptyList()

        // For example, no likes and a null comment list hides the whole panel and skips all row
        // updates below.
        if(praiseMemberInfos.isEmpty() && commentTopThreeList.isEmpty()){
            visibility = GONE
            return
        }
        visibility = VISIBLE

        // The divider only separates the two sections, so it shows only when likes and comments
        // are both present.
        binding.line.visibility =
            if(praiseMemberInfos.isNotEmpty() && commentTopThreeList.isNotEmpty()) VISIBLE
            else GONE

        if(praiseMemberInfos.isNotEmpty()) {
            binding.praiseInfo.visibility = VISIBLE
            binding.praiseInfo.text = item.praiseSpan
        }else{
            binding.praiseInfo.visibility = GONE
        }

        binding.count.text = "查看${item.dynamicCommentNum}条评论 >"

        // Shown only when more comments exist than the three rows can hold: a count of 5 shows
        // "查看5条评论 >", while 3 hides it.
        binding.count.visibility =
            if(details) GONE
            else if(item.dynamicCommentNum > 3) VISIBLE
            else GONE

        val comment1 = commentTopThreeList.firstOrNull()
        if(comment1 != null) {
            binding.layComment1.visibility = VISIBLE
            binding.avatar1.bind(
                comment1.profilePicture,
                comment1.headframeUrl,
                Util.dpToPx(31)
            )
            binding.nickname1.text = comment1.commentMemberNickName
            // The text comes from the item-level field rather than from comment1, so that field
            // must follow the same order as commentTopThreeList.
            binding.content1.text = item.emojiFirstComment
            // Relative time is computed against the current clock at bind time and is not
            // refreshed until bind runs again.
            binding.time1.text = TimeDateUtil.testPassedTime(System.currentTimeMillis(), comment1.createTime)
        }else{
            binding.layComment1.visibility = GONE
        }

        // Index-guarded rather than getOrNull, with the same effect: a list of one comment leaves
        // rows two and three hidden.
        val comment2 = if(commentTopThreeList.size > 1) commentTopThreeList[1] else null
        if(comment2 != null) {
            binding.layComment2.visibility = VISIBLE
            binding.avatar2.bind(
                comment2.profilePicture,
                comment2.headframeUrl,
                Util.dpToPx(31)
            )
            binding.nickname2.text = comment2.commentMemberNickName
            binding.content2.text = item.emojiSecondComment
            binding.time2.text = TimeDateUtil.testPassedTime(System.currentTimeMillis(), comment2.createTime)
        }else{
            binding.layComment2.visibility = GONE
        }

        val comment3 = if(commentTopThreeList.size > 2) commentTopThreeList[2] else null
        if(comment3 != null) {
            binding.layComment3.visibility = VISIBLE
            binding.avatar3.bind(
                comment3.profilePicture,
                comment3.headframeUrl,
                Util.dpToPx(31)
            )
            binding.nickname3.text = comment3.commentMemberNickName
            binding.content3.text = item.emojiThirdComment
            binding.time3.text = TimeDateUtil.testPassedTime(System.currentTimeMillis(), comment3.createTime)
        }else{
            binding.layComment3.visibility = GONE
        }
    }

    /**
     * Both the bound item and the comment must be present, otherwise no input screen opens.
     */
    private fun reply(comment: DynamicComment?){
        val dynamic = data ?: return
        comment ?: return
        InputActivity.start(context, true,
        48,
            "回复 ${comment.commentMemberNickName}", "",
            false, false,
            object : InputActivity.InputListener {
                override fun onInput(inputText: CharSequence) {
                    // Uses the item captured when the reply started, so rebinding this view while
                    // the input is open does not redirect the reply to another post.
                    DynamicHelper.requestComment(context, api2,
                        dynamic.dynamicId,
                        2,
                        inputText.toString(),
                        comment.id)
                }
            })
    }

    /**
     * Deletion is offered only for comments whose memberId matches the logged-in user; other long
     * presses are consumed silently.
     */
    private fun delete(comment: DynamicComment?){
        if(comment == null) return
        if(comment.memberId != Util.self().id) return
        // The delete call takes the post id from the comment itself, not from the bound item; the
        // cancel entry just closes the sheet.
        SheetDialog.Builder(context)
            .addMenu("删除") { _, _ ->
                DynamicHelper.requestDeleteComment(comment, comment.dynamicId)
            }
            .addMenu("取消") { _, _ ->

            }
            .create().show()
    }

}

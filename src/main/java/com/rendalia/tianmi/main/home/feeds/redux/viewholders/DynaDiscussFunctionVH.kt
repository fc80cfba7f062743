/*
 * Binds one DynamicComment into a comment row of a post's detail view, and reports every tap
 * through the callback as a string key plus the comment or null. bind fills in the avatar, service
 * badge, time, name, gender background and comment text. The text becomes a colored reply line
 * from getCommentSpannableStr when a reply-to nickname is present. Listeners are set again on
 * every bind, so each closure captures the comment now shown. The comment is also stored as the
 * tag of cl_content, but only for the viewer's own comments or when the viewer's superMember is 1.
 */
package com.rendalia.tianmi.main.home.feeds.redux.viewholders

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.circle.DynamicComment
import com.rendalia.tianmi.main.home.feeds.tools.GenderHelper
import com.rendalia.tianmi.tools.convert.TimeDateUtils
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.widgets.CustomHeadImageView
import kotlinx.android.extensions.LayoutContainer

/**
 * Its length is part of the span offsets in getCommentSpannableStr, so changing this text moves
 * the color boundaries with it.
 */
const val COMMENT_SEPRATOR = ": "

//动态详情评论
class DynaDiscussFunctionVH(
        override val containerView: View,
        private val callback: (String, Any?) -> Unit
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    fun bind(item: DynamicComment) {
        // A long press asks for deletion only on the viewer's own comment. Returning false leaves
        // the long press unconsumed in either case.
        containerView.setOnLongClickListener {
            if (item.memberId == self().id) {
                callback.invoke("ITME_CLICK_COMMENT_ITEM_DELETE", item)
            }
            false
        }
        containerView.findViewById<CustomHeadImageView>(R.id.iv_head).set(item.profilePicture, item.headframeUrl, 42.dpToPx())
        // The badge is shown only for a comment where customerService is 1 and hidden otherwise,
        // so a recycled holder does not keep it from an earlier comment.
        if (item.customerService == 1) {
            containerView.findViewById<ImageView>(R.id.imgv_custom_service).visibility = View.VISIBLE
        } else {
            containerView.findViewById<ImageView>(R.id.imgv_custom_service).visibility = View.GONE
        }
        containerView.findViewById<TextView>(R.id.tv_time).text = TimeDateUtils.getDate(item.createTime)
        // TextUtils.isEmpty is true for both null and empty text, so the !! below runs only on a
        // non-empty nickname. Otherwise the plain content is shown.
        if (!TextUtils.isEmpty(item.toCommentMemberNickName)) {
            containerView.findViewById<TextView>(R.id.tv_comment).text = getCommentSpannableStr(item.toCommentMemberNickName!!, item.commentContent)
        } else {
            containerView.findViewById<TextView>(R.id.tv_comment).text = item.commentContent
        }
        containerView.findViewById<TextView>(R.id.tv_name).text = item.commentMemberNickName
        containerView.findViewById<ImageView>(R.id.tv_sex_age).setBackgroundResource(GenderHelper.getSexBgResource(item.commentMemberSex, item.age > 0))

        containerView.findViewById<TextView>(R.id.tv_comment).setOnClickCallback {
            callback.invoke("ITME_CLICK_COMMENT", item)
        }

        // A tap on cl_root sends the empty event with null. The text tap above carries the comment
        // instead.
        containerView.findViewById<View>(R.id.cl_root).setOnClickCallback {
            callback.invoke("ITEM_CLICK_COMMENT_EMPTY", null)
        }
        // Both branches are needed: clearing the tag keeps a recycled row from still exposing an
        // earlier comment.
        if(item.memberId == self().id || self().superMember == 1){
            containerView.findViewById<ConstraintLayout>(R.id.cl_content).tag = item
        }else{
            containerView.findViewById<ConstraintLayout>(R.id.cl_content).tag = null
        }

        containerView.findViewById<View>(R.id.cl_delete).setOnClickCallback{
            // A hidden comment sends the same empty event as a root tap rather than a delete
            // request.
            if(item.isHide ){
                callback.invoke("ITEM_CLICK_COMMENT_EMPTY", null)
            }else{
                callback.invoke("ITME_CLICK_COMMENT_ITEM_DELETE", item)
            }
        }


        containerView.findViewById<CustomHeadImageView>(R.id.iv_head).setOnClickCallback {
            callback.invoke("ITEM_CLICK_COMMENT_HEAD",item)
        }
    }

    private fun setSvgaImageView(url: String?) {
        if (url?.isNotEmpty() == true) {
            containerView.findViewById<CustomHeadImageView>(R.id.iv_head).layoutParams?.let {
                if (it is ViewGroup.MarginLayoutParams) {
                    it.width = 60.dpToPx()
                    it.height = 60.dpToPx()
                }
            }
        } else {
            containerView.findViewById<CustomHeadImageView>(R.id.iv_head).layoutParams?.let {
                if (it is ViewGroup.MarginLayoutParams) {
                    it.width = 40.dpToPx()
                    it.height = 40.dpToPx()
                }
            }
        }
    }

    /**
     * Builds the reply label, toName, the separator and the content into one string, then colors
     * three ranges: the label, the name with its separator, and the content to the end. For a
     * two-character label and toName "Amy", the ranges are 0–2, 2–7 and 7 to the end.
     */
    private fun getCommentSpannableStr(toName: String, content: String?): SpannableString {
        val hf = containerView.context.getString(R.string.reply)
        val str = hf + toName + COMMENT_SEPRATOR + content
        val styleStr = SpannableString(str)
        val hfSpan = ForegroundColorSpan(Color.parseColor("#4d000000"))
        styleStr.setSpan(hfSpan, 0, hf.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val nameSpan = ForegroundColorSpan(Color.parseColor("#F4781D"))
        styleStr.setSpan(nameSpan, hf.length, hf.length + toName.length + COMMENT_SEPRATOR.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val contentSpan = ForegroundColorSpan(Color.parseColor("#1A1A1A"))
        // EXCLUSIVE_INCLUSIVE lets text inserted at the end take the content color as well.
        styleStr.setSpan(contentSpan, hf.length + toName.length + COMMENT_SEPRATOR.length, str.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        return styleStr
    }
}

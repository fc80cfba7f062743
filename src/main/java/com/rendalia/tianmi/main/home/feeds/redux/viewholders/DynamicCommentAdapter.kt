/*
 * BaseQuickAdapter inflates item_dynamic_details_comment for each DynamicComment and calls
 * convert. convert puts the commenter's nickname and the content into tv_conent as one string in
 * two colors.
 */
package com.rendalia.tianmi.main.home.feeds.redux.viewholders

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.circle.DynamicComment

class DynamicCommentAdapter(  )

    : BaseQuickAdapter<DynamicComment, BaseViewHolder>(R.layout.item_dynamic_details_comment) {


    override fun convert(helper: BaseViewHolder, item: DynamicComment) {
        helper.setText(R.id.tv_conent, getSpannableStr(item.commentMemberNickName, item.commentContent))
    }


    private fun getSpannableStr(name: String, content: String?): SpannableString {
        val str = name + "  " + content
        val styleStr = SpannableString(str)
        val nameSpan = ForegroundColorSpan(Color.parseColor("#1A1A1A"))
        styleStr.setSpan(nameSpan, 0, name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val contentSpan = ForegroundColorSpan(Color.parseColor("#666666"))
        // The offset name.length + 2 skips the two spaces joined in above. For name "Li" and
        // content "hi" the string is "Li  hi", colored 0–2 and 4–6.
        styleStr.setSpan(contentSpan, name.length+2, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return styleStr
    }
}

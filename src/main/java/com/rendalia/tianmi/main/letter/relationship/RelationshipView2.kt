/*
 * A title-bar text with the other member's nickname and intimacy, hidden until set() gets details
 * that allow it.
 */
package com.rendalia.tianmi.main.letter.relationship

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.rendalia.tianmi.bean.conversation.PrivateDetailBean

/**
 * The intimacy with the chat's other member, in the title bar; shown only when the details say so
 * (showIntimacy 1).
 */
class RelationshipView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    init {
        visibility = GONE
    }

    fun set(data: PrivateDetailBean?, memberId: Int) {
        // Both must hold: showIntimacy is 1 and the details are for this memberId. Null details,
        // or details for another member, hide the view.
        visibility = if (data?.showIntimacy == 1 && data.memberId == memberId) VISIBLE else GONE
        // The text is set even while hidden. Null details give null text, and a missing nickname
        // or intimacy shows as empty or 0.
        text = data?.let { "${it.nickName ?: ""} 亲密度 ${it.intimacy ?: 0}" }
    }
}

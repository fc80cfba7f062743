/*
 * Routes each incoming invitation on the UI thread to one of two child views by its autoApply
 * flag. It drops the invitation when the layout is not attached at that point.
 */
package com.rendalia.tianmi.main.fateinvite.topnew

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.rendalia.tianmi.bean.fateinvite.FateInviteTopInfo
import com.rendalia.tianmi.databinding.LayoutFateInviteTopNewBinding
import com.rendalia.tianmi.tools.others.runOnUIThread

class FateInviteTopNewLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    private val binding = LayoutFateInviteTopNewBinding.inflate(LayoutInflater.from(context), this)

    fun addFateInviteInfo(info: FateInviteTopInfo) {
        runOnUIThread {
            if (!isAttachedToWindow) {
                return@runOnUIThread
            }

            // autoApply 1 goes to the auto-order queue; any other value goes to the other
            // invitation view.
            if (info.autoApply == 1) {
                binding.fateAutoView.addFateInviteInfo(info)
            } else {
                binding.fateInviteView.addFateInviteTopInfo(info)
            }
        }
    }
}

/*
 * Wraps the fate-invite help layout in a popup with a transparent background. Because it is
 * focusable and outside-touchable, a tap outside the popup dismisses it.
 */
package com.rendalia.tianmi.main.fateinvite

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.PopupWindow
import com.rendalia.tianmi.databinding.PopupWindowFateInviteHelpBinding

class FateInviteHelpPopupWindow(private val context: Context) : PopupWindow(context, null, 0){
    private val binding = PopupWindowFateInviteHelpBinding.inflate(LayoutInflater.from(context))

    init {
        contentView = binding.root
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isFocusable = true
        isOutsideTouchable = true
    }


}

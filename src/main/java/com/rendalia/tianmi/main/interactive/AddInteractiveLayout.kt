/*
 * Custom view that inflates its layout into itself during construction and exposes the resulting
 * binding as a public field, so the owning dialog wires the panel's buttons directly.
 */
package com.rendalia.tianmi.main.interactive

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.rendalia.tianmi.databinding.LayoutAddInteractiveBinding

/**
 * The "add an interaction" panel of InteractiveDialog: pick a talent and the gift that asks for it.
 */
class AddInteractiveLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    val binding = LayoutAddInteractiveBinding.inflate(LayoutInflater.from(context), this)
}

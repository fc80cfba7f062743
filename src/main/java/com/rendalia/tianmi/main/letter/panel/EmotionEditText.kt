package com.rendalia.tianmi.main.letter.panel

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** The text input of the emoji panels (emoji are typed as characters). */
class EmotionEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs) {
    // An EditText always holds an Editable; callers read it as one, as from a plain EditText.
    override fun getText(): Editable = super.getText()!!
}

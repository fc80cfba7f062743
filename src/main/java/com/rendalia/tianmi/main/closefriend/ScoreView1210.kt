package com.rendalia.tianmi.main.closefriend

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The intimacy score shown on a conversation or a recommended user.
 */
class ScoreView1210 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs)

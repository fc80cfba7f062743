/*
 * Text view that always reports itself focused, so marquee text keeps scrolling without real
 * focus.
 */
package com.rendalia.tianmi.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class TextMarqueeView : AppCompatTextView {
  /**
   * Each constructor throws a NullPointerException on a null context before calling super.
   */
  constructor(context: Context?) : super(context!!)

  constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

  constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr)

  // always report focus so the marquee keeps scrolling
  override fun isFocused(): Boolean {
    return true;
  }

}

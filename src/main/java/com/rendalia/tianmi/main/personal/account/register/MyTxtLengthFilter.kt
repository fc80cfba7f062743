/*
 * Extends the platform length filter and shows a toast naming the limit whenever the parent filter
 * changes the edit.
 */
package com.rendalia.tianmi.main.personal.account.register

import android.content.Context
import android.text.InputFilter
import com.rendalia.tianmi.tools.others.showToast

/**
 * Keeps at most max characters and says so when input is cut.
 */
class MyTxtLengthFilter(private val max: Int, context: Context) : InputFilter.LengthFilter(max) {
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: android.text.Spanned?, dstart: Int, dend: Int): CharSequence? {
        val result = super.filter(source, start, end, dest, dstart, dend)
        // The parent returns null to keep input unchanged. Example: with max 16 and 15 characters
        // present, pasting three returns one character, so the toast shows.
        if (result != null) showToast("最多输入${max}个字符")
        return result
    }
}

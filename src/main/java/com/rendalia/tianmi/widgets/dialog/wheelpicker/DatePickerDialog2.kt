/*
 * Builds a month-picker dialog entirely in code. The Builder keeps one optional callback. create()
 * builds the dialog through the private constructor and puts two NumberPicker wheels above a
 * confirm text. A tap on confirm reads the wheels at that moment, closes the dialog, then passes
 * the values on.
 */
package com.rendalia.tianmi.widgets.dialog.wheelpicker

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import java.util.Calendar

/**
 * Picks a month: a year wheel (the last five years) and a month wheel, starting at this month; the
 * confirm gives {year, month} as texts, the month in two digits ("2024", "03").
 */
class DatePickerDialog2 private constructor(context: Context) : Dialog(context) {

    class Builder(private val context: Context?) {
        /**
         * Read only when confirm is tapped, so a listener set after create() still applies; left
         * null, the tap only closes the dialog.
         */
        private var listener: ((Array<String>) -> Unit)? = null

        fun setOnDateSelectedListener(listener: (Array<String>) -> Unit) = apply { this.listener = listener }

        fun create(): DatePickerDialog2 {
            // Without a context, create() throws IllegalStateException instead of building
            // anything.
            val ctx = context ?: throw IllegalStateException("no context")
            val dialog = DatePickerDialog2(ctx)
            val now = Calendar.getInstance()
            val thisYear = now.get(Calendar.YEAR)
            val year = NumberPicker(ctx).apply {
                // Five years ending at this one; in 2024 the wheel runs 2020–2024, so no later
                // year can be picked.
                minValue = thisYear - 4
                maxValue = thisYear
                value = thisYear
            }
            val month = NumberPicker(ctx).apply {
                minValue = 1
                maxValue = 12
                // Calendar.MONTH counts from 0, so March (2) becomes 3 on the 1..12 wheel.
                value = now.get(Calendar.MONTH) + 1
            }
            val wheels = LinearLayout(ctx).apply {
                gravity = Gravity.CENTER
                addView(year)
                addView(month)
            }
            val confirm = TextView(ctx).apply {
                text = "确定"
                gravity = Gravity.CENTER
                textSize = 16f
                setPadding(0, 30, 0, 30)
                setOnClickListener {
                    dialog.dismiss()
                    // The month is zero-padded (3 gives "03") and the year is left as is; the
                    // dialog is dismissed before the callback runs.
                    listener?.invoke(arrayOf(year.value.toString(), "%02d".format(month.value)))
                }
            }
            val root = LinearLayout(ctx).apply {
                orientation = LinearLayout.VERTICAL
                setBackgroundColor(Color.WHITE)
                addView(wheels)
                addView(confirm)
            }
            dialog.setContentView(root)
            return dialog
        }
    }
}

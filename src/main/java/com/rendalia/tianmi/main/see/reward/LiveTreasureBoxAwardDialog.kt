/*
 * Shows a dialog announcing a treasure box award. Builder collects the cancel flag, the super-box
 * flag and the box data into one Params object, then create() makes the dialog, sizes its window,
 * inflates the layout and fills the views from those values. Views are filled once, during
 * create(), so every setter must be called before create() or show().
 */
package com.rendalia.tianmi.main.see.reward

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.studio.treasure.BoxDtoBean
import com.rendalia.tianmi.tools.ImageCached
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.setOnClickCallback

class LiveTreasureBoxAwardDialog private constructor(context: Context, themeID: Int) :
    Dialog(context, themeID) {
    /**
     * Assigned only by Builder.create(), after the views have already been filled from the same
     * Params.
     */
    private lateinit var params: Params

    /**
     * hasShadow is a val and is always true; the other fields start with defaults until the
     * Builder setters change them.
     */
    private class Params {
        val hasShadow: Boolean = true
        lateinit var mContext: Context
        var canCancel: Boolean = true
        var superBox: Boolean = false
        var data: BoxDtoBean? = null
    }

    /**
     * The Builder keeps one Params instance, so every dialog created from the same Builder reads
     * and stores that same object.
     */
    class Builder(context: Context) {
        private val p = Params().also {
            it.mContext = context
        }

        fun setCancelable(cc: Boolean): Builder {
            p.canCancel = cc
            return this
        }

        fun setSuperBox(superBox: Boolean): Builder {
            p.superBox = superBox
            return this
        }

        fun setData(data: BoxDtoBean): Builder {
            p.data = data;
            return this
        }

        fun create(): LiveTreasureBoxAwardDialog {
            val dialog = LiveTreasureBoxAwardDialog(p.mContext, R.style.Theme_Light_NoTitle_Dialog)
            // The density is rounded to the nearest whole number, e.g. 2.75 + 0.5 = 3.25 → 3,
            // which gives 120 px of side padding around the full-width window.
            val scale = (p.mContext.resources.displayMetrics.density + 0.5f).toInt()
            val padding = scale * 40
            val window = dialog.window
            // If the dialog has no window, the sizing step is skipped.
            window?.let { win ->
                win.decorView.setPadding(padding, 0, padding, 0)
                val layoutParams = win.attributes
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                win.attributes = layoutParams
            }
            val contentView = LayoutInflater.from(p.mContext)
                .inflate(R.layout.dialog_treasure_box_award, null)
            // Views are filled from p before setContentView, so later setter calls do not change
            // this dialog.
            initialViews(contentView, dialog)
            dialog.setContentView(contentView)
            dialog.params = p
            // One flag controls both cancelling by touching outside the dialog and cancelling with
            // the back key.
            dialog.setCanceledOnTouchOutside(p.canCancel)
            dialog.setCancelable(p.canCancel)
            return dialog
        }

        private fun initialViews(content: View, dialog: Dialog) {
            val ivClose = content.findViewById<View>(R.id.iv_close)
            val ivTreasureBox = content.findViewById<ImageView>(R.id.iv_treasure)
            val tvCount = content.findViewById<TextView>(R.id.tv_count)
            val tvHint = content.findViewById<TextView>(R.id.tv_hint)


            ivClose.setOnClickCallback {
                dialog.dismiss()
            }

            // If there is no data, luckLevel falls back to 0, and 0 goes to the else branch of
            // getTreasureBoxIcon, which is the level-3 icon.
            val giftCover = getTreasureBoxIcon(p.data?.luckLevel ?: 0)
            ivTreasureBox.setImageResource(giftCover)

            // The box icon is set first, then load is called with a thumbnail of the first gift's
            // image at a size of 141 dp.
            ivTreasureBox.load(
                ImageCached.thumbnail(
                    p.data?.giftList?.firstOrNull()?.giftImg, ImageCached.dp2px(141)
                )
            )
            tvCount.text = "X${p.data?.giftList?.firstOrNull()?.num}"
            // A super box gets a fixed message; otherwise the luck level is formatted into
            // treasure_congratulation2.
            tvHint.text = if (p.superBox) {
                p.mContext.getString(R.string.treasure_congratulation3)
            } else {
                p.mContext.getString(R.string.treasure_congratulation2, p.data?.luckLevel ?: 0)
            }

        }

        /**
         * Every call builds and shows a new dialog.
         */
        fun show() {
            create().show()
        }

        /**
         * Levels 1 and 2 get their own icons and Int.MAX_VALUE gets the super icon; every other
         * value, including 0 and 3, gets the level-3 icon.
         */
        private fun getTreasureBoxIcon(level: Int): Int {
            return when (level) {
                1 -> R.mipmap.img_gold_coin_level1_big
                2 -> R.mipmap.img_gold_coin_level2_big
                Int.MAX_VALUE -> R.mipmap.img_gold_coin_super
                else -> R.mipmap.img_gold_coin_level3_big
            }
        }
    }

}

/*
 * Builds a dialog that lists one-key chat-up candidates in a three-column grid with every
 * candidate preselected. Its send button is disabled while nothing is selected. Builder collects
 * the data and callback into Params. create() sizes the window, inflates the layout and wires the
 * views, and show() creates the dialog and then shows it. Pressing send passes the current
 * selection to the callback and dismisses the dialog.
 */
package com.rendalia.tianmi.main.chatup.onekey

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.chatup.ChatupOneKeyInfo
import com.rendalia.tianmi.bean.chatup.ChatupOneKeyUserInfo

class OneKeyChatupDialog private constructor(context: Context, themeResId: Int) :
    Dialog(context, themeResId) {

    private class Params {
        lateinit var mContext: Context
        /**
         * Fixed at true, so create() always lets the dialog be cancelled by back press and by
         * touching outside it.
         */
        val canCancel = true
        var data: ChatupOneKeyInfo? = null
        var callback: Callback? = null
    }

    class Builder(context: Context) {

        private val p = Params()

        @Suppress("unused")
        fun setData(data: ChatupOneKeyInfo): Builder {
            p.data = data
            return this
        }

        @Suppress("unused")
        fun setCallback(callback: Callback): Builder {
            p.callback = callback
            return this
        }

        fun show() {
            create().show()
        }

        init {
            p.mContext = context
        }

        private fun initialViews(
            view: View,
            dialog: OneKeyChatupDialog
        ) {
            val okView = view.findViewById<TextView>(R.id.send)
            val layoutManager = GridLayoutManager(view.context, 3)
            val adapter = OneKeyChatupAdapter()
            val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
            recyclerView.layoutManager = layoutManager
            recyclerView.itemAnimator = null
            recyclerView.adapter = adapter
            // Sets the send button's enabled state, background and label from the adapter's
            // current selection. It runs once after loading and again from the adapter listener
            // after each row tap.
            val updateSentView: () -> Unit = {
                val selection = adapter.selected
                okView.isEnabled = selection.isNotEmpty()
                okView.setBackgroundResource(if (okView.isEnabled) R.drawable.ripple_red_button else R.drawable.shape_cdced4_30)
                okView.text = "免费搭讪"
            }

            adapter.setListener { tag, obj ->
                updateSentView()
            }
            // Every member is marked selected by mutating the data objects themselves. With no
            // data or a null member list, the adapter stays empty and the button starts disabled.
            val dataList = p.data?.memberList
            dataList?.forEach {
                it.selected = true
            }
            adapter.set(dataList)
            updateSentView()
            okView.setOnClickListener {
                // The selection is read at click time, so it reflects the toggles made in the
                // rows.
                val selection = adapter.selected
                p.callback?.onClick(selection)
                dialog.dismiss()
            }
        }

        fun create(): OneKeyChatupDialog {
            val dialog = OneKeyChatupDialog(p.mContext, R.style.Theme_Light_NoTitle_Dialog)
            // Rounds density to a whole number of pixels per unit. For example, density 2.75 gives
            // 3, so the side padding below is 108 px.
            val margin = (p.mContext.resources.displayMetrics.density + 0.5f).toInt()

            val window = dialog.window
            window?.let {
                val decorView = it.decorView
                val margin36px = margin * 36
                decorView.setPadding(margin36px, 0, margin36px, 0)
                val lp = it.attributes
                lp.width = WindowManager.LayoutParams.MATCH_PARENT
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT
                it.attributes = lp
            }

            val layoutView = LayoutInflater.from(p.mContext)
                .inflate(R.layout.dialog_one_key_chatup, null)
            // The views are wired on the inflated view before it becomes the dialog's content.
            initialViews(layoutView, dialog)
            dialog.setContentView(layoutView)
            dialog.setCanceledOnTouchOutside(p.canCancel)
            dialog.setCancelable(p.canCancel)
            return dialog
        }
    }

    interface Callback {
        fun onClick(user: List<ChatupOneKeyUserInfo>)
    }
}

/*
 * Shows a small drop-down list of two fixed labels under an anchor view and reports which label
 * the user tapped. Builder keeps a callback, and create inflates the layout, wraps it in a
 * focusable PopupWindow and fills a vertical RecyclerView through
 * GameHistorySelectPopWindowAdapter. Each row's view holder sends a "SELECT_ITEM_CLICK" action
 * with its position and label. The listener in create passes that Pair to the callback and then
 * closes the popup. The row whose position equals selectedPosition is drawn in a highlight color.
 */
package com.rendalia.tianmi.main.game

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.adapters.BaseAdapter
import com.rendalia.tianmi.databinding.HistorySelectPopwindowItemBinding
import com.rendalia.tianmi.tools.Util

class GameHistorySelectPopWindow {

    /**
     * Only Builder.create sets this, so on an instance made any other way show and dismiss do
     * nothing.
     */
    private var popWindow: PopupWindow? = null

    class Builder(val context: Context) {

        private var callback: ((Pair<Int, String>) -> Unit)? = null

        /**
         * The listener in create reads callback only when a row is tapped, so a callback set after
         * create still takes effect on that popup.
         */
        fun setCallback(callback: ((Pair<Int, String>) -> Unit)?): Builder {
            this.callback = callback
            return this
        }

        /**
         * Builds a new popup on every call, so the highlight always matches the selectedPosition
         * passed here.
         */
        fun show(selectedPosition: Int, anchor: View) {
            create(selectedPosition).show(anchor)
        }

        fun create(selectedPosition: Int): GameHistorySelectPopWindow {

            val popWindowView = LayoutInflater.from(context)
                .inflate(R.layout.history_select_popwindow, null)

            val popupWindow = PopupWindow(
                popWindowView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            )
            popupWindow.isTouchable = true
            popupWindow.isOutsideTouchable = true
            // A background drawable, here one without a bitmap that draws nothing, lets
            // isOutsideTouchable dismiss the window on older platform versions without showing any
            // background.
            popupWindow.setBackgroundDrawable(BitmapDrawable(context.resources, null as Bitmap?))

            val popWindow = GameHistorySelectPopWindow()
            popWindow.popWindow = popupWindow

            val recyclerView = popWindowView.findViewById<RecyclerView>(R.id.recyclerView)
            recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            val adapter = GameHistorySelectPopWindowAdapter(selectedPosition)
            recyclerView.adapter = adapter
            adapter.setListener { action, extra ->
                if ("SELECT_ITEM_CLICK" == action) {
                    // Unchecked cast that expects the Pair(position, label) built by the view
                    // holder; a null extra skips the callback but still closes the popup.
                    val data: Pair<Int, String>? = extra as Pair<Int, String>?
                    if (null != data) {
                        callback?.invoke(data)
                    }
                    popWindow.dismiss()
                }
            }

            return popWindow
        }
    }

    /**
     * selectedPosition is fixed when the adapter is created and only decides which row is
     * highlighted; tapping a row does not change it.
     */
    class GameHistorySelectPopWindowAdapter(var selectedPosition: Int) :
        BaseAdapter() {

        var dataList: MutableList<String> = mutableListOf("本月", "上月")

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is GameHistorySelectPopWindowViewHolder) {
                holder.bind(dataList[position], selectedPosition)
            }
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return GameHistorySelectPopWindowViewHolder(
                callback,
                parent
            )
        }
    }

    class GameHistorySelectPopWindowViewHolder(
        private val callback: (String, Any?) -> Unit,
        parent: ViewGroup,
        private val viewBing: HistorySelectPopwindowItemBinding =
            HistorySelectPopwindowItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
    ) : RecyclerView.ViewHolder(viewBing.root) {

        fun bind(data: String, selectedPosition: Int) {
            viewBing.itemName.text = data
            // The position is read when the tap happens, not at bind time, so the Pair carries the
            // row's current adapter position; tapping the second label sends Pair(1, that label).
            viewBing.itemName.setOnClickListener {
                callback(
                    "SELECT_ITEM_CLICK",
                    Pair(absoluteAdapterPosition, data)
                )
            }

            // With selectedPosition 0 only the first row gets the highlight color; a value outside
            // 0..1 leaves both rows in the default color.
            if (selectedPosition == absoluteAdapterPosition) {
                viewBing.itemName.setTextColor(Util.getColor("#F3CC37"))
            } else {
                viewBing.itemName.setTextColor(Util.getColor("#EEEBFB"))
            }
        }
    }

    fun dismiss() {
        // Skips the call when the popup was never created or is already closed, so a second
        // dismiss does nothing.
        if (null != popWindow && popWindow!!.isShowing) {
            popWindow!!.dismiss()
        }
    }

    fun show(anchor: View) {
        popWindow?.showAsDropDown(anchor)
    }
}

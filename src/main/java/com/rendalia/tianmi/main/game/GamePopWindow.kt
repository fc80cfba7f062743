/*
 * Builds and positions a small popup menu of two fixed text rows shown in a vertical RecyclerView.
 * Builder.create inflates the layout, wraps it in a focusable PopupWindow, wires up the adapter
 * and hands the window to a new GamePopWindow, whose show and dismiss then act on it. A tap on a
 * row goes from the view holder through the adapter's listener as a "GAME_ITEM_CLICK" action to
 * the Builder's callback, which receives the row's label.
 */
package com.rendalia.tianmi.main.game

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.adapters.BaseAdapter
import com.rendalia.tianmi.databinding.GamePopwindowItemBinding
import com.rendalia.tianmi.tools.Util

class GamePopWindow {

    /**
     * Only Builder.create sets this, and while it is null show and dismiss do nothing.
     */
    private var popWindow: PopupWindow? = null

    fun dismiss() {
        popWindow?.also {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    fun show(anchor: View) {
        popWindow?.also {
            // The anchor only supplies the window to attach to; the popup sits at the top-right
            // corner, 6dp in from the right and 41dp down.
            it.showAtLocation(
                anchor,
                Gravity.RIGHT or Gravity.TOP,
                Util.dpToPx(6),
                Util.dpToPx(41)
            )
        }
    }

    class GamePopWindowAdapter : BaseAdapter() {
        /**
         * The two fixed labels; their count also tells each holder which row is last.
         */
        var dataList: MutableList<String> =
            mutableListOf("大奖规则", "开奖记录")

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return GamePopWindowViewHolder(callback, parent)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is GamePopWindowViewHolder) {
                holder.bind(dataList[position], dataList.size)
            }
        }

        override fun getItemCount(): Int {
            return dataList.size
        }
    }

    class GamePopWindowViewHolder(
        private val callback: (String, Any?) -> Unit,
        parent: ViewGroup,
        private val viewBing: GamePopwindowItemBinding = GamePopwindowItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(viewBing.root) {

        fun bind(data: String, endPosition: Int) {
            // Hides the divider under the last row: with two labels, the row at position 1 gives 1
            // + 1 == 2 and loses its line, while row 0 keeps it.
            viewBing.itemLine.visibility = if (absoluteAdapterPosition + 1 == endPosition) {
                View.GONE
            } else {
                View.VISIBLE
            }

            viewBing.itemName.text = data
            viewBing.itemName.setOnClickListener {
                Tracker.onClick(it)
                // The label itself is sent as the data, and Builder.create casts it back to
                // String.
                callback.invoke("GAME_ITEM_CLICK",data)
            }
        }
    }

    class Builder(val context: Context) {
        private var callback: ((String) -> Unit)? = null

        fun setCallback(callback: ((String) -> Unit)?): Builder {
            this.callback = callback
            return this
        }

        fun show(anchor: View) {
            this.create().show(anchor)
        }

        fun create(): GamePopWindow {
            // Inflated with no parent, so the popup's WRAP_CONTENT values decide the size.
            val contentView = LayoutInflater.from(context).inflate(R.layout.game_popwindow, null)
            val popWindow = PopupWindow(contentView, WRAP_CONTENT, WRAP_CONTENT, true)
            popWindow.isTouchable = true
            popWindow.isOutsideTouchable = true
            // An empty bitmap drawable gives the popup a background with nothing drawn, for use
            // with isOutsideTouchable.
            popWindow.setBackgroundDrawable(
                BitmapDrawable(
                    context.resources,
                    null as Bitmap?
                )
            )
            val gamePopWindow = GamePopWindow()
            gamePopWindow.popWindow = popWindow

            val recyclerView = contentView.findViewById<RecyclerView>(R.id.recyclerView)
            recyclerView.layoutManager = LinearLayoutManager(
                context,
                RecyclerView.VERTICAL,
                false
            )
            val adapter = GamePopWindowAdapter()
            recyclerView.adapter = adapter
            // The callback field is read when a row is tapped, so a callback set after create
            // still takes effect; other actions are dropped.
            adapter.setListener { action, data ->
                if (action == "GAME_ITEM_CLICK"){
                    callback?.invoke(data as String)
                }
            }

            return gamePopWindow

        }
    }
}

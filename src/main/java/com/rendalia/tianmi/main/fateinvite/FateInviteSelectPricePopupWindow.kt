/*
 * Shows a drop-down list of per-minute prices under an anchor view and reports the price the user
 * taps. show stores the callback, opens the popup 2dp below the target, replaces datas and
 * refreshes the RecyclerView. Each row is a code-built TextView whose click sends datas at that
 * row's position to callback and then dismisses the popup. Rows are separated by a small bottom
 * offset from the item decoration, and a price of 0 is labelled as free instead of a per-minute
 * rate.
 */
package com.rendalia.tianmi.main.fateinvite

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.databinding.PopupWindowFateInviteSelectPriceBinding
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.tryCatchInvoke

class FateInviteSelectPricePopupWindow(private val context: Context): PopupWindow(context, null, 0) {

    private val binding = PopupWindowFateInviteSelectPriceBinding.inflate(LayoutInflater.from(context))
    /**
     * The adapter and every view holder read this list, and show replaces its contents on each
     * call.
     */
    val datas = arrayListOf<Int>()
    /**
     * The default does nothing. Each show call replaces it, and the row click handler reads the
     * current value.
     */
    var callback: (price: Int) -> Unit = {}

    init {
        contentView = binding.root
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isFocusable = true
        // Together with the non-null background, a focusable, outside-touchable popup closes when
        // the user touches outside it.
        isOutsideTouchable  = true

        binding.priceList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.priceList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            // 0.5dp divider, rounded to the nearest pixel
            private val padding = (TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                0.5F,
                context.resources.displayMetrics
            ) + 0.5F).toInt()
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Every row gets the offset, including the last one. At density 3 it is (1.5 +
                // 0.5).toInt() = 2px, and at density 2 it is (1.0 + 0.5).toInt() = 1px.
                outRect.bottom = padding
            }

        })
        // The adapter is attached once. Later show calls only change datas and notify it.
        binding.priceList.adapter = PriceAdapter()
    }

    fun show(target: View, priceList: List<Int>, callback: (price: Int) -> Unit) {
        this.callback = callback
        // The popup is shown before the list is filled. The notify call afterwards makes the rows
        // match priceList.
        showAsDropDown(target, 0, 2.dpToPx())
        datas.clear()
        datas.addAll(priceList)
        // The whole list was replaced, so every row is rebound.
        binding.priceList.adapter?.notifyDataSetChanged()
    }


    private inner class PriceAdapter: RecyclerView.Adapter<PriceViewHolder>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ) = PriceViewHolder()

        override fun onBindViewHolder(holder: PriceViewHolder, position: Int) {
            val price = datas[position]
            // For example, 0 shows "免费通话" and 15 shows "15甜豆/分钟".
            holder.textView.text = if (price == 0) "免费通话" else "${price}甜豆/分钟"
        }

        override fun getItemCount() = datas.size
    }

    /**
     * onCreateViewHolder passes no argument, so each row uses the default AppCompatTextView built
     * with the popup's context. As an inner class, it reaches datas, callback and dismiss.
     */
    inner class PriceViewHolder(val textView: TextView = AppCompatTextView(context)): RecyclerView.ViewHolder(textView) {

        init {
            textView.setTextColor(Color.WHITE)
            textView.gravity = Gravity.CENTER
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13F)
            textView.isFocusable = true
            textView.isClickable = true
            // Each row fills the list's width and has a fixed height of 36dp.
            textView.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                36.dpToPx()
            )
            textView.setOnClickListener {
                tryCatchInvoke {
                    // The position is read at click time, so the reported price is whatever datas
                    // holds for that row now. dismiss sits outside the tryCatchInvoke block.
                    callback(datas[bindingAdapterPosition])
                }
                dismiss()
            }
            textView.setBackgroundColor(0xFFFB716C.toInt())
        }
    }

}

/*
 * Shows a bottom-anchored, full-width dialog listing prize history, backed by two LiveData sources
 * on GameController. show() calls GameController.openPrizeHistory() and then registers two
 * observers. The loading observer toggles the progress view. The data observer passes each emitted
 * list to setData, which fills PrizeHistoryLevelAdapter and shows the empty text for an empty
 * list. dismiss() unregisters both observers before closing, so each show/dismiss pair must stay
 * matched.
 */
package com.rendalia.tianmi.main.game

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.bean.game.OpenHistoryBean
import com.rendalia.tianmi.databinding.PrizeHistoryDialogBinding
import com.rendalia.tianmi.tools.ViewUtil.Companion.setOnClickCallback

class PrizeHistoryDialog(context: Context) : AppCompatDialog(context, 0) {

    /**
     * Inflated with no parent, so its root carries no layout params until setContentView attaches
     * it to the dialog window.
     */
    private val binding = PrizeHistoryDialogBinding.inflate(LayoutInflater.from(context))

    private val prizeHistoryLevelAdapter by lazy {
        PrizeHistoryLevelAdapter()
    }

    /**
     * Held as a field so the exact instance passed to observeForever can later be passed to
     * removeObserver.
     */
    private val openPrizeLoadingObserver = Observer<LoadStatus> { loadStatus ->
        binding.loading.visibility = if (loadStatus.isLoading()) View.VISIBLE else View.GONE
    }

    /**
     * Like the loading observer, it must be one stable instance; a new lambda would not match in
     * removeObserver and would stay registered.
     */
    private val openPrizeHistoryDataObserver by lazy {
        Observer<List<OpenHistoryBean>> {
            setData(it)
        }
    }

    init {
        setWindowAttributes()
        setContentView(binding.root)
        setCancelable(true)

        initViews()
        initClick()
    }

    /**
     * Makes the dialog span the screen width at content height, pinned to the bottom. It has a
     * transparent background, no decor padding and no dimming behind it.
     */
    private fun setWindowAttributes() {
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setPadding(0, 0, 0, 0)
            val attrs = attributes
            attrs.width = ViewGroup.LayoutParams.MATCH_PARENT
            attrs.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = attrs
            setGravity(Gravity.BOTTOM)
            window?.setWindowAnimations(R.style.BaseDialog_AnimationStyle)
            setDimAmount(0.0f)
        }
    }

    private fun initClick() {

        binding.backIv.setOnClickCallback {
            // The back button goes through the overridden dismiss(), so it also unregisters both
            // observers.
            if (this.isShowing) {
                dismiss()
            }
        }
    }

    private fun initViews() {
        binding.recyclerView.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL, false
        )
        binding.recyclerView.adapter = prizeHistoryLevelAdapter
    }

    override fun show() {
        super.show()

        // Called before the observers are attached; LiveData delivers any value it already holds
        // to a new observer at once, so stale data can show first.
        GameController.openPrizeHistory()
        GameController.openPrizeHistoryData.observeForever(openPrizeHistoryDataObserver)
        GameController.openPrizeLoading.observeForever(openPrizeLoadingObserver)
    }

    override fun dismiss() {

        // observeForever is not tied to a lifecycle, so without these removals the observers would
        // keep receiving updates and hold this dialog after it closes.
        GameController.openPrizeHistoryData.removeObserver(openPrizeHistoryDataObserver)
        GameController.openPrizeLoading.removeObserver(openPrizeLoadingObserver)

        super.dismiss()
    }

    fun setData(dataList: List<OpenHistoryBean>) {
        // An empty list shows the empty text and still reaches the adapter, which then clears its
        // rows.
        binding.emptyText.visibility = if (dataList.isEmpty()) View.VISIBLE else View.GONE
        prizeHistoryLevelAdapter.set(dataList)
    }
}

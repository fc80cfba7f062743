/*
 * Dialog that swaps between two panes of one layout: the content pane and the add pane. The
 * handlers set in init only flip which pane is visible. show resets to the content pane every
 * time, so reopening the dialog never lands on the add pane.
 */
package com.rendalia.tianmi.main.interactive

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.databinding.DialogInteractiveBinding
import com.rendalia.tianmi.tools.others.setOnClickCallback

/**
 * 互动: the list of a girl's interactions (a talent asked for with a gift); "add" opens the panel
 * that sets up a new one, "complete" closes it again.
 */
class InteractiveDialog(activity: PureBaseActivity) : AppCompatDialog(activity, 0) {

    private val binding = DialogInteractiveBinding.inflate(LayoutInflater.from(activity))

    init {
        setContentView(binding.root)
        binding.addButton.setOnClickCallback {
            binding.contentLayout.visibility = View.GONE
            binding.addLayout.visibility = View.VISIBLE
        }
        binding.addLayout.binding.completeButton.setOnClickCallback {
            binding.addLayout.visibility = View.GONE
            binding.contentLayout.visibility = View.VISIBLE
        }
    }

    fun show(memberId: Int, nickname: String?) {
        binding.title.text = nickname
        // The empty view depends on whatever adapter the list already holds; with no adapter set,
        // the list counts as empty.
        binding.emptyView.visibility = if ((binding.interactiveListView.adapter?.itemCount ?: 0) == 0) View.VISIBLE else View.GONE
        binding.addLayout.visibility = View.GONE
        binding.contentLayout.visibility = View.VISIBLE
        show()
    }
}

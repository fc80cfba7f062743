/*
 * Bottom-anchored dialog that lists blacklisted users and lets the user remove them. The view
 * model loads the list, and two LiveData streams drive the UI: the load status sets the refresh
 * spinner and the list is submitted to the paged adapter. A row's remove button reports through
 * the adapter listener to handleAdapterListener. That method asks for confirmation, then passes
 * the member id to the view model.
 */
package com.rendalia.tianmi.main.see.video.menus.list.black

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.widgets.RefreshLayout
import com.rendalia.tianmi.widgets.dialog.AlertDialog

class LiveBlackListDialogFragment : PureBaseDialogFragment() {
    companion object {
        fun newInstance(): LiveBlackListDialogFragment = LiveBlackListDialogFragment()
    }

    /**
     * Scoped to this fragment, so the loaded list lives as long as the dialog instance.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(LiveBlackListViewModel::class.java) }
    private val adapter by lazy { LiveBlackListAdapter() }

    override fun setWindow(win: Window) {
        super.setWindow(win)
        win.setGravity(Gravity.BOTTOM)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dialog_fragment_live_blacklist, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The request starts before the observers attach. LiveData still delivers its latest value
        // once observation begins, so no result is lost.
        dispatchRequest()
        initialViews()

        viewModel.loading.observe(this) {
            refreshLayout.isRefreshing = it.isRefreshing()
        }

        viewModel.contactFollows.observe(this) {
            adapter.submitList(it)
        }

        back.setOnClickCallback {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Each access looks the view up again, and requireView throws once the view is gone.
     */
    private inline val refreshLayout get() = requireView().findViewById<RefreshLayout>(R.id.refreshLayout)

    private inline val back get() = requireView().findViewById<ImageView>(R.id.back)

    private fun initialViews() {
        refreshLayout.setOnRefreshListener {
            // The spinner is cleared right away, and the loading observer turns it back on if the
            // new request reports a refreshing status.
            view?.findViewById<RefreshLayout>(R.id.refreshLayout)?.isRefreshing = false
            dispatchRequest()
        }
        recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = null
            adapter = this@LiveBlackListDialogFragment.adapter
        }
        adapter.listener = { action, item ->
            handleAdapterListener(action, item)
        }
    }

    private inline val recyclerView get() = requireView().findViewById<RecyclerView>(R.id.recyclerView)

    private fun handleAdapterListener(action: String, item: Any?) {
        // This is the only action handled; any other action string is ignored.
        if (action == ITEM_CLEAR_BLACKED_CLICK) {
            AlertDialog.Builder(activity ?: return)
                .setMessage(getString(R.string.unblock_tip))
                .setNegativeButton(getString(R.string.cancel)) { dialog, which ->
                    analytics("me_setting_blacklist_remove_cancel")
                }.setPositiveButton(getString(R.string.remove)) { dialog, which ->
                    analytics("me_setting_blacklist_remove_confirm")
                    // The item must be the Int memberId sent by LiveBlackListViewHolder, or the
                    // cast throws.
                    viewModel.getRemoveBalcked((item as Int).toString())
                }.show()
        }
    }

    private fun dispatchRequest() {
        // Always passes true, so pull-to-refresh and the first load issue the same request.
        viewModel.reqBlackedList(true)
    }

    override fun onDestroyView() {
        // Listeners are cleared before super, while requireView can still find the views.
        refreshLayout.setOnRefreshListener(null)
        back.setOnClickListener(null)
        super.onDestroyView()
    }

    override fun hasShadow(): Boolean = true
}

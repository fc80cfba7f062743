/*
 * A dialog that searches by a typed keyword through LivePkSearchViewModel, shows the results in a
 * list, and sends a PK invite through LivePKViewModel when a row's invite button is tapped. Both
 * view models are scoped to the activity, not the dialog. onViewCreated wires the views and
 * listeners first and then observes the loading state and the result list. onDestroyView undoes
 * that wiring and clears the search view model before calling super.
 */
package com.rendalia.tianmi.main.see.video.gank.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.ViewModelProvider
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.bean.studio.info.SearchInfoBean
import com.rendalia.tianmi.main.see.video.gank.LivePKViewModel
import com.rendalia.tianmi.tools.logger.Logger
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.widgets.recyclerview.RecyclerDataAdapterObserver
import kotlinx.android.synthetic.main.fragment_live_pk_search_dialog.*

class LivePkSearchDialogFragment : PureBaseDialogFragment() {
    companion object {
        fun newInstance(): LivePkSearchDialogFragment {
            return LivePkSearchDialogFragment()
        }
    }

    private val logger: Logger by lazy {
        Logger(javaClass.simpleName)
    }

    // Scoped to the activity, so it outlives this dialog's view. That is why onDestroyView calls
    // clearData.
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(LivePkSearchViewModel::class.java)
    }
    private val pkViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LivePKViewModel::class.java)
    }

    // Any action other than "adapter_item_clicked" is ignored, and so is an item that is not a
    // SearchInfoBean.
    private fun handleAdapterListener(action: String, item: Any?) {
        when (action) {
            "adapter_item_clicked" -> doInvite(item as? SearchInfoBean ?: return)
        }
    }

    private val adapter by lazy { LivePKSearchAdapter() }

    // Kept so that the same observer instance can be unregistered in onDestroyView.
    private var viewDataAdapterObserver: RecyclerDataAdapterObserver? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_live_pk_search_dialog, container, false)
    }

    override fun onDestroyView() {
        // The lazily created adapter belongs to the fragment and outlives the view. Detaching it
        // here, together with the listener and the observer, drops its links to the destroyed
        // view.
        recyclerView.adapter = null
        adapter.setListener(null)
        refreshLayout.setOnRefreshListener(null)
        viewDataAdapterObserver?.let {
            adapter.unregisterAdapterDataObserver(it)
        }
        // Because the view model is activity-scoped, it would otherwise keep this search's state
        // after the view is gone.
        viewModel.clearData()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initialViews()

        viewModel.loading.observe(viewLifecycleOwner) {
            // The loading value's isRefreshing() drives the pull-to-refresh spinner, whether the
            // refresh was started by pulling or by the submit button.
            refreshLayout.isRefreshing = it.isRefreshing()
        }
        viewModel.pkSearchResult.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }

    private fun initialViews() {
        // The submit button and pull-to-refresh both go through dispatchRequest, so both apply the
        // same blank-input check.
        submit.setOnClickCallback {
            dispatchRequest()
        }

        refreshLayout.setOnRefreshListener { dispatchRequest() }
        viewDataAdapterObserver = RecyclerDataAdapterObserver(recyclerView)
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = null
            adapter = this@LivePkSearchDialogFragment.adapter
        }
        viewDataAdapterObserver?.let {
            adapter.registerAdapterDataObserver(it)
        }
        adapter.setListener { action, item ->
            handleAdapterListener(action, item)
        }
    }

    private fun doInvite(item: SearchInfoBean) {
        // A detached fragment has no context, so no invite is sent.
        val context = context ?: return
        // The dialog closes only when requestInvite calls back. dismissAllowingStateLoss avoids
        // IllegalStateException if the host's state has already been saved.
        pkViewModel.requestInvite(this, context, item.id, 2) {
            dismissAllowingStateLoss()
        }
    }

    private fun dispatchRequest() {
        // The input is trimmed, so "  abc " searches for "abc" and an all-space input sends no
        // request.
        val key = input.text.toString().trim()
        if (key.isNotEmpty()) {
            viewModel.requestSearch(key)
        }
    }
}

/*
 * Dialog fragment that shows PK history in a refreshable list. It loads through LivePKHistoryVM,
 * which is scoped to the hosting activity so the data outlives this fragment. It renders by
 * observing pkHistory into the adapter and loading into the refresh spinner. Loading starts in
 * onCreate, and between onViewCreated and onDestroyView the view model is told that the list is on
 * screen.
 */
package com.rendalia.tianmi.main.see.video.gank.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.widgets.RefreshLayout

class LivePKHistoryDialogFragment : PureBaseDialogFragment() {

    companion object {
        fun newInstance() = LivePKHistoryDialogFragment().also {
            it.arguments = Bundle()
        }
    }

    private val adapter by lazy {
        LivePKHistoryAdapter()
    }

    /**
     * Because of requireActivity, the first access must come after the fragment is attached;
     * onCreate is the earliest use.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(LivePKHistoryVM::class.java)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This requests data before the view exists; LiveData hands the latest value to the
        // observers once they attach in onViewCreated.
        requestDispatch()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_live_pk_history_dialog, container, false)

    override fun onDestroyView() {
        view?.run {
            // The listeners are cleared before super so they stop referencing this fragment once
            // its view is gone.
            findViewById<ImageView>(R.id.back).setOnClickListener(null)
            findViewById<RefreshLayout>(R.id.refreshLayout).setOnRefreshListener(null)
        }
        viewModel.setDisplaying(false)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initialViews()

        viewModel.setDisplaying(true)

        viewModel.pkHistory.observe(viewLifecycleOwner, Observer {
            adapter.submitList(it)
        })
        viewModel.loading.observe(viewLifecycleOwner, Observer {
            view.findViewById<RefreshLayout>(R.id.refreshLayout).isRefreshing = it.isRefreshing()
        })
    }

    private fun initialViews() {
        view?.run {
            findViewById<RefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
                // The spinner is hidden at once; the loading observer then sets it again from the
                // view model's status.
                findViewById<RefreshLayout>(R.id.refreshLayout)?.isRefreshing = false

                requestDispatch()
            }
            findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
                LinearLayoutManager(findViewById<RecyclerView>(R.id.recyclerView).context)
            // Without an item animator, submitList updates redraw without change animations.
            findViewById<RecyclerView>(R.id.recyclerView).itemAnimator = null
            findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

            findViewById<ImageView>(R.id.back).setOnClickListener {
                dismissAllowingStateLoss()
            }
        }

    }


    private fun requestDispatch() {
        viewModel.reqPKHistory(true)
    }

}

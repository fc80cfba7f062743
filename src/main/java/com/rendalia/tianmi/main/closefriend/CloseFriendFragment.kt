/*
 * Shows paged contact items in a three-column grid with pull-to-refresh. The view model's loading
 * state drives the refresh spinner, and its paged data list is submitted to the adapter. A swipe
 * and each view creation both call request(). A nested span lookup sets how wide each item is by
 * its view type.
 */
package com.rendalia.tianmi.main.closefriend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.basic.adapters.paging2.BasePagedListAdapter
import com.rendalia.tianmi.basic.adapters.paging2.Paging2.Companion.pagedListAdapter
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.databinding.FragmentContactNewBinding
import com.rendalia.tianmi.main.ItemType

class CloseFriendFragment : PureBaseFragment() {

    private val viewModel: CloseFriendViewModel by viewModels { CloseFriendViewModel.Factory() }

    private var innerBinding: FragmentContactNewBinding? = null
    /**
     * Throws if read while innerBinding is null, before the first onCreateView.
     */
    private val binding get() = innerBinding!!

    private val adapter by pagedListAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates only on the first call; later calls return the same view hierarchy.
        innerBinding = innerBinding ?: FragmentContactNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.refreshLayout.setColorSchemeResources(R.color.pull_refresh)
        binding.refreshLayout.setOnRefreshListener { viewModel.request() }

        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = GridLayoutManager(activity, 3).apply {
            // The lookup's full-row width of 3 must equal this span count.
            this.spanSizeLookup = CloseFriendLayoutManagerSpanSizeLookUp(adapter)
        }
        binding.recyclerView.adapter = adapter

        viewModel.loading.observe(viewLifecycleOwner) {
            binding.refreshLayout.isRefreshing = it.isRefreshing
        }
        viewModel.dataList.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        // Runs on each view creation, so returning to this fragment reloads the list.
        viewModel.request()
    }

    // Best-friend items take one of three columns; every other item spans the full row.
    class CloseFriendLayoutManagerSpanSizeLookUp(val adapter: BasePagedListAdapter) : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // Example: a best-friend item returns 1, so three share a row; any other type returns
            // 3 and fills its own row.
            return if (adapter.getItemViewType(position) == ItemType.bestFriend) {
                1
            } else {
                3
            }
        }
    }
}

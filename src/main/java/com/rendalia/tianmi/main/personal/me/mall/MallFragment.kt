/*
 * Shows one kind of mall goods as a two-column grid and lets the user pick an item to exchange.
 * MallViewModel loads the list and its load status. The fragment pushes the list into MallAdapter
 * and turns the status into the refresh spinner. A pull to refresh reloads the list and also asks
 * AppUserViewModel for a new balance. A tap on an item arrives through the adapter listener and
 * opens ExchangeDialogFragment with the host activity's gold balance and the room values from the
 * arguments.
 */
package com.rendalia.tianmi.main.personal.me.mall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.bean.personal.MallItemBean
import com.rendalia.tianmi.main.personal.account.AppUserViewModel
import com.rendalia.tianmi.tools.logger.DebugLog
import kotlinx.android.synthetic.main.fragment_mall.*

class MallFragment() : PureBaseFragment() {
    // The values go in the arguments, so the fragment manager can re-create the page after a restore.
    constructor(mallType: Int, roomNo: Int, fromTable: Int) : this() {
        arguments = Bundle().apply { putInt("mallType", mallType); putInt("roomNo", roomNo); putInt("fromTable", fromTable) }
    }
    // These read lazily from the arguments: requireArguments throws if the no-arg constructor was
    // used without arguments, and a missing key reads as 0.
    private val mallType: Int by lazy { requireArguments().getInt("mallType") }
    private val roomNo: Int by lazy { requireArguments().getInt("roomNo") }
    private val fromTable: Int by lazy { requireArguments().getInt("fromTable") }

    // Scoped to this fragment, so each pager page keeps its own list and status.
    private val viewModel by lazy { ViewModelProvider(this).get(MallViewModel::class.java) }
    private val adapter by lazy { MallAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_mall, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recycler_mall.layoutManager = GridLayoutManager(recycler_mall.context, 2)
        // No item animator, so replacing the whole list does not animate each change.
        recycler_mall.itemAnimator = null
        recycler_mall.adapter = adapter
        viewModel.mallItemData.observe(this) {
            DebugLog.d("商品名回调")
            adapter.set(it)
        }
        DebugLog.d("商品名请求")


        // Runs on every view creation, so coming back to a destroyed view fetches the list again.
        viewModel.requestMallList(mallType)

        viewModel.loading.observe(this) {
            refreshLayout.isRefreshing = it.isRefreshing()
        }
        refreshLayout.setOnRefreshListener {
            viewModel.requestMallList(mallType)
            // A pull refreshes the balance as well, since the exchange dialog reads it from the
            // activity.
            AppUserViewModel.get().requestBalance()
        }


        adapter.setListener(this::handleAdapterListener)
    }

    private fun handleAdapterListener(action: String, item: Any?) {
        when (action) {
            ITEM_EXCHANGE_CLICK -> {   //兑换商品
                // Throws ClassCastException if the item is not a MallItemBean, for example a null
                // tag.
                item as MallItemBean
                toExchange(item)
            }
        }
    }

    private fun toExchange(productInfo: MallItemBean) {
        // Requires the host to be MallActivity, or the cast throws.
        ExchangeDialogFragment.newInstance(productInfo, (activity as MallActivity).goldBalance(), roomNo, fromTable)
            .show(childFragmentManager)
    }


    override fun onDestroyView() {
        // The lazy adapter outlives the view, so it is detached here to avoid holding the old
        // RecyclerView and its listener.
        recycler_mall.adapter = null
        adapter.setListener(null)
        refreshLayout.setOnRefreshListener(null)
        super.onDestroyView()
    }
}

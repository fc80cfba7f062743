/*
 * One tab of the equipment screen: it requests the item list for its mallType from MallViewModel,
 * shows it in a two-column grid, and drives the pull-to-refresh spinner from the view model's
 * loading state. A tap goes from the adapter to handleAdapterListener and then updateUseStatus,
 * which asks the view model to use the item and, on success, marks it as the only item in use.
 */
package com.rendalia.tianmi.main.personal.me.equipment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.bean.equipment.Content
import com.rendalia.tianmi.tools.logger.DebugLog
import kotlinx.android.synthetic.main.fragment_equipment.*

class EquipmentFragment() : PureBaseFragment() {
    // The type goes in the arguments, so the fragment manager can re-create the page after a restore.
    constructor(mallType: Int) : this() { arguments = Bundle().apply { putInt("mallType", mallType) } }
    // Read on first use; requireArguments throws if the fragment has no arguments, and a missing
    // key gives 0.
    private val mallType: Int by lazy { requireArguments().getInt("mallType") }//座驾2 麦圈1

    private val viewModel by lazy {
        ViewModelProvider(this).get(MallViewModel::class.java)
    }

    private val adapter by lazy {
        EquipmentAdapter()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_equipment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val itemLayoutManager = GridLayoutManager(recycler_equipment.context,2)
        recycler_equipment.layoutManager = itemLayoutManager
        // With no item animator, the whole-list refresh after a use change redraws without change
        // animations.
        recycler_equipment.itemAnimator = null
        recycler_equipment.adapter = adapter

        viewModel.equipmentItemData.observe(viewLifecycleOwner, Observer {
            DebugLog.d("商品名回调 " + it?.size)
            // Only an empty list shows the empty icon and text; a null result is shown as an empty
            // grid without them.
            if (it?.size == 0)
            {
                emptyIcon.visibility = View.VISIBLE
                emptyText.visibility = View.VISIBLE
            }
            adapter.set(it ?: listOf())
        })
        DebugLog.d("商品名请求")
        viewModel.requestEquipmentList(mallType)

        viewModel.loading.observe(viewLifecycleOwner, Observer { loadingStatus ->
            refreshLayout.setRefreshing(loadingStatus.isRefreshing())
        })

        refreshLayout.setOnRefreshListener {
            viewModel.requestEquipmentList(mallType)
        }
        adapter.setListener(::handleAdapterListener)
    }

    /**
     * 此处为   item点击事件　
     * 设置為使用中，其他设置为不使用
     */
    private fun handleAdapterListener(action: String, item: Any?) {
        when (action) {
            ITEM_USE_CLICK -> {
                val data = item as Content
                updateUseStatus(data)
            }
        }
    }

    private fun updateUseStatus(data: Content) {
        viewModel.useEquipment(data.equipmentId) { loginBoot ->
            if (loginBoot.errcode == 0) {
                // Clears every flag first and then sets the tapped item, so at most one item is in
                // use: with A in use and B tapped, A goes to 0 and B to 1. A nonzero errcode
                // leaves the list unchanged.
                adapter.getData().forEach {
                    it.useFlag = 0
                }
                data.useFlag = 1
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onDestroyView() {
        // The adapter is a fragment field that outlives the view, so it is detached here and its
        // listener is cleared.
        recycler_equipment.adapter = null
        adapter.setListener(null)
        refreshLayout.setOnRefreshListener (null)
        super.onDestroyView()
    }
}

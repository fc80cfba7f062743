/*
 * Shows the egg game history list for a time range the user can select. On view creation it
 * requests history for selectedPosition, then observes EggController.gameListCall to feed the
 * adapter and EggController.loading to drive the refresh spinner. Picking a range in the popup, or
 * pulling to refresh, requests history again with the current selectedPosition. The fragment holds
 * only the selection state and the binding. The binding exists from onCreateView to onDestroyView.
 */
package com.rendalia.tianmi.main.game.egg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.databinding.EggHistroyFragmentBinding
import com.rendalia.tianmi.main.game.GameHistorySelectPopWindow

/**
 * 游戏记录页面
 */
class EggHistoryFragment : PureBaseFragment() {


    private val itemType by lazy {
        // When there are no arguments this gives 0; when the key is missing it gives -1.
        arguments?.getInt(ITEM_TYPE, -1) ?: 0
    }
    private val adapter by lazy {
        EggGameHistoryAdapter()
    }
    private var _binding: EggHistroyFragmentBinding? = null
    private val binding: EggHistroyFragmentBinding
        get() {
            // Throws if used before onCreateView or after onDestroyView.
            return _binding!!
        }
    /**
     * The index sent to reqGameHistory and the popup. The popup callback updates it together with
     * selectedLabel.
     */
    internal var selectedPosition = 0
    private var selectedLabel: CharSequence = "本月"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // After onDestroyView sets _binding to null, the next onCreateView inflates a fresh view.
        if (_binding == null) {
            _binding = EggHistroyFragmentBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EggController.reqGameHistory(true,selectedPosition)
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // never touch a null binding.
        EggController.gameListCall.observe(viewLifecycleOwner,{
            adapter.submitList(it)
        })
        EggController.loading.observe(viewLifecycleOwner,{
            binding.refreshLayout.isRefreshing = it.isRefreshing
        })
        initViews()
        initClick()
    }


    private fun initViews() {
        // selectedLabel outlives the view, so a recreated view shows the last chosen range again.
        binding.selectTv.text=selectedLabel
        binding.recyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
    }


    private fun initClick() {
        binding.selectTv.setOnClickListener {
            Tracker.onClick(it)
            val popWindow =
                GameHistorySelectPopWindow.Builder(it.context)
                    .setCallback { data ->
                        selectedLabel=data.second
                        binding.selectTv.text=selectedLabel
                        selectedPosition=data.first
                        EggController.reqGameHistory(true,selectedPosition)

                    }
                    .create(selectedPosition)
            popWindow.show(it)
        }

        binding.refreshLayout.setColorSchemeResources(R.color.pull_refresh)

        binding.refreshLayout.setOnRefreshListener {
            // A refresh keeps the current range and does not reset it.
            EggController.reqGameHistory(true,selectedPosition)

        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {

        private const val ITEM_TYPE = "itemType"

        /**
         * The factory stores type under ITEM_TYPE, which is what itemType reads back.
         */
        fun start(type: Int): EggHistoryFragment {
            val egg = EggHistoryFragment()
            val bundle = Bundle()
            bundle.putInt(ITEM_TYPE, type)
            egg.arguments = bundle
            return egg
        }

    }
}

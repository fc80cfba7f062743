/*
 * The ranking page of the dialog: a vertical list filled from EggController. onViewCreated sets up
 * the list, requests the ranking, and observes both the loading state and the rank list against
 * the view's lifecycle. Pull-to-refresh requests the ranking again.
 */
package com.rendalia.tianmi.main.game.egg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.databinding.EggRankFragmentBinding

class EggRankFragment : PureBaseFragment() {

    companion object {
        fun start() = EggRankFragment()
    }

    private var innerBinding: EggRankFragmentBinding? = null
    private val binding get() = innerBinding!!
    /**
     * The adapter is a fragment field, so it outlives a destroyed view and is attached again in
     * each onViewCreated.
     */
    private val eggGameRankAdapter: EggGameRankAdapter by lazy {
        EggGameRankAdapter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        innerBinding = innerBinding ?: EggRankFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = eggGameRankAdapter
        EggController.eggRank()
        // The refresh spinner follows whatever isRefreshing reports for the current loading state.
        EggController.rankLoading.observe(viewLifecycleOwner) {
            binding.refreshLayout.isRefreshing = it.isRefreshing()
        }
        EggController.eggRankBeanListData.observe(viewLifecycleOwner) {
            eggGameRankAdapter.set(it)
            // A null or empty list shows the empty text and any other list hides it.
            binding.emptyText.visibility = if (it.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
        binding.refreshLayout.setColorSchemeResources(R.color.pull_refresh)
        binding.refreshLayout.setOnRefreshListener {
            EggController.eggRank()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not held.
        innerBinding = null
    }

}

/*
 * Shows one tab of game history records as a list, filtered by the game type given to start and by
 * a period picked from a popup. GameHistoryModel does all loading: its game list feeds
 * GameHistoryAdapter, and its loading state drives the pull-to-refresh spinner. The first load, a
 * period change and a pull-to-refresh each call reqGameHistory with the same type and the current
 * position.
 */
package com.rendalia.tianmi.main.game

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.databinding.GameHistoryItemFragmentBinding

class GameHistoryItemFragment : PureBaseFragment() {

    private var innerBinding: GameHistoryItemFragmentBinding? = null
    /**
     * Works only between onCreateView and onDestroyView; reading it after the view is destroyed
     * throws.
     */
    private val binding get() = innerBinding!!
    private val viewModel by viewModels<GameHistoryModel>()
    private val itemType by lazy {
        // Gives -1 when the bundle lacks the key and 0 only when no arguments exist; start always
        // puts the key.
        arguments?.getInt(ITEM_TYPE, -1) ?: 0
    }

    /**
     * Kept on the fragment rather than the view, so the chosen period survives view recreation;
     * position 0 goes with the default label.
     */
    private var selectedPosition = 0
    private var selectedLabel: CharSequence = "本月"

    companion object {
        private const val ITEM_TYPE = "itemType"

        fun start(gameType: Int): GameHistoryItemFragment {
            val gameHistoryItemFragment = GameHistoryItemFragment()
            val bundle = Bundle()
            bundle.putInt(ITEM_TYPE, gameType)
            gameHistoryItemFragment.arguments = bundle
            return gameHistoryItemFragment
        }
    }

    private val adapter: GameHistoryAdapter by lazy {
        GameHistoryAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (innerBinding == null) {
            innerBinding = GameHistoryItemFragmentBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.reqGameHistory(true, itemType, selectedPosition)
        // Observers are tied to viewLifecycleOwner, so they stop before onDestroyView clears the
        // binding they write to.
        viewModel.getGameListCall().observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.refreshLayout.isRefreshing = loading.isRefreshing
        }
        initViews()
        initClick()
    }

    private fun initViews() {
        binding.selectTv.text = selectedLabel
        binding.recyclerView.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.recyclerView.adapter = adapter
    }

    private fun initClick() {
        binding.selectTv.setOnClickListener {
            // Inside setCallback, it is the picked entry, with first as the position and second as
            // the label; the outer it passed to show is the tapped view.
            GameHistorySelectPopWindow.Builder(it.context)
                .setCallback {
                    selectedLabel = it.second
                    binding.selectTv.text = selectedLabel
                    selectedPosition = it.first
                    viewModel.reqGameHistory(true, itemType, selectedPosition)
                }
                .create(selectedPosition).show(it)
        }
        binding.refreshLayout.setColorSchemeResources(R.color.pull_refresh)
        binding.refreshLayout.setOnRefreshListener {
            // Reloads with the current type and period instead of resetting the filter.
            viewModel.reqGameHistory(true, itemType, selectedPosition)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        innerBinding = null
    }
}

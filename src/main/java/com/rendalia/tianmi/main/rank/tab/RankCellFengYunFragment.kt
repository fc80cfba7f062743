/*
 * Shows one ranking list inside a tab page: a view model scoped to this fragment loads it,
 * pull-to-refresh reloads it, and clicking an item opens a user profile. The fragment also watches
 * the type and child tab selected in the activity-scoped view model. Only when both match this
 * page does it report scroll progress there as a color update. The scroll listener shifts a tag
 * view upward with the list and turns that offset into a progress value against a fixed edge. The
 * view teardown clears this page's colors from the shared model and detaches listeners before
 * dropping the binding.
 */
package com.rendalia.tianmi.main.rank.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.databinding.FragmentRankCellBinding
import com.rendalia.tianmi.main.personal.profile.userinfo.UserInfoNewActivity
import com.rendalia.tianmi.main.rank.RankTypeViewModel
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.screenWidth
import com.rendalia.tianmi.tools.others.systemWindowInsetsTop
import kotlin.math.min

class RankCellFengYunFragment : PureBaseFragment() {

    companion object {
        private const val EXTRA_TYPE_ID = "typeId"
        private const val EXTRA_ID = "tabId"
        private const val EXTRA_BG_COLOR = "bgColor"
        private const val EXTRA_BG_URL = "bgUrl"

        /**
         * The lazy properties below read these arguments back with !!, so a fragment created
         * without this factory fails when they are first read.
         */
        fun newInstance(typeId: Int, tabId: Int, bgUrl: String, bgColor: String): RankCellFengYunFragment {
            return RankCellFengYunFragment().apply {
                arguments = Bundle().apply {
                    putInt(EXTRA_TYPE_ID, typeId)
                    putInt(EXTRA_ID, tabId)
                    putString(EXTRA_BG_COLOR, bgColor)
                    putString(EXTRA_BG_URL, bgUrl)
                }
            }
        }
    }

    private val typeId by lazy { arguments?.getInt(EXTRA_TYPE_ID)!! }
    private val requestId by lazy { arguments?.getInt(EXTRA_ID)!! }
    private val bgColor by lazy { arguments?.getString(EXTRA_BG_COLOR)!! }
    private val bgUrl by lazy { arguments?.getString(EXTRA_BG_URL)!! }
    private val typeViewModel by activityViewModels<RankTypeViewModel>()
    /**
     * Owned by this fragment, so each tab page keeps its own list and request state built from its
     * argument values.
     */
    private val viewModel by viewModels<RankCellViewModel>({
        this
    }, {
        RankCellViewModelFactory(typeId, requestId, bgUrl, bgColor)
    })

    private var innerBinding: FragmentRankCellBinding? = null
    private val binding get() = innerBinding!!

    private val adapter by lazy {
        RankCellAdapter()
    }

    /**
     * -1 means no selection is known yet; both values must match this page's ids before
     * isSelectedPage turns true.
     */
    private var selectedTypeId = -1
    private var selectedTabId = -1
    private var isSelectedPage = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (innerBinding == null) {
            innerBinding = FragmentRankCellBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.refreshLayout.setColorSchemeResources(R.color.pull_refresh)
        binding.refreshLayout.setOnRefreshListener {
            viewModel.request()
        }
        log("RankCellFragment refreshLayout setProgressViewOffset")
        // The spinner travels between 140 dp and 190 dp from the top.
        binding.refreshLayout.setProgressViewOffset(false, 140.dpToPx(), 190.dpToPx())


        // With no item animator, lists passed to submitList replace rows without change
        // animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        adapter.setListener { action, data ->
            when (action) {
                "adapter_item_clicked" -> {
                    // A non-Int payload gives a null id, which is still passed to start.
                    val id = data as? Int
                    UserInfoNewActivity.start(context, id)
                }
            }
        }
        binding.recyclerView.addOnScrollListener(scrollListener)
        binding.recyclerView.adapter = adapter
        viewModel.loading.observe(viewLifecycleOwner, Observer { loading ->
            binding.refreshLayout.isRefreshing = isRefreshing(loading)
        })
        viewModel.dataList.observe(viewLifecycleOwner) { list ->
            adapter.submitList(list)
        }
        typeViewModel.selectedType.observe(viewLifecycleOwner) { type ->
            selectedTypeId = type ?: -1
            // Recomputed in both observers because the type and the child tab can change
            // independently of each other.
            isSelectedPage = selectedTypeId == typeId && selectedTabId == requestId
        }
        typeViewModel.selectedChildTabs.observe(viewLifecycleOwner) { tabs ->
            selectedTabId = tabs?.get(typeId) ?: -1
            isSelectedPage = selectedTypeId == typeId && selectedTabId == requestId
        }
        // Requests again on every view creation, even when the view model already holds a list.
        viewModel.request()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs while the binding is still set.
        typeViewModel.clearColorsByPageContent(typeId, requestId)
        binding.recyclerView.removeOnScrollListener(scrollListener)
        binding.refreshLayout.setOnRefreshListener(null)
        binding.recyclerView.adapter = null
        adapter.setListener(null)
        // After this, binding throws, which is why the scroll listener is removed first.
        innerBinding = null
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        // scroll distance at which the color progress reaches 1
        private val edge by lazy {
            // With a 1080 px wide screen this is 993 px minus 106 dp in pixels, then the top inset
            // is subtracted; it is computed once, on the first scroll.
            val height = screenWidth / 1080f * 993 - 106.dpToPx()
            (height - (systemWindowInsetsTop.value ?: 0)).toInt()
        }
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // The offset accumulates -dy and is clamped at 0: translationY -50 with dy -80 gives
            // 30, clamped to 0, so scrolling back never pushes the tag below its start.
            binding.slideTag.translationY = min(0f, binding.slideTag.translationY - dy)
            // With edge 600 and translationY -300, p is 0.5; p has no upper clamp, so it passes 1
            // once the scroll exceeds edge.
            val p = -(binding.slideTag.translationY) / edge
            log("onScrolled [isSelectedPage $isSelectedPage] ${binding.slideTag.translationY} edge $edge p $p")
            // Pages that are not selected skip the update, so they never change the colors of the
            // page being shown.
            if (isSelectedPage) {
                typeViewModel.updateColorsByPageContent(typeId, requestId, bgColor, p)
            }
        }
    }
}

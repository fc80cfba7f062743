/*
 * Shows one recharge product's reward page; the product id arrives through the fragment arguments
 * set by newInstance. A click on the buy button logs the id and calls notifyPayViewChanged, which
 * also runs once when the view is created. set stores a DailyRechargeRewardInfo and picks one of
 * several reward layout groups by the number of reward entries. It fills that group's
 * RewardCellView cells in list order.
 */
package com.rendalia.tianmi.main.see.video.menus.recharge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.bean.studio.DailyRechargeRewardInfo
import com.rendalia.tianmi.main.see.video.RewardCellView
import com.rendalia.tianmi.tools.logger.Logger
import com.rendalia.tianmi.tools.others.setOnClickCallback

class LiveRechargeDailyRewardItemFragment: PureBaseFragment() {

    companion object {
        private const val EXTRA_PID = "productId"

        /**
         * The id is put in the arguments Bundle, which the framework restores when the fragment is
         * recreated, rather than in a field.
         */
        fun newInstance(productId: String): LiveRechargeDailyRewardItemFragment {
            return LiveRechargeDailyRewardItemFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_PID, productId)
                }
            }
        }
    }

    private val logger: Logger by lazy {
        Logger(this::class.java.simpleName)
    }

    /**
     * Activity-scoped, so this page shares the view model instance used by the dialog in the same
     * activity.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(LiveRechargeDailyRewardViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_live_recharge_daily_item_reward, container, false)
    }

    /**
     * Removes the buy click listener when the view is torn down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        view!!.findViewById<TextView>(R.id.buy).setOnClickListener(null)
    }

    /**
     * Read lazily on first use. The !! throws if the fragment was built without newInstance, or
     * without an EXTRA_PID value.
     */
    private val productId: String by lazy {
        arguments?.getString(EXTRA_PID)!!
    }

    /**
     * Holds the last item passed to set. It stays null until then.
     */
    private var data: DailyRechargeRewardInfo? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 处理购买按钮事件
        view.findViewById<View>(R.id.buy).setOnClickCallback {
            handle()
        }

        // Runs once when the view is created, and again from handle after each buy click.
        notifyPayViewChanged()
    }

    private fun handle() {
        logger.i("handle buy productId $productId")
        notifyPayViewChanged()
    }

    /**
     * A null firstChargeRewardDtos is treated as an empty list. set only makes one group visible
     * and never hides the others, so calling it twice with different sizes can leave two groups
     * showing.
     */
    private fun set(item: DailyRechargeRewardInfo) {
        data = item

        val dataList = data!!.firstChargeRewardDtos ?: listOf()

        // Sizes 1 to 3 share the three-cell layReward3 group, while 4 and 5 each have their own
        // group. Zero shows layReward0 with no cells filled. For example, a size of 2 fills
        // reward31 and reward32 and leaves reward33 as it was.
        when(dataList.size) {
            0 -> {
                view!!.findViewById<View>(R.id.layReward0).visibility = View.VISIBLE
            }
            // With one entry, only the first of the three cells in layReward3 is filled.
            1 -> {
                view!!.findViewById<FrameLayout>(R.id.layReward3).visibility = View.VISIBLE
                dataList.first().let {
                    view!!.findViewById<RewardCellView>(R.id.reward31).set(it.imageUrl, it.name, it.content)
                }
            }
            2 -> {
                view!!.findViewById<FrameLayout>(R.id.layReward3).visibility = View.VISIBLE
                dataList.first().let {
                    view!!.findViewById<RewardCellView>(R.id.reward31).set(it.imageUrl, it.name, it.content)
                }
                dataList[1].let {
                    view!!.findViewById<RewardCellView>(R.id.reward32).set(it.imageUrl, it.name, it.content)
                }
            }
            3 -> {
                view!!.findViewById<FrameLayout>(R.id.layReward3).visibility = View.VISIBLE
                dataList.first().let {
                    view!!.findViewById<RewardCellView>(R.id.reward31).set(it.imageUrl, it.name, it.content)
                }
                dataList[1].let {
                    view!!.findViewById<RewardCellView>(R.id.reward32).set(it.imageUrl, it.name, it.content)
                }
                dataList[2].let {
                    view!!.findViewById<RewardCellView>(R.id.reward33).set(it.imageUrl, it.name, it.content)
                }
            }
            4 -> {
                view!!.findViewById<FrameLayout>(R.id.layReward4).visibility = View.VISIBLE
                dataList.first().let {
                    view!!.findViewById<RewardCellView>(R.id.reward41).set(it.imageUrl, it.name, it.content)
                }
                dataList[1].let {
                    view!!.findViewById<RewardCellView>(R.id.reward42).set(it.imageUrl, it.name, it.content)
                }
                dataList[2].let {
                    view!!.findViewById<RewardCellView>(R.id.reward43).set(it.imageUrl, it.name, it.content)
                }
                dataList[3].let {
                    view!!.findViewById<RewardCellView>(R.id.reward44).set(it.imageUrl, it.name, it.content)
                }

            }
            5 -> {
                view!!.findViewById<FrameLayout>(R.id.layReward5).visibility = View.VISIBLE
                dataList.first().let {
                    view!!.findViewById<RewardCellView>(R.id.reward51).set(it.imageUrl, it.name, it.content)
                }
                dataList[1].let {
                    view!!.findViewById<RewardCellView>(R.id.reward52).set(it.imageUrl, it.name, it.content)
                }
                dataList[2].let {
                    view!!.findViewById<RewardCellView>(R.id.reward53).set(it.imageUrl, it.name, it.content)
                }
                dataList[3].let {
                    view!!.findViewById<RewardCellView>(R.id.reward54).set(it.imageUrl, it.name, it.content)
                }
                dataList[4].let {
                    view!!.findViewById<RewardCellView>(R.id.reward55).set(it.imageUrl, it.name, it.content)
                }

            }
            else -> {
                // Covers six or more entries. Only the first six are shown, so with eight entries,
                // items 0 to 5 fill reward61 to reward66 and the last two are not displayed.
                view!!.findViewById<FrameLayout>(R.id.layReward6).visibility = View.VISIBLE
                dataList.first().let {
                    view!!.findViewById<RewardCellView>(R.id.reward61).set(it.imageUrl, it.name, it.content)
                }
                dataList[1].let {
                    view!!.findViewById<RewardCellView>(R.id.reward62).set(it.imageUrl, it.name, it.content)
                }
                dataList[2].let {
                    view!!.findViewById<RewardCellView>(R.id.reward63).set(it.imageUrl, it.name, it.content)
                }
                dataList[3].let {
                    view!!.findViewById<RewardCellView>(R.id.reward64).set(it.imageUrl, it.name, it.content)
                }
                dataList[4].let {
                    view!!.findViewById<RewardCellView>(R.id.reward65).set(it.imageUrl, it.name, it.content)
                }
                dataList[5].let {
                    view!!.findViewById<RewardCellView>(R.id.reward66).set(it.imageUrl, it.name, it.content)
                }

            }
        }
    }

    private fun notifyPayViewChanged() {
    }
}

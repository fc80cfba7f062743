/*
 * Shows a dialog whose pager has two pages, a ranking list for the room and a member list for it,
 * built from the room values stored in the arguments. Tab clicks switch pages, and one page-change
 * listener slides the indicators, blends the tab colors and bolds the selected title as the pager
 * moves. The member badge follows the totalCount map, keyed by room number, from a view model
 * scoped to the activity. The dialog dismisses itself when a DismissMemberListDialogEvent arrives
 * while it is resumed.
 */
package com.rendalia.tianmi.main.see.video.rooms.peoplelist2

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.main.see.DismissMemberListDialogEvent
import com.rendalia.tianmi.main.see.video.rooms.LiveRoomViewModel
import com.rendalia.tianmi.main.see.video.top123.LiveRankingFragment
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.logger.Logger
import com.rendalia.tianmi.tools.others.getDrawable
import com.rendalia.tianmi.tools.others.setOnClickCallback
import kotlinx.android.synthetic.main.fragment_live_member_list_dialog3.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.max
import kotlin.math.min

class LiveMemberListDialogFragment : PureBaseDialogFragment() {

    /**
     * Scoped to the activity, so this dialog shares the instance with other fragments of that
     * activity; it is created on first access in onViewCreated.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(LiveMemberList3ViewModel::class.java)
    }

    private val vipViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LiveMemberListVip3ViewModel::class.java)
    }

    private val roomViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LiveRoomViewModel::class.java)
    }

    private val logger by lazy { Logger(javaClass.simpleName) }

    /**
     * Read once from the Bundle built by newInstance; the !! throws if the fragment has no
     * arguments, while a missing key yields 0.
     */
    private val roomOwnerId by lazy { arguments?.getInt("room_owner_id")!! }
    private val roomNo by lazy { arguments?.getInt("room_no")!! }
    private val roomId by lazy { arguments?.getInt("room_id")!! }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_live_member_list_dialog3, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches callbacks that touch the views, so a late scroll or click does not reach views
        // already destroyed.
        viewPager.removeOnPageChangeListener(pageChangeListener)
        layTab0.setOnClickListener(null)
        layTab2.setOnClickListener(null)
    }

    override fun onResume() {
        super.onResume()
        // Events are received only between onResume and onPause; a dismiss event posted while
        // paused is not delivered to this dialog.
        EventBus.getDefault().register(this)
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Slide distance, taken from layTab2's width the first time transform runs and cached from
     * then on.
     */
    private val indicatorTransX by lazy { layTab2.width }

    /**
     * Used as the tab2Count badge background and re-tinted on every scroll step of page 0.
     */
    private val drawableTab1 by lazy { getDrawable(R.drawable.shape_ff627f_20) }
    private val drawableTab2 by lazy { getDrawable(R.drawable.shape_999999_20) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics("videobroadcast_online")
        initialViews()

        // Only this room's entry is shown; a count of 0 hides the badge but keeps its space, and a
        // missing entry leaves the badge unchanged.
        viewModel.totalCount.observe(viewLifecycleOwner) {
            it?.get(roomNo)?.toInt()?.let { count ->
                tab2Count.text = count.toString()
                tab2Count.visibility = if (count > 0) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    private fun initialViews() {
        layTab0.setOnClickCallback {
            viewPager.setCurrentItem(0)
        }
        layTab2.setOnClickCallback {
            viewPager.setCurrentItem(1)
        }

        // Only the visible page is resumed; the else branch is unreachable because getCount is 2.
        viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment {
                return when (position) {
                    0 -> LiveRankingFragment.newInstance(roomNo)
                    1 -> LiveMemberList1Fragment2.newInstance(roomId, roomNo)
                    else -> PureBaseFragment()
                }
            }

            override fun getCount(): Int = 2
        }
        viewPager.addOnPageChangeListener(pageChangeListener)
    }

    private fun selected(position: Int) {
        tab0.paint.isFakeBoldText = position == 0
        tab2.paint.isFakeBoldText = position == 1
    }

    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            logger.i("onPageScrolled $position $positionOffset $positionOffsetPixels")
            // Clamps the offset to 0..1 so the alpha and color math stays in range.
            transform(position, max(0f, min(1f, positionOffset)))
        }

        override fun onPageSelected(position: Int) {
            logger.i("onPageSelected $position")
            selected(position)
        }
    }

    // Moves the tab indicators and blends the tab colors while the pager scrolls
    private fun transform(position: Int, fraction: Float) {
        // With a width of 200 and a fraction of 0.5 on page 0, indicator0 moves to 100 with alpha
        // 0.5 and indicator2 sits at -100 with alpha 0.5. Position 1 only comes with offset 0, so
        // it sets the final values directly.
        when (position) {
            0 -> {
                indicator0.translationX = indicatorTransX * fraction
                indicator0.alpha = 1 - fraction
                indicator2.translationX = indicatorTransX * fraction - indicatorTransX
                indicator2.alpha = fraction
                // Tab 0 fades from orange to gray while tab 2 does the reverse, and the badge tint
                // follows tab 2's color.
                val colorTab0 = Injections.argbEvaluator.evaluate(fraction, 0xFFFFA128.toInt(), 0xFF999999.toInt()) as Int
                tab0.setTextColor(colorTab0)
                val colorTab2 = Injections.argbEvaluator.evaluate(fraction, 0xFF999999.toInt(), 0xFFFFA128.toInt()) as Int
                tab2.setTextColor(colorTab2)
                drawableTab1?.let { drawable ->
                    val colorState = ColorStateList.valueOf(colorTab2)
                    val tintedDrawable = drawable.tintDrawable(colorState)
                    tab2Count.background = tintedDrawable
                }
            }
            1 -> {
                indicator0.alpha = 0f
                indicator2.alpha = 1f
                tab0.setTextColor(0xFF999999.toInt())
                tab2.setTextColor(0xFFFFA128.toInt())
            }
        }
    }

    /**
     * Wraps the drawable with DrawableCompat and applies the tint list to the wrapped result,
     * which is returned.
     */
    private fun Drawable.tintDrawable(tintColors: ColorStateList): Drawable {
        var newDrawable = DrawableCompat.wrap(this)
        DrawableCompat.setTintList(newDrawable, tintColors)
        return newDrawable
    }

    /**
     * Delivered on the main thread; dismissAllowingStateLoss avoids an exception if the event
     * comes after the state was saved.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DismissMemberListDialogEvent) {
        dismissAllowingStateLoss()
    }

    companion object {
        /**
         * Puts the three ids into the arguments that the lazy roomNo, roomId and roomOwnerId
         * fields read back later.
         */
        fun newInstance(liveRoomNo: Int, roomId: Int, roomOwnerId: Int): LiveMemberListDialogFragment {
            return LiveMemberListDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt("room_no", liveRoomNo)
                    putInt("room_id", roomId)
                    putInt("room_owner_id", roomOwnerId)
                }
            }
        }
    }
}

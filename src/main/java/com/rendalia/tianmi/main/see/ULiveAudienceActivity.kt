/*
 * Opens the audience room screen and builds its vertical pager. start packs each room into an int
 * array, plus a matching cover list, in the intent. onCreate unpacks them and creates one
 * VideoLiveAudienceFragment per page. Paging events, window insets, panel offset and the lock
 * state all pass through the LiveViewModel that the activity and its pages share.
 */
package com.rendalia.tianmi.main.see

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.bean.studio.info.LiveItemBean
import com.rendalia.tianmi.databinding.ActivityUliveAudienceBinding
import com.rendalia.tianmi.main.see.basic.LivePageBehavior
import com.rendalia.tianmi.main.see.tools.SoftKeyBoardHelper
import com.rendalia.tianmi.main.see.basic.VideoLiveAudienceFragment

/**
 * 观众端直播间：竖向翻页，每页一个直播间（VideoLiveAudienceFragment）。
 */
class ULiveAudienceActivity : PureBaseActivity() {

    companion object {
        private const val EXTRA_ROOMS = "rooms"
        private const val EXTRA_POSITION = "position"
        private const val EXTRA_REFER = "refer"
        private const val EXTRA_PRIVATE = "private_room"

        /** Enters [item]'s room; [refer] says where from (room list, follow, dynamic, h5...). */
        fun start(context: Context, item: LiveItemBean, refer: Int, isPrivateRoom: Boolean = false) {
            // A single room becomes a one-item list at position 0, so there is nothing to swipe
            // to.
            start(context, arrayListOf(item), 0, refer, isPrivateRoom)
        }

        /** Enters [rooms][position]; swiping up and down moves to the other rooms of the list. */
        fun start(context: Context, rooms: List<LiveItemBean>, position: Int, refer: Int, isPrivateRoom: Boolean = false) {
            // Each room is stored as [roomNo, roomId, roomOwnerId], the order createFragment reads
            // back. covers uses the same index, and a missing image becomes an empty string.
            val intent = Intent(context, ULiveAudienceActivity::class.java)
                .putExtra(EXTRA_ROOMS, ArrayList(rooms.map { arrayOf(it.roomNo, it.roomId, it.roomOwnerId).toIntArray() }))
                .putExtra("covers", ArrayList(rooms.map { it.roomImageUrl ?: "" }))
                .putExtra(EXTRA_POSITION, position)
                .putExtra(EXTRA_REFER, refer)
                .putExtra(EXTRA_PRIVATE, isPrivateRoom)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK,
            // otherwise Android refuses the start.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private val viewModel by lazy { ViewModelProvider(this).get(LiveViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityUliveAudienceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        SoftKeyBoardHelper.init(this)
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val rooms = (intent.getSerializableExtra(EXTRA_ROOMS) as? ArrayList<IntArray>) ?: arrayListOf()
        val covers = intent.getStringArrayListExtra("covers") ?: arrayListOf()
        val refer = intent.getIntExtra(EXTRA_REFER, 0)
        // The private-room flag is passed to each page as 1 or 0.
        val invited = if (intent.getBooleanExtra(EXTRA_PRIVATE, false)) 1 else 0

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            viewModel.insets.value = insets
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }
        LivePageBehavior.from(binding.panelController)?.setSlidingListener { viewModel.panelOffset.value = it }
        // Touch paging is off while slideLocked is true. A null or false value leaves it on.
        viewModel.slideLocked.observe(this) { binding.viewPager.isUserInputEnabled = it != true }

        binding.viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = rooms.size
            override fun createFragment(position: Int): Fragment {
                val r = rooms[position]
                // If the cover list is shorter than rooms, the positions without a cover get an
                // empty string.
                return VideoLiveAudienceFragment.newInstance(position, r[0], r[1], r[2], covers.getOrElse(position) { "" }, refer, invited)
            }
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.currentItem.value = position
                // the pages act on a settled state once they know which one holds focus (the first
                // page is selected at the first layout, after the state was set)
                viewModel.pageScrollState.value = binding.viewPager.scrollState
            }

            override fun onPageScrollStateChanged(state: Int) {
                viewModel.pageScrollState.value = state
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Publishes how much of the current page is still on screen. On page 2, dragging
                // toward page 3 reports position 2 with offset 0.3, which gives 0.7. Dragging
                // toward page 1 reports position 1 with offset 0.7, which also gives 0.7.
                viewModel.pagePositionOffset.value = if (position == viewModel.currentItem.value) 1f - positionOffset else positionOffset
            }
        })
        // Jumps to the chosen room without animation. The idle state is set afterwards so the
        // first page starts from a settled pager.
        binding.viewPager.setCurrentItem(intent.getIntExtra(EXTRA_POSITION, 0), false)
        viewModel.pageScrollState.value = ViewPager2.SCROLL_STATE_IDLE
    }

    override fun onDestroy() {
        // Pairs with the init call in onCreate.
        SoftKeyBoardHelper.release()
        super.onDestroy()
    }
}

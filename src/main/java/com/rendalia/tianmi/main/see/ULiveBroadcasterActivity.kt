/*
 * Hosts the broadcaster's own room as one fragment at index 0 in liveContainer, built from the
 * self user's roomNo and id. It shares LiveViewModel and wires insets and the panel the same way
 * as the audience screen. Since there is no pager, it publishes page 0 and an idle scroll state
 * itself.
 */
package com.rendalia.tianmi.main.see

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.databinding.ActivityUliveBroadcasterBinding
import com.rendalia.tianmi.main.see.basic.LivePageBehavior
import com.rendalia.tianmi.main.see.tools.SoftKeyBoardHelper
import com.rendalia.tianmi.main.see.basic.VideoLiveBroadcasterFragment
import com.rendalia.tianmi.tools.others.self

/**
 * 主播端直播间：开播准备（LivePrepareFragment）到开播（VideoLiveBroadcasterFragment）。
 */
class ULiveBroadcasterActivity : PureBaseActivity() {

    companion object {
        /** Opens the prepare screen of the self user's video room. */
        fun startVideo(context: Context) {
            val intent = Intent(context, ULiveBroadcasterActivity::class.java)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private val viewModel by lazy { ViewModelProvider(this).get(LiveViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityUliveBroadcasterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        SoftKeyBoardHelper.init(this)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            viewModel.insets.value = insets
            insets
        }
        LivePageBehavior.from(binding.panelController)?.setSlidingListener { viewModel.panelOffset.value = it }
        // After recreation the fragment manager restores the fragment, so a new one is added only
        // on first creation. commitNow attaches it before the view model values below are set.
        if (savedInstanceState == null) {
            val me = self()
            supportFragmentManager.beginTransaction()
                .replace(R.id.liveContainer, VideoLiveBroadcasterFragment.newInstance(0, me.roomNo, me.id))
                .commitNow()
        }
        // These values are set on every creation, including after recreation, because no
        // page-change callback exists here to set them.
        viewModel.currentItem.value = 0
        viewModel.pageScrollState.value = ViewPager2.SCROLL_STATE_IDLE
    }

    override fun onDestroy() {
        // Pairs with SoftKeyBoardHelper.init in onCreate.
        SoftKeyBoardHelper.release()
        super.onDestroy()
    }
}

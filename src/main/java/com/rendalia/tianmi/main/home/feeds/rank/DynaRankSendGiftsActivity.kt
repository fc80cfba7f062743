/*
 * Shows a one-page gift ranking for a dynamic. start() puts the dynamic and member ids into the
 * intent, and lazy properties read them back. onCreate then sets up the layout, status bar and
 * buttons before initView passes both ids through the pager adapter to a
 * RankDynamicGiftTabFunctionFrag. The question button toggles a tip view with two scale
 * animations, which onDestroy cancels.
 */
package com.rendalia.tianmi.main.home.feeds.rank

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.statusbar.StatusBarUtils
import kotlinx.android.synthetic.main.activity_dynamic_ranks_gift.*

class DynaRankSendGiftsActivity : PureBaseActivity() {

    companion object {
        private const val EXTRA_DYNAMIC_ID = "extra_dynamicId"
        private const val EXTRA_MEMBER_ID = "extra_memberId"
        /**
         * Both ids travel as Int extras; an intent built without start() yields 0 for each, since
         * the readers below default to 0.
         */
        fun start(context: Context, dynamicId: Int, memberId: Int) {
            val intent = Intent(context, DynaRankSendGiftsActivity::class.java)
            intent.putExtra(EXTRA_DYNAMIC_ID, dynamicId)
            intent.putExtra(EXTRA_MEMBER_ID, memberId)
            context.startActivity(intent)
        }
    }

    // Read once on first access, which happens in initView during onCreate.
    val dynamicId by lazy {
        intent.getIntExtra(EXTRA_DYNAMIC_ID, 0)
    }
    val memberId by lazy {
        intent.getIntExtra(EXTRA_MEMBER_ID, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dynamic_ranks_gift)
        StatusBarUtils.update(this, true, darkMode = false, fitsSystem = true, transparent = true)

        back.setOnClickCallback { onBackPressed() }
        question.setOnClickCallback { toggleTipView() }
        initView()
    }

    private val animationIn: Animation by lazy {
        AnimationUtils.loadAnimation(this, R.anim.anims_scale_in_usertask)
    }
    private val animationOut: Animation by lazy {
        AnimationUtils.loadAnimation(this, R.anim.anims_scale_out_usertask)
    }

    // Any state other than GONE, including INVISIBLE, counts as shown, so the toggle hides the
    // view.
    private fun toggleTipView() {
        if (tip_view.visibility == View.GONE) {
            tip_view.visibility = View.VISIBLE
            tip_view.startAnimation(animationIn)
        } else {
            tip_view.visibility = View.GONE
            tip_view.startAnimation(animationOut)
        }
    }

    // Touching the lazy animations here loads any that were never used, then cancels both before
    // teardown.
    override fun onDestroy() {
        animationIn.cancel()
        animationOut.cancel()
        super.onDestroy()
    }

    private fun initView() {
        viewPager.adapter = Adapter(supportFragmentManager, action = 2,dynamicId = dynamicId,memberId = memberId)
        viewPager.offscreenPageLimit = 1
    }

    // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the page on screen; with getCount fixed
    // at 1 that is the single fragment.
    class Adapter(
        fm: FragmentManager,
        val action: Int,
        val dynamicId: Int,
        val memberId: Int
    ) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getItem(position: Int): Fragment =
            RankDynamicGiftTabFunctionFrag.newInstance(action = action, type = 3, dynamicId = dynamicId,memberId = memberId)

        override fun getCount(): Int = 1
    }

}

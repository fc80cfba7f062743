/*
 * Shows the home friends tab: a ViewPager with a tab strip, a verify banner, a group invite button
 * and a search entry. onViewCreated wires the views first. It then observes verify info and
 * group-invite LiveData to toggle and update those views, and triggers the requests that feed
 * them. While the fragment is resumed, a chained 20-second timer shakes the verify image
 * repeatedly as long as the banner is visible. onPause stops the chain, and onDestroyView detaches
 * the listeners set in initialViews.
 */
package com.rendalia.tianmi.main.home.makefriends

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.main.home.makefriends.widgets.GroupInviteView
import com.rendalia.tianmi.main.home.search.SearchActivity
import com.rendalia.tianmi.main.t1v1.utils.GroupInviteHelper
import com.rendalia.tianmi.main.t1v1.verify.UserVerifyViewModel
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.widgets.TabLayoutHelper
import com.google.android.material.tabs.TabLayout
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class HomeTabFriendsFragment: PureBaseFragment() {
    /**
     * Holds the pending timer; each start disposes the previous one, so at most one is waiting.
     */
    private var animTask: Disposable? = null

    private val animShake: Animation by lazy {
        AnimationUtils.loadAnimation(requireContext(), R.anim.anims_shake)
    }

    private val viewModel by lazy {
        UserVerifyViewModel.get()
    }

    /**
     * Tab title string ids; the list size is the page count, and each id chooses its page's
     * fragment.
     */
    private val res by lazy {
        arrayListOf(R.string.explore)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.requestApplyInsets(view)

        initialViews()

        viewModel.verifyInfo.observe(viewLifecycleOwner) {
            // The banner is hidden when there is no info or the info reports ok, and shown
            // otherwise.
            requireView().findViewById<View>(R.id.verify).visibility = if(it == null || it.isOk()) View.GONE else View.VISIBLE
        }
        GroupInviteHelper.groupInviteInfo.observe(viewLifecycleOwner) {
            // Shown only when quickInviteFlag is 1; null info hides it.
            requireView().findViewById<View>(R.id.groupInvite).visibility = if(it?.quickInviteFlag == 1) View.VISIBLE else View.GONE
        }
        GroupInviteHelper.okLimitCountdown.observe(viewLifecycleOwner) {
            requireView().findViewById<GroupInviteView>(R.id.groupInvite).update(it)
        }

        // Requested after the observers are registered, so results reach the views.
        viewModel.requestT1v1VerifyInfo()
        GroupInviteHelper.requestT1v1GroupInviteCondition()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_home_hots, container, false)
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView while requireView() still returns the view.
        requireView().findViewById<ImageView>(R.id.search).setOnClickListener(null)
        requireView().findViewById<ImageView>(R.id.verifyImage).clearAnimation()
        requireView().findViewById<View>(R.id.layVerify).setOnClickListener(null)
        requireView().findViewById<GroupInviteView>(R.id.groupInvite).setOnClickListener(null)
        val viewPager = requireView().findViewById<ViewPager>(R.id.viewPager)
        viewPager.removeOnPageChangeListener(onPageChangeListener)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        startVerifyAnimation()
    }

    override fun onPause() {
        super.onPause()
        // Stopping here means the next onResume restarts with a full 20-second wait.
        animTask?.dispose()
    }

    /**
     * Each tick calls this method again, which schedules a fresh timer, so a fragment resumed at 0
     * s shakes at 20 s, 40 s, 60 s and so on.
     */
    private fun startVerifyAnimation() {
        animTask?.dispose()
        val timer = Observable.timer(20, TimeUnit.SECONDS)
        animTask = timer.subscribeOnIO().observeOnMain().doOnNext {
            log("startVerifyAnimation onNext $it")
            // If the banner is not visible or the view is gone, the chain ends. It will not
            // restart before the next onResume, even if the banner appears later.
            if(view?.findViewById<ConstraintLayout>(R.id.verify)?.visibility != View.VISIBLE) {
                animTask?.dispose()
                return@doOnNext
            }

            requireView().findViewById<ImageView>(R.id.verifyImage)
                .startAnimation(animShake)

            startVerifyAnimation()
        }.subscribe()
    }

    private fun initialViews() {
        val tab = requireView().findViewById<TabLayout>(R.id.tab)
        TabLayoutHelper.setupCustomTab(tab, requireView().findViewById(R.id.viewPager), res)

        val viewPager = requireView().findViewById<ViewPager>(R.id.viewPager)
        // Only the current page is moved to resumed; other pages stay started.
        viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int {
                return res.size
            }

            override fun getItem(position: Int): Fragment {
                // Positions past the list get a blank fragment instead of failing.
                if(position >= res.size) {
                    return PureBaseFragment()
                } else {
                    return when(res[position]) {
                        // Gender 1 gets the boy page and any other value the girl page, decided
                        // when the page is first created.
                        R.string.explore -> if (self().gender == 1) HomeMakeFriendBoyFragment() else HomeMakeFriendGirlFragment()
                        else -> PureBaseFragment()
                    }
                }
            }
        }

        // The same listener instance is removed in onDestroyView, so it must stay one field.
        viewPager.addOnPageChangeListener(onPageChangeListener)

        requireView().findViewById<View>(R.id.groupInvite).setOnClickCallback {
            GroupInviteHelper.requestSendGroupInvite()
        }
        requireView().findViewById<View>(R.id.layVerify).setOnClickCallback {
            viewModel.handleT1v1ReceiverMatchVerify()
        }
        requireView().findViewById<View>(R.id.search).setOnClickCallback {
            analytics("home_search")
            SearchActivity.start(it.context)
        }
    }

    private val onPageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
        }
    }
}

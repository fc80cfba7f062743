/*
 * Presents a guard purchase panel for one room, identified by a room number passed in the
 * arguments. When the view is created, it requests the purchase configuration and the user's
 * balance. Once guard info is observed, it builds two tabs with a pager. Both ViewModels are
 * scoped to the activity, so they outlive this fragment, and a LIVE_END state for the room closes
 * the panel.
 */
package com.rendalia.tianmi.main.see.video.shouhu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.main.personal.account.AppUserViewModel
import com.rendalia.tianmi.main.see.video.rooms.LiveRoomViewModel
import com.rendalia.tianmi.main.see.video.rooms.RoomState
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.google.android.material.tabs.TabLayout

class LiveGuardBuyDialogFragment:PureBaseDialogFragment() {
    companion object{
        fun newInstance(roomNo: Int):LiveGuardBuyDialogFragment{
            return LiveGuardBuyDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt("room_no", roomNo)
                }
            }
        }
    }

    /**
     * Both a missing arguments bundle and a missing key fail here, so instances must come from
     * newInstance.
     */
    private val roomNo:Int by lazy {
        arguments?.getInt("room_no")!!
    }

    private val roomViewModel by lazy{
        ViewModelProvider(requireActivity())[LiveRoomViewModel::class.java]
    }

    private val guardViewModel by lazy { ViewModelProvider(requireActivity())[LiveGuardViewModel::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_guard_buy,container,false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        guardViewModel.guardBuyConfigInfos(roomNo)
        AppUserViewModel.get().requestBalance()
        // initialViews runs again on every emission, which replaces the pager adapter each time.
        guardViewModel.guardInfoP.observe(viewLifecycleOwner){
            initialViews()
        }
        roomViewModel.roomStates.observe(viewLifecycleOwner){ it ->
            val roomsState = it?.get(roomNo)
            if (roomsState != null && roomsState == RoomState.LIVE_END) {
                // The AllowingStateLoss variant permits closing even after the host has saved its
                // state.
                dismissAllowingStateLoss()
            }
        }
        requireView().findViewById<ImageView>(R.id.imgGuardRankWenHao).setOnClickCallback {
            (context ?: return@setOnClickCallback).let{
                LiveGuardDescDialog.Builder(it).setCallback(object :LiveGuardDescDialog.Callback{}).show()
            }
        }
    }

    override fun onDestroyView() {
        // The view still exists before super.onDestroyView(), so requireView() is valid here.
        requireView().findViewById<ImageView>(R.id.imgGuardRankWenHao).setOnClickListener(null)
        super.onDestroyView()
    }

    /**
     * Computed once per fragment and reused on every initialViews call.
     */
    private val res by lazy { indexTabs() }

    private fun initialViews(){
        TabLayoutShouHuHelper.setupCustomTab(requireView().findViewById<TabLayout>(R.id.tab) , requireView().findViewById<ViewPager>(R.id.viewPager),res)
        // With this behavior, only the visible page advances to RESUMED. The other page stays at
        // STARTED.
        requireView().findViewById<ViewPager>(R.id.viewPager).adapter = object :FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){
            override fun getItem(position: Int): Fragment {
                // Page 0 gets type 2 and page 1 gets type 1, in the same order as the titles from
                // indexTabs.
                if(position == 0){
                    return LiveGuardCommonFragment.newInstance(roomNo,2)
                }
                return LiveGuardCommonFragment.newInstance(roomNo,1)
            }

            override fun getCount(): Int {
                return 2
            }
        }
        requireView().findViewById<ViewPager>(R.id.viewPager).setCurrentItem(0)
    }
}

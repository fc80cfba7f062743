/*
 * A dialog that puts three tabs in a ViewPager and shows the selection count from
 * LiveInvited3Helper.invitedResult on its invite button. Clicking that button does nothing until
 * at least one user is selected. The dialog also caches this room's LiveItemBean from the
 * activity-scoped LiveRoomViewModel. When its view is destroyed, it clears the shared helper so
 * that selections do not carry over into the next dialog.
 */
package com.rendalia.tianmi.main.see.video.yao

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewpager.widget.ViewPager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.bean.studio.info.LiveItemBean
import com.rendalia.tianmi.main.see.video.rooms.LiveRoomViewModel
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.google.android.material.tabs.TabLayout

class LiveInvitedDialogFragment : PureBaseDialogFragment() {
	companion object {
		/**
		 * Build the dialog through this method: roomNo dereferences arguments with !!, so a dialog
		 * created without arguments throws the first time roomNo is read.
		 */
		fun newInstance(RoomNo: Int) = LiveInvitedDialogFragment().apply {
			arguments = Bundle().apply {
				putInt("room_no", RoomNo)
			}
		}
	}
	
	//房间号
	private val roomNo by lazy { arguments?.getInt("room_no")!! }
	
	//直播详情
	private var liveRoomInfo: LiveItemBean? = null
	
	/**
	 * Scoping the view model to the activity lets the dialog read the same room detail map as the
	 * activity that hosts it.
	 */
	private val roomViewModel by lazy { ViewModelProvider(requireActivity() as ViewModelStoreOwner).get(LiveRoomViewModel::class.java) }
	
	//已选择的人数
	private var selectedCount: Int = 0
	
	override fun onDestroyView() {
		super.onDestroyView()
		requireView().findViewById<TextView>(R.id.privateInvite).setOnClickListener(null)
		// The reset here also sets invitedResult to null, so the count starts empty again.
		LiveInvited3Helper.clear()
	}
	
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		return inflater.inflate(R.layout.fragment_live_invite_dialog, container, false)
	}
	
	private fun initialViews() {
		requireView().findViewById<TextView>(R.id.privateInvite).setOnClickCallback {
			//关闭界面
			if (0 < selectedCount) {
				analytics("anchor_broadcast_invite_confirm")
				dismissAllowingStateLoss()
				liveRoomInfo?.run {
				}
			}
		}
		
		requireView().findViewById<TabLayout>(R.id.tab)
			.setupWithViewPager(requireView().findViewById<ViewPager>(R.id.viewPager))
		
		requireView().findViewById<ViewPager>(R.id.viewPager).adapter =
			object : FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
				override fun getPageTitle(position: Int): CharSequence {
					return when (position) {
						0 -> getString(R.string.contribution)
						1 -> getString(R.string.friends)
						2 -> getString(R.string.fans)
						else -> ""
					}
				}
				
				override fun getItem(position: Int): Fragment {
					return when (position) {
						// Only the contribution page receives the room number; the friends and
						// fans pages are created without arguments.
						0 -> LiveInvitedRankList3Fragment.newInstance(roomNo)//贡献榜
						1 -> LiveInvitedFriendList3Fragment()//好友
						2 -> LiveInvitedFansList3Fragment()//粉丝
						else -> PureBaseFragment()
					}
				}
				
				// Three pages match positions 0 to 2 in both when blocks, so their else branches
				// are never reached.
				override fun getCount() = 3
			}
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		initialViews()
		// The cached details change only when the map holds an entry for roomNo, and a map without
		// one keeps the previous value.
		roomViewModel.roomDetails.observe(viewLifecycleOwner) { map ->
			map?.get(roomNo)?.let { liveRoomInfo = it }
		}
		LiveInvited3Helper.invitedResult.observe(viewLifecycleOwner) {
			// A null from clear() counts as 0. After two adds, the button reads the invite text
			// followed by (2) with the selected background, and at 0 it switches back to the other
			// background.
			selectedCount = it ?: 0
			requireView().findViewById<TextView>(R.id.privateInvite).text =
				"${getString(R.string.invite)}($selectedCount)"
			requireView().findViewById<TextView>(R.id.privateInvite)
				.setBackgroundResource(if (0 < selectedCount) R.drawable.shape_32cefe_20 else R.drawable.shape_bebebe_20)
		}
	}
}

/*
 * Shows a live room's wish task for today in a dialog. Room number and role come from the
 * arguments. Today's wish is requested through a fragment-scoped WishViewModel, and one of three
 * panels is shown from the load status and the result's errcode: no wish, choose wish, or today's
 * wish. A wishChange emission on the activity-scoped WishViewModel triggers a new request, and the
 * activity-scoped LiveRoomViewModel closes the dialog once this room reaches LIVE_END. The back
 * icon decides whether to close or step back by reading which panel is currently visible, so panel
 * visibility is the state the listeners share.
 */
package com.rendalia.tianmi.main.see.hostwish

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.bean.wish.WishItem
import com.rendalia.tianmi.bean.wish.WishProcessBeen
import com.rendalia.tianmi.main.see.LiveToOpenBackpackEvent
import com.rendalia.tianmi.main.see.video.rooms.LiveRoomViewModel
import com.rendalia.tianmi.main.see.video.rooms.RoomState
import com.rendalia.tianmi.main.wallet.WalletFunctionActivity
import com.rendalia.tianmi.tools.logger.DebugLog
import com.rendalia.tianmi.tools.others.LanguageUtils
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.postEvent
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.others.showToast
import com.google.android.material.tabs.TabLayout

class WishTodayDialogFragment : PureBaseDialogFragment() {

    companion object {
        private const val KEY_ROOM_NO = "key_room_no"
        private const val KEY_SELF_ROLE = "key_self_role"
        /**
         * Puts the room number and role into the arguments bundle, which the fragment framework
         * keeps across recreation, so the lazy properties below can read them back.
         */
        fun newInstance(roomNo: Int, selfRole: Int): WishTodayDialogFragment {
            val fragment = WishTodayDialogFragment()
            val bundle = Bundle()
            bundle.putInt(KEY_ROOM_NO, roomNo)
            bundle.putInt(KEY_SELF_ROLE, selfRole)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Null only when no arguments bundle exists, in which case both wish requests below are
     * skipped; a missing key inside a bundle yields 0 rather than null.
     */
    private val roomNo by lazy { arguments?.getInt(KEY_ROOM_NO) }
    private val role by lazy { arguments?.getInt(KEY_SELF_ROLE) }

    /**
     * Scoped to this fragment, so its loading, result and list data start fresh for each dialog
     * instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(WishViewModel::class.java)
    }

    /**
     * Same class as viewModel but obtained from the activity, so it is a separate instance shared
     * with whatever else in that activity asks for WishViewModel; only its wishChange is observed
     * here.
     */
    private val wishChangeViewModel by lazy {
        ViewModelProvider(requireActivity()).get(WishViewModel::class.java)
    }

    private val roomViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LiveRoomViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_fragment_wish_today, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTodayView()
        // Looks up this room's entry in the room-state map and closes the dialog when it reads
        // LIVE_END; dismissAllowingStateLoss lets the close go through even after the activity has
        // saved its state.
        roomViewModel.roomStates.observe(viewLifecycleOwner) {
            it?.let {
                when (it[roomNo]) {
                    RoomState.LIVE_END -> {
                        dismissAllowingStateLoss()
                    }
                    else -> {}
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initTodayView() {
        // Switches to the choose panel and only then builds its tabs and pager, so the wish list
        // is requested on demand.
        requireView().findViewById<View>(R.id.imgv_wish_add).setOnClickCallback {
            requireView().findViewById<ConstraintLayout>(R.id.content_choose_wish).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.content_no_wish).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.content_today_wish).visibility = View.GONE
            initChooseView()
        }

        // From the no-wish or today panel this closes the dialog; from the choose panel it hides
        // that panel and returns to the no-wish panel.
        requireView().findViewById<View>(R.id.iv_left).setOnClickCallback {
            if (requireView().findViewById<ConstraintLayout>(R.id.content_no_wish).visibility == View.VISIBLE) {
                dismiss()
            } else if (requireView().findViewById<ConstraintLayout>(R.id.content_today_wish).visibility == View.VISIBLE) {
                dismiss()
            }
            val clContentChooseWish = requireView().findViewById<ConstraintLayout>(R.id.content_choose_wish)
            if (clContentChooseWish.visibility == View.VISIBLE) {
                clContentChooseWish.visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.content_no_wish).visibility = View.VISIBLE
            }
        }

        requireView().findViewById<View>(R.id.imgv_wallet).setOnClickCallback {
            WalletFunctionActivity.start(requireContext(), 2)
        }

        // Only for role 2 does tapping the tip close the dialog and post a LiveToOpenBackpackEvent
        // with 0.
        if (role == 2) {
            requireView().findViewById<View>(R.id.tv_wish_tip).setOnClickCallback {
                dismiss()
                postEvent(LiveToOpenBackpackEvent(0))
            }
        }

        // The loading overlay follows isRefreshing, and a FAILURE status falls back to the no-wish
        // panel with the other two hidden.
        viewModel.loading.observe(viewLifecycleOwner) {
            requireView().findViewById<ConstraintLayout>(R.id.loading).visibility = if (it.isRefreshing) View.VISIBLE else View.GONE
            if (it == LoadStatus.FAILURE) {
                requireView().findViewById<ConstraintLayout>(R.id.content_no_wish).visibility = View.VISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.content_choose_wish).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.content_today_wish).visibility = View.GONE
            }
        }

        viewModel.wishDataResult.observe(viewLifecycleOwner) { it ->
            when (it.errcode) {
                // Success: the choose panel is hidden and the payload decides between the no-wish
                // and today panels.
                0 -> {
                    DebugLog.d("心愿 wishDataToday: $roomNo $it")
                    requireView().findViewById<ConstraintLayout>(R.id.content_choose_wish).visibility = View.GONE

                    val data = it.data as WishProcessBeen
                    // A taskAmount of 0 counts as no wish set for today, so the empty panel is
                    // shown even though the request succeeded.
                    if (data.taskAmount == 0) {
                        requireView().findViewById<ConstraintLayout>(R.id.content_no_wish).visibility = View.VISIBLE
                        requireView().findViewById<ConstraintLayout>(R.id.content_today_wish).visibility = View.GONE
                    } else {
                        requireView().findViewById<ConstraintLayout>(R.id.content_no_wish).visibility = View.GONE
                        requireView().findViewById<ConstraintLayout>(R.id.content_today_wish).visibility = View.VISIBLE
                    }
                    requireView().findViewById<ImageView>(R.id.imgv_conclusion).apply {
                        load(data.taskGiftImageUrl)
                    }
                    // The first dollar sign is literal and the second starts the template, so a
                    // taskAward of 50 shows as "$50". With taskAmount 10 and gainAmount 3, the
                    // next two views read "/10" and "3", which together form the progress "3/10".
                    requireView().findViewById<TextView>(R.id.tv_completion_reward_today).text = "$${data.taskAward}"
                    requireView().findViewById<TextView>(R.id.tv_total_completion).text = "/${data.taskAmount}"
                    requireView().findViewById<TextView>(R.id.tv_remain_completion).text = "${data.gainAmount}"
                    requireView().findViewById<TextView>(R.id.label_unicorn_today).text = data.taskGiftName
                    // Role 1 gets the "tell" prompt and every other role gets the "help" prompt;
                    // for role 1 this may be overwritten below once the task is complete.
                    if (role != 1) {
                        requireView().findViewById<TextView>(R.id.tv_wish_tip).text = getString(R.string.txt_help_fulfill_mission)
                    } else {
                        requireView().findViewById<TextView>(R.id.tv_wish_tip).text = getString(R.string.txt_tell_fulfill_mission)
                    }
                    // On completion, role 1's tip becomes the reward text and the completed badge
                    // is shown, using the Russian image when the app locale is "ru" and the
                    // English one for every other language.
                    if (data.isCompleteTask == 1) {
                        val taskAmount = data.taskAmount
                        DebugLog.d("心愿 ： taskAmount: $taskAmount , gainAmount: ${data.gainAmount}")
                        if (role == 1) {
                            requireView().findViewById<TextView>(R.id.tv_wish_tip).text = getString(R.string.txt_reward_coin)
                        }
                        if (LanguageUtils.getAppLocale().language == "ru") {
                            requireView().findViewById<ImageView>(R.id.imgv_completed).setImageResource(R.mipmap.icon_completed_ru)
                        } else {
                            requireView().findViewById<ImageView>(R.id.imgv_completed).setImageResource(R.mipmap.icon_completed_en)
                        }
                        requireView().findViewById<ImageView>(R.id.bg_completed).visibility = View.VISIBLE
                        requireView().findViewById<ImageView>(R.id.imgv_completed).visibility = View.VISIBLE
                    }
                }
                // Shows the no-wish panel without changing the other two panels.
                17001 -> {
                    DebugLog.d("心愿 ： 17001")
                    requireView().findViewById<ConstraintLayout>(R.id.content_no_wish).visibility = View.VISIBLE
                }
                else -> {       // 其它错误
                    showToast(it.msg)
                }
            }
        }

        // Requests today's wish again whenever the shared activity-scoped instance emits a change,
        // so this dialog stays current while it is open.
        wishChangeViewModel.wishChange.observe(viewLifecycleOwner) {
            DebugLog.d("心愿 wishChange -查询wishToday")
            roomNo?.let { roomNo ->
                viewModel.reqWishToday(roomNo)
            }
        }

        DebugLog.d("心愿 初始化 -查询wishToday")
        // Initial request; its result arrives through the loading and wishDataResult observers
        // registered above.
        roomNo?.let { roomNo ->
            viewModel.reqWishToday(roomNo)
        }
    }

    /**
     * Shows the loading overlay and builds the choose panel. The three mission string resources
     * are passed in this order as tab titles for the pager.
     */
    private fun initChooseView() {
        requireView().findViewById<ConstraintLayout>(R.id.loading).visibility = View.VISIBLE
        val wishTypes: MutableList<Int> = ArrayList()
        wishTypes.add(R.string.txt_lunar_mission)
        wishTypes.add(R.string.txt_space_mission)
        wishTypes.add(R.string.txt_galactic_mission)

        // Each emitted list replaces the pager adapter through setUpViewPager; the list itself is
        // fetched by reqWishList just below.
        viewModel.wishDataList.observe(viewLifecycleOwner) {
            setUpViewPager(it)
        }

        viewModel.reqWishList()

        val tabLayout = requireView().findViewById<TabLayout>(R.id.tab)
        val viewPager = requireView().findViewById<ViewPager>(R.id.viewPager)

        WishTabHelper.setupCustomTab(tabLayout, viewPager, wishTypes)
    }

    /**
     * A new adapter is built for every list. It is given this fragment and childFragmentManager,
     * so its pages are managed as children of this dialog.
     */
    private fun setUpViewPager(wishList: List<WishItem>) {
        requireView().findViewById<ViewPager>(R.id.viewPager).adapter =
            WishTodayDialogFragmentSetUpViewPagerClosure(wishList, this, childFragmentManager)
    }
}

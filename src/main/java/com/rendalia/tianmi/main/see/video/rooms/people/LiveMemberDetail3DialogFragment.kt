/*
 * Shows a live-room member's profile card as a dialog. It fills the card from two activity-scoped
 * view models and turns taps into follow, chat, mention, admin, report and moderation actions.
 * onViewCreated wires every click handler first, then observes room details, which drive setMenu,
 * and the member-detail map, which drives set, and finally requests the member detail. set stores
 * the latest MemberDetailBean in memDetail, and the handlers read that field at tap time, so most
 * actions do nothing until the first detail arrives. The member-level and finance-level badges are
 * two-faced cards flipped by paired animator sets, with one flag per card recording which face is
 * showing.
 */
package com.rendalia.tianmi.main.see.video.rooms.people

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.bean.personal.MemberDetailBean
import com.rendalia.tianmi.bean.personal.UserLevelTypeHelper
import com.rendalia.tianmi.bean.studio.info.LiveItemBean
import com.rendalia.tianmi.main.home.feeds.tools.DyFommatConvertUtils
import com.rendalia.tianmi.main.letter.ConversationActivity
import com.rendalia.tianmi.main.personal.profile.userinfo.UserInfoNewActivity
import com.rendalia.tianmi.main.see.AtEvent
import com.rendalia.tianmi.main.see.video.rooms.LiveRoomViewModel
import com.rendalia.tianmi.main.see.voice.bag.CoinsUtils
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.ImageCached
import com.rendalia.tianmi.tools.logger.DebugLog
import com.rendalia.tianmi.tools.others.SpanDisplayUtils
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.getColor
import com.rendalia.tianmi.tools.others.getDrawable
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.postEvent
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.showToast
import com.rendalia.tianmi.tools.others.VIPDisplayUtils
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.widgets.dialog.AlertDialog
import com.rendalia.tianmi.widgets.dialog.loading.LoadingView
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

import java.net.MalformedURLException
import java.net.URL

class LiveMemberDetail3DialogFragment : PureBaseDialogFragment() {

    companion object {
        const val EXTRA_ROOM_SELF_IDENTITY = "extra_room_self_identity"
        private const val EXTRA_MEMBER_ID = "extra_member_id"

        /**
         * Packs the room number, the viewer's identity value in the room and the member id into
         * the arguments bundle. The lazy properties below read them back, so the fragment must be
         * built through this method, or with the same keys, before its view is created.
         */
        fun newInstance(roomNo: Int, roomSelfIdentity: Int, memberId: Int): LiveMemberDetail3DialogFragment {
            val f = LiveMemberDetail3DialogFragment()
            val b = Bundle()
            b.putInt("room_no", roomNo)
            b.putInt(EXTRA_ROOM_SELF_IDENTITY, roomSelfIdentity)
            b.putInt(EXTRA_MEMBER_ID, memberId)
            f.arguments = b
            return f
        }
    }

    /**
     * Both view models are scoped to the hosting activity, so other screens in that activity share
     * them and they outlive this dialog. A member detail already held in the shared map is
     * delivered to the observer as soon as it becomes active.
     */
    private val roomViewModel by lazy { ViewModelProvider(requireActivity()).get(LiveRoomViewModel::class.java) }
    internal val viewModel by lazy { ViewModelProvider(requireActivity()).get(LiveMemberDetail3ViewModel::class.java) }
    /**
     * Bundle.getInt returns 0 for a missing key, so the non-null assertion only throws when the
     * fragment has no arguments at all. Each value is read once, on first access.
     */
    private val roomSelfIdentity by lazy { arguments?.getInt(EXTRA_ROOM_SELF_IDENTITY)!! }
    internal val memberId by lazy { arguments?.getInt(EXTRA_MEMBER_ID)!! }
    internal val roomNo by lazy { arguments?.getInt("room_no")!! }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_live_member_detail_dialog, container, false)
    }

    /**
     * Resolved once on first read and then reused, so it must first be touched after the view
     * exists. setMenu is the first reader, and it is called from the room-details observer.
     */
    private val menuViews by lazy {
        arrayOf<View?>(view?.findViewById(R.id.underline),view?.findViewById(R.id.menuFollowNew),view?.findViewById(R.id.menuDaShanAndCHat),view?.findViewById(R.id.menuAtNew),view?.findViewById(R.id.menuDivider),view?.findViewById(R.id.menuFollowText))
    }

    override fun onDestroyView() {
        // Listeners are cleared so these views stop holding handlers that capture this fragment.
        view?.findViewById<View>(R.id.menuDaShanAndCHat)?.setOnClickListener(null)
        view?.findViewById<View>(R.id.menuFollowNew)?.setOnClickListener(null)
        view?.findViewById<ImageView>(R.id.menuAtNew)?.setOnClickListener(null)
        view?.findViewById<ImageView>(R.id.menuMores)?.setOnClickListener(null)
        view?.findViewById<ImageView>(R.id.menuReport)?.setOnClickListener(null)
        view?.findViewById<ImageView>(R.id.menuManager)?.setOnClickListener(null)

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialViews()

        // The info block is shown only when the card belongs to the signed-in user and is hidden
        // for anyone else.
        view.findViewById<ConstraintLayout>(R.id.info)?.visibility = if (memberId == self().id) View.VISIBLE else View.GONE

        // Each emission is a map keyed by room number, and only this dialog's room is used. Every
        // matching emission re-stores liveRoomInfo and reruns setMenu, so menu visibility follows
        // the latest owner id.
        roomViewModel.roomDetails.observe(viewLifecycleOwner) { map ->
            map?.get(roomNo)?.let { item ->
                liveRoomInfo = item
                setMenu()
                if(self().id == item.roomOwnerId){
                    // Fires on each matching emission while the signed-in user is the owner, so it
                    // can fire more than once per dialog.
                    analytics("anchor_broadcast_onlinelists_card")
                }
            }
        }

        // The map is keyed by whatever memberKey builds from the room and member id, so several
        // cards can share one map without overwriting each other's detail.
        viewModel.memberDetail.observe(viewLifecycleOwner) { map ->
            map?.get(viewModel.memberKey(roomNo, memberId))?.let { item -> set(item) }
        }
        // Requested after both observers are registered. The result arrives through memberDetail
        // and reaches set.
        viewModel.reqMemberDetail(roomNo, memberId)
    }

    private fun initialViews() {
        // The two moderation labels are shown only when the signed-in user's superMember is
        // exactly 1.
        if (self().superMember == 1) {
            view?.findViewById<TextView>(R.id.tv_super_speak)?.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.tv_super_all_speak)?.visibility = View.VISIBLE
        } else {
            view?.findViewById<TextView>(R.id.tv_super_speak)?.visibility = View.GONE
            view?.findViewById<TextView>(R.id.tv_super_all_speak)?.visibility = View.GONE
        }
        view?.findViewById<View>(R.id.tv_super_speak)?.setOnClickCallback {
            viewModel.disableMember(memberId, roomNo)
        }

        view?.findViewById<View>(R.id.tv_super_all_speak)?.setOnClickCallback {
            // When no detail has arrived yet, memDetail is null and the comparison is true, so the
            // toast shows and no request is sent. The request only goes out when isShutUp is 0.
            if (memDetail?.isShutUp != 0) {
                showToast("This user has been banned globally")
                return@setOnClickCallback
            }
            viewModel.disableAllMember(memberId, roomNo)
        }

        view?.findViewById<View>(R.id.menuDaShanAndCHat)?.setOnClickListener {
            activity?.let { act ->
                memDetail?.let {
                    // A chatStatus of 0 starts a chat-up request with a callback object bound to
                    // this fragment and keeps the dialog open. Any other value opens the
                    // conversation screen with the member's nickname and dismisses the dialog.
                    if (it.chatStatus == 0) {
                        viewModel.chatUp(memberId, 3, LiveMemberDetail3DialogFragmentInitialViewsClosure3x1x1(this@LiveMemberDetail3DialogFragment))
                    } else {
                        ConversationActivity.start(act, memberId, it.nickName)
                        dismissAllowingStateLoss()
                    }
                }
            }
        }

        view?.findViewById<View>(R.id.menuFollowNew)?.setOnClickCallback {
            memDetail?.let {
                // An isFollowMember of 1 sends an unfollow, and any other value sends a follow.
                // The label itself is redrawn only when a new detail reaches set.
                if (it.isFollowMember == 1) {
                    analytics("videobroadcast_card_giftcontribution_unfollow")
                    viewModel.reqUnfollow(roomNo, memberId)
                } else {
                    analytics("videobroadcast_card_giftcontribution_follow")
                    analytics("anchor_broadcast_follow")
                    viewModel.reqFollow(roomNo, memberId)
                }
            }
        }
        // Reporting proceeds only when the card's member is the room owner. The report dialog is
        // shown on the activity's fragment manager before this dialog is dismissed.
        view?.findViewById<View>(R.id.menuReport)?.setOnClickCallback {
            if (memberId == liveRoomInfo?.roomOwnerId) { //房主
                analytics("videobroadcast_card_report")
                activity?.supportFragmentManager?.let { mgr ->
                    LiveMemberBroadcasterReport3DialogFragment.newInstance(roomNo, memberId).show(mgr)
                    dismissAllowingStateLoss()
                }
            }
        }

        view?.findViewById<View>(R.id.menuMores)?.setOnClickCallback {
            // Needs the room details to have arrived, because the owner id is passed to the
            // operation dialog. Before that, the tap does nothing.
            liveRoomInfo?.roomOwnerId?.let { ownerId ->
                activity?.supportFragmentManager?.let { mgr ->
                    LiveMemberOperation3DialogFragment.newInstance(roomNo, ownerId, roomSelfIdentity, memberId).show(mgr)
                    dismissAllowingStateLoss()
                }
            }
        }
        view?.findViewById<View>(R.id.menuManager)?.setOnClickCallback { v ->
            memDetail?.let {
                // An identity of 1 asks to cancel the admin role, an identity of 0 asks to grant
                // it, and any other value does nothing. In both cases the request is sent and the
                // dialog dismissed only from the positive button; the negative button just closes
                // the alert.
                if (it.identity == 1) {
                    AlertDialog.Builder(v.context).setMessage(getString(R.string.are_you_sure_to_cancel_this_administrator)).setPositiveButton(getString(R.string.confirm)) { dialog, which ->
                        viewModel.reqCancelAdmin(roomNo, memberId)
                        dismissAllowingStateLoss()
                    }.setNegativeButton(getString(R.string.cancel)) { dialog, which -> }.show()
                } else if (it.identity == 0) {
                    AlertDialog.Builder(v.context).setMessage(getString(R.string.set_admin_tip)).setPositiveButton(getString(R.string.confirm)) { dialog, which ->
                        viewModel.reqSetAdmin(roomNo, memberId)
                        dismissAllowingStateLoss()
                    }.setNegativeButton(getString(R.string.cancel)) { dialog, which -> }.show()
                }
            }
        }

        view?.findViewById<View>(R.id.menuAtNew)?.setOnClickCallback {
            analytics("videobroadcast_card_aite")
            analytics("anchor_broadcast_aite")
            // The dialog is dismissed before the event is posted. memDetail is a field, so the
            // nickname is still readable afterward. Example: a nickname of Lee posts an AtEvent
            // carrying "@Lee".
            dismissAllowingStateLoss()
            memDetail?.let { postEvent(AtEvent("@${it.nickName}")) }
        }
        // Opens the member's profile by id without dismissing, so the card is still there when the
        // user returns.
        view?.findViewById<View>(R.id.avatar)?.setOnClickCallback {
            analytics("videobroadcast_card_avatar")
            activity?.let {
                UserInfoNewActivity.start(it, memberId)
            }

        }
        view?.findViewById<View>(R.id.receiveGift)?.setOnClickCallback{
            analytics("receivedgift")
            analytics("videobroadcast_card_giftcontribution")
            dismissAllowingStateLoss()
            activity?.supportFragmentManager?.let {
                // A missing gift list is replaced by an empty ArrayList, so the received-gift
                // dialog always gets a list.
                UserInfoGiftReceivedDialogFragment.newInstance(memDetail?.giftsReceivedDto?.giftsReceivedList?:arrayListOf()).show(it)
            }
        }
        initLevelView()
        // The report, more and manager icons start hidden. setMenu decides their final state once
        // room details arrive.
        view?.findViewById<ImageView>(R.id.menuReport)?.visibility = View.GONE
        view?.findViewById<ImageView>(R.id.menuMores)?.visibility = View.GONE
        view?.findViewById<ImageView>(R.id.menuManager)?.visibility = View.GONE

    }

    /**
     * Holds the latest room item for roomNo from the room-details observer. It stays null until
     * that first emission, and while it is null the more menu and the owner checks have no owner
     * id.
     */
    private var liveRoomInfo: LiveItemBean? = null

    /**
     * Runs on every room-details emission. On the signed-in user's own card, every menu item is
     * hidden. For anyone else, report shows only when the member is the owner, and more shows only
     * when they are not, including when no owner id is known. Manager shows only when
     * roomSelfIdentity is 2. The closing check then hides all three when roomSelfIdentity is -1,
     * overriding both branches.
     */
    private fun setMenu() {
        if (memberId == self().id) {
            menuViews.forEach { it?.visibility = View.GONE }
            view?.findViewById<ImageView>(R.id.menuReport)?.visibility = View.GONE
            view?.findViewById<ImageView>(R.id.menuMores)?.visibility = View.GONE
            view?.findViewById<ImageView>(R.id.menuManager)?.visibility = View.GONE
            view?.findViewById<ConstraintLayout>(R.id.con_menuFollowText)?.visibility = View.GONE
            view?.findViewById<ConstraintLayout>(R.id.con_menuDaShanAndChatText)?.visibility = View.GONE
            view?.findViewById<ImageView>(R.id.menuAtNew)?.visibility = View.GONE
        } else {
            menuViews.forEach { it?.visibility = View.VISIBLE }
            if (liveRoomInfo?.roomOwnerId == null || liveRoomInfo?.roomOwnerId != memberId) { //用户
                view?.findViewById<ImageView>(R.id.menuReport)?.visibility = View.GONE
                view?.findViewById<ImageView>(R.id.menuMores)?.visibility = View.VISIBLE
            } else { //房主
                view?.findViewById<ImageView>(R.id.menuReport)?.visibility = View.VISIBLE
                view?.findViewById<ImageView>(R.id.menuMores)?.visibility = View.GONE
            }

            if (roomSelfIdentity == 2) {
                view?.findViewById<ImageView>(R.id.menuManager)?.visibility = View.VISIBLE
            } else {
                view?.findViewById<ImageView>(R.id.menuManager)?.visibility = View.GONE
            }
            view?.findViewById<ConstraintLayout>(R.id.con_menuFollowText)?.visibility = View.VISIBLE
            view?.findViewById<ConstraintLayout>(R.id.con_menuDaShanAndChatText)?.visibility = View.VISIBLE
            view?.findViewById<ImageView>(R.id.menuAtNew)?.visibility = View.VISIBLE
        }


        if (roomSelfIdentity == -1) {
            view?.findViewById<ImageView>(R.id.menuReport)?.visibility = View.GONE
            view?.findViewById<ImageView>(R.id.menuMores)?.visibility = View.GONE
            view?.findViewById<ImageView>(R.id.menuManager)?.visibility = View.GONE
        }
    }

    /**
     * Holds the latest member detail from set. The chat, follow, ban-all, manager, mention and
     * gift handlers read it at tap time.
     */
    private var memDetail: MemberDetailBean? = null


    /**
     * The URL constructor throws MalformedURLException for a malformed string; the exception is
     * caught and printed, so the decor simply stays empty. Decoding is asynchronous, and the
     * lookups use view?., so a result arriving after the view is gone changes nothing.
     */
    private fun loadSvga(svgaUrl: String) {
        try {
            SVGAParser.shareParser().decodeFromURL(URL(svgaUrl), object : SVGAParser.ParseCompletion {

                override fun onComplete(videoItem: SVGAVideoEntity) {
                    log("svga onComplete()")
                    view?.findViewById<SVGAImageView>(R.id.avatarSvgaDecor)?.setVideoItem(videoItem)
                    view?.findViewById<SVGAImageView>(R.id.avatarSvgaDecor)?.startAnimation()
                }

                override fun onError() {
                    log("svga onError()")
                }
            })
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        }
    }

    /**
     * Set by set for the current detail and read right after to choose the gender background.
     */
    private var isAgeEmpty = false

    private fun set(item: MemberDetailBean) {
        // Stored first, so any handler tapped after this point acts on this detail.
        memDetail = item


        // The room's follow state is updated only when this member is the room owner and room
        // details have already arrived. If the detail comes first, liveRoomInfo is null and the
        // update is skipped for this emission.
        if (item.id == liveRoomInfo?.roomOwnerId) {
            roomViewModel.updateFollowState(roomNo,item.isFollowMember == 1)
        }



        view?.findViewById<LoadingView>(R.id.loading)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty)?.visibility = View.GONE
        // The badge is only switched on here, when customerService equals 1.
        if (item.customerService == 1) {
            view?.findViewById<ImageView>(R.id.imgv_custom_service)?.visibility = View.VISIBLE
        }

        // The avatar is requested as a 76 dp thumbnail, and a static frame as a 100 dp thumbnail.
        view?.findViewById<ImageView>(R.id.avatar)?.load(ImageCached.thumbnail(item.profilePicture, dpToPx(76)))
        // A null or empty URL means no frame. A URL ending in svga, in any letter case, is played
        // as an animation through loadSvga, and anything else loads as a static image.
        if (item.headframeUrl.isNullOrEmpty()) {
        } else if (item.headframeUrl!!.endsWith("svga", true)) {
            loadSvga(item.headframeUrl!!)
        } else {
            view?.findViewById<ImageView>(R.id.avatarDecor)?.load(ImageCached.thumbnail(item.headframeUrl, dpToPx(100)))
        }
        // The name color comes from VIPDisplayUtils for the member's VIP level, with the given hex
        // string passed as its fallback.
        view?.findViewById<TextView>(R.id.nickname)?.setTextColor(getColor(VIPDisplayUtils.setVipUserNameColor(item.vipLevel, true, "#333333")))
        view?.findViewById<TextView>(R.id.nickname)?.text = item.nickName

        // An age of 0 leaves the badge text blank and picks an icon-only background; any other age
        // is shown as text. Gender 1, gender 2 and any other value each have their own pair of
        // backgrounds. Example: gender 2 with age 0 uses img_icon_female, while age 24 shows "24"
        // on img_new_woman_bg.
        if (item.age == 0) {
            view?.findViewById<TextView>(R.id.gender)?.text = ""
            isAgeEmpty = true
        } else {
            view?.findViewById<TextView>(R.id.gender)?.text = item.age.toString()
            isAgeEmpty = false
        }
        view?.findViewById<TextView>(R.id.gender)?.setBackgroundResource(when (item.gender) {
            1 -> if (isAgeEmpty) R.mipmap.img_icon_male else R.mipmap.img_new_man_bg
            2 -> if (isAgeEmpty) R.mipmap.img_icon_female else R.mipmap.img_new_woman_bg
            else -> if (isAgeEmpty) R.mipmap.img_popup_biref_icon_secret else R.mipmap.img_new_secrete_bg
        })

        // A level of 0 hides both faces of that card, and any other value shows them.
        if (item.memberLevel == 0) {
            view?.findViewById<ConstraintLayout>(R.id.member_level)?.visibility = View.GONE
            view?.findViewById<ConstraintLayout>(R.id.member_back)?.visibility = View.GONE

        } else {
            view?.findViewById<ConstraintLayout>(R.id.member_level)?.visibility = View.VISIBLE
            view?.findViewById<ConstraintLayout>(R.id.member_back)?.visibility = View.VISIBLE
        }

        if (item.financeLevel == 0) {
            view?.findViewById<ConstraintLayout>(R.id.finance_level)?.visibility = View.GONE
            view?.findViewById<ConstraintLayout>(R.id.finance_back)?.visibility = View.GONE
        } else {
            view?.findViewById<ConstraintLayout>(R.id.finance_level)?.visibility = View.VISIBLE
            view?.findViewById<ConstraintLayout>(R.id.finance_back)?.visibility = View.VISIBLE
        }


        // The helper returns a pair whose first value is the level type. That type picks the card
        // background through memberLevelBgIconRes, and any type without its own entry gets the
        // normal background.
        val memberLeveltype = UserLevelTypeHelper.getBroadcasterLevelInfo(item.memberLevel)
        val membertypebg = memberLevelBgIconRes(memberLeveltype.first)
        view?.findViewById<ConstraintLayout>(R.id.member_level)?.background = getDrawable(membertypebg)

        val financeLeveltype = UserLevelTypeHelper.getFinanceLevelLevelInfo(item.financeLevel)
        val financetypebg = financeLevelBgIconRes(financeLeveltype.first)
        view?.findViewById<ConstraintLayout>(R.id.finance_level)?.background = getDrawable(financetypebg)

        // Levels above 45 are shown relative to the start of their band of five. Example:
        // memberLevel 48 falls in 46..50 and shows 48 - 45 = 3 followed by a fixed suffix, and 83
        // also shows 3. Values outside 1..85 match no branch and leave the previous text in place.
        when (item.memberLevel) {
            in 1..45 -> {
                view?.findViewById<TextView>(R.id.tv_member_level)?.text = "${item.memberLevel}级"
            }

            in 46..50 -> {
                view?.findViewById<TextView>(R.id.tv_member_level)?.text = "${item.memberLevel - 45}级"
            }

            in 51..55 -> {
                view?.findViewById<TextView>(R.id.tv_member_level)?.text = "${item.memberLevel - 50}级"
            }

            in 56..60 -> {
                view?.findViewById<TextView>(R.id.tv_member_level)?.text = "${item.memberLevel - 55}级"
            }

            in 61..65 -> {
                view?.findViewById<TextView>(R.id.tv_member_level)?.text = "${item.memberLevel - 60}级"
            }

            in 66..70 -> {
                view?.findViewById<TextView>(R.id.tv_member_level)?.text = "${item.memberLevel - 65}级"
            }

            in 71..75 -> {
                view?.findViewById<TextView>(R.id.tv_member_level)?.text = "${item.memberLevel - 70}级"
            }

            in 76..80 -> {
                view?.findViewById<TextView>(R.id.tv_member_level)?.text = "${item.memberLevel - 75}级"
            }

            in 81..85 -> {
                view?.findViewById<TextView>(R.id.tv_member_level)?.text = "${item.memberLevel - 80}级"
            }
        }
        // Finance bands are uneven: 1..50 is shown as is, then 51..70, 71..100, 101..120, 121..140
        // and 141..999 are each offset from the value just below their band. Example: financeLevel
        // 105 shows 105 - 100 = 5, and 150 shows 10. Zero, or a value above 999, leaves the text
        // unchanged.
        when (item.financeLevel) {
            in 1..50 -> {
                view?.findViewById<TextView>(R.id.tv_finance_level)?.text = "${item.financeLevel}级"
            }

            in 51..70 -> {
                view?.findViewById<TextView>(R.id.tv_finance_level)?.text = "${item.financeLevel - 50}级"
            }

            in 71..100 -> {
                view?.findViewById<TextView>(R.id.tv_finance_level)?.text = "${item.financeLevel - 70}级"
            }

            in 101..120 -> {
                view?.findViewById<TextView>(R.id.tv_finance_level)?.text = "${item.financeLevel - 100}级"
            }


            in 121..140 -> {
                view?.findViewById<TextView>(R.id.tv_finance_level)?.text = "${item.financeLevel - 120}级"
            }


            in 141..999 -> {
                view?.findViewById<TextView>(R.id.tv_finance_level)?.text = "${item.financeLevel - 140}级"
            }

        }

        // Each back face shows the experience still needed for the next level, formatted into the
        // shared string resource.
        view?.findViewById<TextView>(R.id.tv_member_back)?.text = String.format(getString(R.string.txt_experience_differ), item.memberLevelUpExp)
        view?.findViewById<TextView>(R.id.tv_finance_back)?.text = String.format(getString(R.string.txt_experience_differ), item.financeLevelUpExp)
        DebugLog.d("个人信息 ${item.memberLevel} ${item.financeLevel}")
        // The ID line is formatted from the detail's roomNo value converted to text.
        view?.findViewById<TextView>(R.id.userMemberId)?.text = String.format(getString(R.string.id_), item.roomNo.toString())
        // An empty description is set as null, so the view is emptied instead of keeping older
        // text.
        view?.findViewById<TextView>(R.id.sign)?.text = if (item.memberDescribe.isNullOrEmpty()) null else item.memberDescribe
        // All four counters go through CoinsUtils.format with its flag set to true.
        view?.findViewById<TextView>(R.id.fans)?.text = CoinsUtils.format(item.fanNum, true)
        view?.findViewById<TextView>(R.id.following)?.text = CoinsUtils.format(item.followNum, true)
        view?.findViewById<TextView>(R.id.beans)?.text = CoinsUtils.format(item.goldBeanNum, true)
        view?.findViewById<TextView>(R.id.diamond)?.text = CoinsUtils.format(item.diamondNum, true)

        // An isFollowMember of 1 shows a fixed literal label and the followed icon. Any other
        // value uses the follow string resource and the unfollowed icon.
        if (item.isFollowMember == 1) {
            view?.findViewById<TextView>(R.id.menuFollowText)?.text = "已关注"
            view?.findViewById<ImageView>(R.id.img_menuFollowText)?.setImageResource(R.mipmap.icon_new_followed_white)
        } else {
            view?.findViewById<TextView>(R.id.menuFollowText)?.text = getString(R.string.follow)
            view?.findViewById<ImageView>(R.id.img_menuFollowText)?.setImageResource(R.mipmap.icon_new_unfollow_white)
        }

        if (item.chatStatus == 0) {
            view?.findViewById<ConstraintLayout>(R.id.con_menuChatText)?.visibility = View.VISIBLE
        } else {
            view?.findViewById<ConstraintLayout>(R.id.con_menuChatText)?.visibility = View.VISIBLE
        }
        // Nothing in the gift section changes when giftsReceivedDto is null. An amount of 0 hides
        // the whole section; otherwise it is shown, but the label and slots are filled only when
        // the gift list is non-null. The label joins the amount shortened by convertToK with a
        // suffix string, each in its own color.
        item.giftsReceivedDto?.let { giftsReceivedDto ->
            if (giftsReceivedDto.receiveGiftAmount == 0) {
                view?.findViewById<ConstraintLayout>(R.id.receiveGift)?.visibility = View.GONE
            } else {
                view?.findViewById<ConstraintLayout>(R.id.receiveGift)?.visibility = View.VISIBLE

                giftsReceivedDto.giftsReceivedList?.let {giftsReceivedList->
                    view?.findViewById<TextView>(R.id.receivedGiftNum)?.text = SpanDisplayUtils().append(DyFommatConvertUtils.convertToK(giftsReceivedDto.receiveGiftAmount))
                            .setForegroundColor(getColor(R.color.colorFFA128))
                            .append("${" "}${getString(R.string.received_gift_num)}")
                            .setForegroundColor(getColor(R.color.color999999))
                            .create()
                    // Up to three slots are filled in list order. An empty list hides all of them,
                    // and one or two entries show that many. Three or more show the first three,
                    // and later entries are ignored. Each count is convertToK's text after an
                    // asterisk.
                    when {
                        giftsReceivedList.isEmpty() -> {
                            view?.findViewById<ConstraintLayout>(R.id.oneReceivedGiftCon)?.visibility = View.GONE
                            view?.findViewById<ConstraintLayout>(R.id.twoReceivedGiftCon)?.visibility = View.GONE
                            view?.findViewById<ConstraintLayout>(R.id.threeReceivedGiftCon)?.visibility = View.GONE
                        }

                        giftsReceivedList.size == 1 -> {
                            view?.findViewById<ConstraintLayout>(R.id.oneReceivedGiftCon)?.visibility = View.VISIBLE
                            view?.findViewById<ConstraintLayout>(R.id.twoReceivedGiftCon)?.visibility = View.GONE
                            view?.findViewById<ConstraintLayout>(R.id.threeReceivedGiftCon)?.visibility = View.GONE

                            view?.findViewById<ImageView>(R.id.oneReceivedGiftIcon)?.load(giftsReceivedList[0].giftImgUrl)
                            view?.findViewById<TextView>(R.id.oneReceivedGiftNum)?.text = "*${DyFommatConvertUtils.convertToK(giftsReceivedList[0].amount)}"
                        }

                        giftsReceivedList.size  == 2 -> {
                            view?.findViewById<ConstraintLayout>(R.id.oneReceivedGiftCon)?.visibility = View.VISIBLE
                            view?.findViewById<ConstraintLayout>(R.id.twoReceivedGiftCon)?.visibility = View.VISIBLE
                            view?.findViewById<ConstraintLayout>(R.id.threeReceivedGiftCon)?.visibility = View.GONE

                            view?.findViewById<ImageView>(R.id.oneReceivedGiftIcon)?.load(giftsReceivedList[0].giftImgUrl)
                            view?.findViewById<TextView>(R.id.oneReceivedGiftNum)?.text = "*${DyFommatConvertUtils.convertToK(giftsReceivedList[0].amount)}"

                            view?.findViewById<ImageView>(R.id.twoReceivedGiftIcon)?.load(giftsReceivedList[1].giftImgUrl)
                            view?.findViewById<TextView>(R.id.twoReceivedGiftNum)?.text = "*${DyFommatConvertUtils.convertToK(giftsReceivedList[1].amount)}"

                        }

                        else -> {
                            view?.findViewById<ConstraintLayout>(R.id.oneReceivedGiftCon)?.visibility = View.VISIBLE
                            view?.findViewById<ConstraintLayout>(R.id.twoReceivedGiftCon)?.visibility = View.VISIBLE
                            view?.findViewById<ConstraintLayout>(R.id.threeReceivedGiftCon)?.visibility = View.VISIBLE

                            view?.findViewById<ImageView>(R.id.oneReceivedGiftIcon)?.load(giftsReceivedList[0].giftImgUrl)
                            view?.findViewById<TextView>(R.id.oneReceivedGiftNum)?.text = "*${DyFommatConvertUtils.convertToK(giftsReceivedList[0].amount)}"

                            view?.findViewById<ImageView>(R.id.twoReceivedGiftIcon)?.load(giftsReceivedList[1].giftImgUrl)
                            view?.findViewById<TextView>(R.id.twoReceivedGiftNum)?.text = "*${DyFommatConvertUtils.convertToK(giftsReceivedList[1].amount)}"

                            view?.findViewById<ImageView>(R.id.threeReceivedGiftIcon)?.load(giftsReceivedList[2].giftImgUrl)
                            view?.findViewById<TextView>(R.id.threeReceivedGiftNum)?.text = "*${DyFommatConvertUtils.convertToK(giftsReceivedList[2].amount)}"
                        }
                    }
                }
            }
        }

    }

    private var mFinanceLevelIsShowBack = false        //用于存储卡牌 是否已显示的状态

    /**
     * These AnimatorSets are placeholders that initLevelView replaces with sets inflated from XML.
     * The out set turns away the visible face, and the in set brings in the hidden one.
     */
    private var mFinanaceRightOutSet = AnimatorSet()
    private var mFinanaceLeftInSet = AnimatorSet()

    /**
     * The member card has its own sets and its own flag, so the two cards flip independently.
     */
    private var mMemberLevelIsShowBack = false
    private var mMemberRightOutSet = AnimatorSet()
    private var mMemberLeftInSet = AnimatorSet()

    /**
     * Must run while the view exists, because the camera-distance setters assert that all four
     * card views are present. It is called at the end of initialViews, from onViewCreated.
     */
    private fun initLevelView() {
        setFinanceAnimators()
        setFinanceCameraDistance()

        setMemberAnimators()
        setMemberCameraDistance()

        view?.findViewById<View>(R.id.member_level)?.setOnClickCallback {
            flipMemberLevelCard()
        }
        view?.findViewById<View>(R.id.finance_level)?.setOnClickCallback {
            flipFinanceCard()
        }
    }

    /**
     * 加载动画
     */
    private fun setFinanceAnimators() {
        // Each call to loadAnimator builds new instances, so each card owns its copies of the
        // shared out and in resources, and retargeting one card's sets leaves the other card's
        // untouched.
        mFinanaceRightOutSet = AnimatorInflater.loadAnimator(
            requireContext(),
            R.animator.level_anim_out
        ) as AnimatorSet
        mFinanaceLeftInSet = AnimatorInflater.loadAnimator(
            requireContext(),
            R.animator.level_anim_in
        ) as AnimatorSet
        // 动画执行过程中禁止重复点击
        mFinanaceRightOutSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                // Turned off when the out set starts and back on when the in set ends, so it spans
                // both halves of the flip.
                view?.findViewById<View>(R.id.viewstub_level)?.isClickable = false
            }
        })

        mFinanaceLeftInSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                view?.findViewById<View>(R.id.viewstub_level)?.isClickable = true
            }
        })
    }

    /**
     * 加载动画
     */
    private fun setMemberAnimators() {
        // Loaded separately from the finance sets, from the same two animator resources.
        mMemberRightOutSet = AnimatorInflater.loadAnimator(
            requireContext(),
            R.animator.level_anim_out
        ) as AnimatorSet
        mMemberLeftInSet = AnimatorInflater.loadAnimator(
            requireContext(),
            R.animator.level_anim_in
        ) as AnimatorSet
        // 动画执行过程中禁止重复点击
        mMemberRightOutSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                view?.findViewById<View>(R.id.viewstub_level)?.isClickable = false
            }
        })
        mMemberLeftInSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                view?.findViewById<View>(R.id.viewstub_level)?.isClickable = true
            }
        })
    }

    /**
     * 设置 透视耗度
     */
    private fun setFinanceCameraDistance() {
        // The camera distance is the screen density times 16000 pixels; at a density of 3.0 that
        // gives 48000, which keeps the rotation's perspective mild on dense screens. The non-null
        // assertions throw if the view or either card face is missing.
        val distance = 16000
        val scale = resources.displayMetrics.density * distance
        view?.findViewById<ConstraintLayout>(R.id.finance_level)!!.cameraDistance = scale
        view?.findViewById<ConstraintLayout>(R.id.finance_back)!!.cameraDistance = scale

    }

    /**
     * 设置 透视耗度
     */
    private fun setMemberCameraDistance() {
        // Applies the same distance as the finance card to the member card's two faces.
        val distance = 16000
        val scale = resources.displayMetrics.density * distance
        view?.findViewById<ConstraintLayout>(R.id.member_level)!!.cameraDistance = scale
        view?.findViewById<ConstraintLayout>(R.id.member_back)!!.cameraDistance = scale

    }

    /**
     * 翻转卡片
     */
    private fun flipFinanceCard() {
        // The out set always targets the face now visible and the in set the hidden one; both
        // start together. The flag flips at once, not when the animation ends. Example: the first
        // tap turns finance_level out and finance_back in and sets the flag to true, and the next
        // tap swaps the targets back.
        if (!mFinanceLevelIsShowBack) {
            mFinanaceRightOutSet.setTarget(view?.findViewById<ConstraintLayout>(R.id.finance_level))
            mFinanaceLeftInSet.setTarget(view?.findViewById<ConstraintLayout>(R.id.finance_back))
            mFinanaceRightOutSet.start()
            mFinanaceLeftInSet.start()
            mFinanceLevelIsShowBack = true
        } else {
            mFinanaceRightOutSet.setTarget(view?.findViewById<ConstraintLayout>(R.id.finance_back))
            mFinanaceLeftInSet.setTarget(view?.findViewById<ConstraintLayout>(R.id.finance_level))
            mFinanaceRightOutSet.start()
            mFinanaceLeftInSet.start()
            mFinanceLevelIsShowBack = false
        }
    }

    /**
     * Runs the same toggle for the member card, using member_level, member_back and its own flag.
     */
    private fun flipMemberLevelCard() {
        if (!mMemberLevelIsShowBack) {
            mMemberRightOutSet.setTarget(view?.findViewById<ConstraintLayout>(R.id.member_level))
            mMemberLeftInSet.setTarget(view?.findViewById<ConstraintLayout>(R.id.member_back))
            mMemberRightOutSet.start()
            mMemberLeftInSet.start()
            mMemberLevelIsShowBack = true
        } else {
            mMemberRightOutSet.setTarget(view?.findViewById<ConstraintLayout>(R.id.member_back))
            mMemberLeftInSet.setTarget(view?.findViewById<ConstraintLayout>(R.id.member_level))
            mMemberRightOutSet.start()
            mMemberLeftInSet.start()
            mMemberLevelIsShowBack = false
        }
    }

    /**
     * Maps the type from UserLevelTypeHelper to a finance background. Types 2 through 8 have their
     * own image, and 0, 1 or any other value falls back to the normal one.
     */
    private fun financeLevelBgIconRes(levelType: Int): Int {
        return when (levelType) {
            2 -> R.mipmap.bg_finance_lv_11
            3 -> R.mipmap.bg_finance_lv_21
            4 -> R.mipmap.bg_finance_lv_wang
            5 -> R.mipmap.bg_finance_lv_di
            6 -> R.mipmap.bg_finance_lv_shen
            7 -> R.mipmap.bg_finance_lv_sheng
            8 -> R.mipmap.bg_finance_lv_zun
            else -> R.mipmap.bg_finance_lv_normal
        }
    }

    private fun financeLevelIconRes(levelType: Int): Int {
        return when (levelType) {
            2 -> R.mipmap.level_type_11
            3 -> R.mipmap.level_type_21
            4 -> R.mipmap.level_type_wang
            5 -> R.mipmap.level_type_di
            6 -> R.mipmap.level_type_shen
            7 -> R.mipmap.level_type_sheng
            8 -> R.mipmap.level_type_zhizun
            else -> R.mipmap.level_type_1
        }
    }

    /**
     * Member types 2 through 10 each have their own background. Any other type, including 1, uses
     * the normal one.
     */
    private fun memberLevelBgIconRes(levelType: Int): Int {
        return when (levelType) {
            2 -> R.mipmap.bg_member_lv_11
            3 -> R.mipmap.bg_member_lv_huang
            4 -> R.mipmap.bg_member_lv_xian
            5 -> R.mipmap.bg_member_lv_ling
            6 -> R.mipmap.bg_member_lv_sheng
            7 -> R.mipmap.bg_member_lv_xuan
            8 -> R.mipmap.bg_member_lv_huan
            9 -> R.mipmap.bg_member_lv_zun

            10 -> R.mipmap.bg_member_lv_chuanqi

            else -> R.mipmap.bg_member_lv_normal
        }
    }

}

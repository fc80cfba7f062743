/*
 * Shows the signed-in user's own profile screen: header, counters, status labels, menu entries and
 * an auto-scrolling banner. onViewCreated first wires the click callbacks in initialViews and
 * builds the banner in initBanner, then observes AppUserController.user so that update refills the
 * header each time new user data arrives. The banner state is shared by three parts: the message
 * handler, the pager adapter and the page listener. They share bannerData, nowposition and
 * scrollPos. onDestroyView clears click listeners and pending banner messages before it drops the
 * binding, because any later binding access would throw.
 */
package com.rendalia.tianmi.main.home.profile

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.bean.personal.BannerBean
import com.rendalia.tianmi.bean.personal.SelfUserInfo
import com.rendalia.tianmi.databinding.FragmentMineGirlBinding
import com.rendalia.tianmi.main.WebJSActivity
import com.rendalia.tianmi.main.interactive.InteractiveDialog
import com.rendalia.tianmi.main.personal.account.AppUserController
import com.rendalia.tianmi.main.personal.profile.NickNameUtil
import com.rendalia.tianmi.main.personal.profile.UserInfoSpanHelper
import com.rendalia.tianmi.main.personal.voicesign.VoiceSignatureActivity
import com.rendalia.tianmi.main.vip.VipActivity
import com.rendalia.tianmi.basic.AppConfigs
import com.rendalia.tianmi.main.see.voice.bag.CoinsUtils as FormatCoinsUtil
import com.rendalia.tianmi.tools.ImageCached as OSSImageUtil
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.fromJson
import com.rendalia.tianmi.tools.others.getColor
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.screenWidth
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.showToast
import com.rendalia.tianmi.tools.others.spReadString
import com.rendalia.tianmi.tools.others.systemWindowInsetsTop
import com.rendalia.tianmi.tools.others.transformCropCircle
import com.rendalia.tianmi.tools.others.loadThumbnails
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.widgets.Spanny
import com.rendalia.tianmi.widgets.VerticalImageSpan
import com.rendalia.tianmi.widgets.dialog.loading.LoadingDialog

class ProfileGirlFragment : PureBaseFragment() {

    /**
     * The getter reads AppConfigs on every access and caches nothing, so each call to initialViews
     * or update sees the current flag.
     */
    private val interactiveEnable: Boolean
        get() = AppConfigs.get().interactiveEnable

    private val addShareEnable: Boolean
        get() = AppConfigs.get().addShareEnable

    /**
     * The view model is created lazily through the two closure factories, and its first access
     * happens inside shareClick.
     */
    private val shareModel: ShareInvitationModel by createViewModelLazy(
        ShareInvitationModel::class,
        ProfileGirlFragmentSpecialInlinedActivityViewModelsDefaultClosure(this),
        ProfileGirlFragmentSpecialInlinedActivityViewModelsDefaultClosure2(this)
    )

    /**
     * This is the message id for banner auto-scroll; the handler advances the banner only for
     * messages with this id.
     */
    private val bannerWhat = 123 + 144
    /**
     * Holds the index of the dot that is currently checked, always reduced modulo bannerData.size
     * by the page listener.
     */
    private var nowposition = 0
    /**
     * Holds the raw ViewPager page index, which keeps growing because the adapter reports
     * Int.MAX_VALUE pages.
     */
    private var scrollPos = 0

    // Advances the banner every 5 seconds while it has data
    private val bannerHandler: Handler = object : Handler(Looper.getMainLooper()) {
        // Runs on the main looper, so it may touch views directly; each handled message schedules
        // at most one follow-up.
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                bannerWhat -> {
                    // If there is no adapter or no data, it returns without re-posting, which ends
                    // the auto-scroll loop until something posts again.
                    if (binding.bannerViewPager.adapter == null || bannerData.size <= 0) {
                        return
                    }
                    // setCurrentItem fires onPageSelected, which sets scrollPos back to
                    // currentItem. With 3 items at page 7, this moves to page 8 and checks dot 8 %
                    // 3 = 2.
                    scrollPos++
                    binding.bannerViewPager.setCurrentItem(scrollPos)
                    // Re-posting keeps the loop alive; touch handling and onDestroyView remove
                    // this pending message.
                    sendEmptyMessageDelayed(bannerWhat, 5000)
                }
                else -> removeMessages(bannerWhat)
            }
        }
    }

    /**
     * The adapter, the handler and the page listener all read this list, but only initBanner fills
     * it.
     */
    private val bannerData = ArrayList<BannerBean>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // An existing binding is reused while one is held; after onDestroyView sets inner to null,
        // the next view inflates a fresh binding.
        return (inner ?: FragmentMineGirlBinding.inflate(inflater, container, false).apply {
            inner = this
        }).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        systemWindowInsetsTop.observe(viewLifecycleOwner) {
            // The inset is halved and applied to all four sides, so a 48 px top inset gives 24 px
            // padding on each side.
            binding.fitsSys.setPadding(it / 2, it / 2, it / 2, it / 2)
        }
        // The click callbacks and the banner are set up before the user observer is registered, so
        // they do not depend on user data arriving.
        initialViews()
        initBanner()
        // The observer is bound to viewLifecycleOwner, so it stops before onDestroyView clears the
        // binding that update writes to.
        AppUserController.user.observe(viewLifecycleOwner) {
            update(it)
        }
    }

    private fun update(userData: SelfUserInfo?) {
        // A null user leaves every view showing its previous content.
        if (userData == null) return
        log("userData====$userData")
        binding.imgMineGirlHead.loadThumbnails(userData.profilePicture, dpToPx(67), transformation = transformCropCircle)
        // These dp are subtracted from the screen width to cap the nickname width. A verified real
        // person adds 24 dp for the badge, e.g. 227 dp in total, and NickNameUtil.calc fits the
        // name into the remaining pixels.
        var tempWidth = 203
        if (userData.realPersonStatus == 1) {
            tempWidth += 24
        }
        val maxWidth = screenWidth - dpToPx(tempWidth)
        binding.txtMineGirlNickname.text =
            NickNameUtil.calc(maxWidth, userData.nickName, binding.txtMineGirlNickname.paint)
        val spanny = Spanny()
        // The flag text always starts with a space; the "[real]" placeholder is drawn as the image
        // span, not as text.
        spanny.append(" ")
        if (userData.realPersonStatus == 1) {
            spanny.append(
                "[real]", VerticalImageSpan(
                    binding.txtMineGirlNickname.context,
                    UserInfoSpanHelper.provideRealPersonSpan()
                )
            )
            spanny.append(" ")
        }
        binding.txtMineGirlNicknamnFlag.text = spanny
        binding.txtMineGirlID.text = "甜觅ID：${userData.roomNo}"
        binding.txtMineGirlFollowNum.text = FormatCoinsUtil.format(userData.followNum)
        binding.txtMineGirlFansNum.text = FormatCoinsUtil.format(userData.fanNum)
        binding.txtMineGirlFeedsNum.text = FormatCoinsUtil.format(userData.dynamicNum)
        binding.txtMineGirlVisitorNum.text = FormatCoinsUtil.format(userData.visitorNum)
        // The label is hidden when the text is null or empty, and otherwise shown with that text.
        if (userData.rechargeAwardText.isNullOrEmpty()){
            binding.firstRechargeFlag.visibility=View.GONE
        } else{
            binding.firstRechargeFlag.text=userData.rechargeAwardText
            binding.firstRechargeFlag.visibility=View.VISIBLE
        }
        // When isShowMission is 1, both the task row and rechargeCharm are shown.
        if (userData.isShowMission == 1) {
            binding.conMineGirlTask.visibility = View.VISIBLE
            binding.rechargeCharm.visibility = View.VISIBLE
        } else {
            binding.conMineGirlTask.visibility = View.GONE
        }
        binding.conMineGirlInvite.isVisible = userData.showFamilyInvite == 1
        // All four conditions must hold, including interactiveEnable; a null verifyFlag hides the
        // entry.
        binding.interactive.isVisible = userData.joinGroupFlag == 1 && userData.verifyFlag != null && userData.verifyFlag == 1 && interactiveEnable
        // Status 1 is split further by premiumAvatarStatus, status 2 has its own label, and every
        // other value, including 0, falls to the last label.
        binding.conMineGirlCertificationStaus.text = when (userData.realPersonStatus) {
            1 -> {
                when (userData.premiumAvatarStatus) {
                    1 -> {
                        "(优质)"
                    }
                    else -> {
                        "(已认证)"
                    }
                }
            }
            2 -> {
                "(审核中)"
            }
            else -> {
                "(未认证)"
            }
        }
        // The pink colour appears only when both realPersonStatus and premiumAvatarStatus are 1;
        // every other combination gets the gray colour.
        val userCertificationStatusColor = when (userData.realPersonStatus) {
            1 -> {
                when (userData.premiumAvatarStatus) {
                    1 -> {
                        getColor("#FF5475")
                    }
                    else -> {
                        getColor("#AAAFBB")
                    }
                }
            }
            else -> {
                getColor("#AAAFBB")
            }
        }

        // anchorFlag 1 shows the score and video price rows together; any other value hides both.
        if (userData.anchorFlag==1){
            binding.conMineGirlScore.visibility=View.VISIBLE
            binding.conMineGirlVideoPrice.visibility=View.VISIBLE
        }else{
            binding.conMineGirlScore.visibility=View.GONE
            binding.conMineGirlVideoPrice.visibility=View.GONE
        }

        binding.conMineGirlCertificationStaus.setTextColor(userCertificationStatusColor)
        binding.imgMineGirlVideoStatus.text = when (userData.premiumCoverVideo) {
            1 -> {
                "(优质)"
            }
            else -> {
                ""
            }
        }
        // A zero expiry time, or one earlier than the current time in milliseconds, selects the
        // first label; a future expiry selects the second.
        if (userData.vipExpireTime == 0L || userData.vipExpireTime < System.currentTimeMillis()) {
            binding.vipState.text = "开通"
        } else {
            binding.vipState.text = "查看"
        }
        binding.pendImageView.load(userData.headframeUrl)
    }

    /**
     * Removing bannerWhat matters because a queued banner message would otherwise read the binding
     * after inner becomes null.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.container.setOnClickListener(null)
        binding.conMineGirlVideoPrice.setOnClickListener(null)
        binding.imgMineGirlEdit.setOnClickListener(null)
        binding.conMineGirlHead.setOnClickListener(null)
        binding.vMineGirlFollow.setOnClickListener(null)
        binding.vMineGirlFans.setOnClickListener(null)
        binding.vMineGirlFeeds.setOnClickListener(null)
        binding.vMineGirlVisitor.setOnClickListener(null)
        binding.conMineGirlWallet.setOnClickListener(null)
        binding.conMineGirlProfit.setOnClickListener(null)
        binding.conMineGirlLevel.setOnClickListener(null)
        binding.conMineGirlBeauty.setOnClickListener(null)
        binding.conMineGirlHelp.setOnClickListener(null)
        binding.conMineGirlSetting.setOnClickListener(null)
        binding.vMineGirlCopyId.setOnClickListener(null)
        binding.conMineGirlSayHi.setOnClickListener(null)
        binding.conMineGirlPicture.setOnClickListener(null)
        binding.conMineGirlVideo.setOnClickListener(null)
        binding.conMineGirlVoiceSignature.setOnClickListener(null)
        binding.conMineGirlCertification.setOnClickListener(null)
        binding.conMineGirlPersonalization.setOnClickListener(null)
        bannerHandler.removeMessages(bannerWhat)
        inner = null
    }

    private var inner: FragmentMineGirlBinding? = null

    /**
     * This throws if it is read before onCreateView or after onDestroyView, so callbacks must not
     * outlive the view.
     */
    private val binding: FragmentMineGirlBinding
        get() = inner!!

    /**
     * Shows a loading dialog that cannot be cancelled, then hands the dialog, the clicked view and
     * this fragment to the closure passed to inviteQrCodeUrl.
     */
    private val shareClick: (View) -> Unit = {
        val dialog = LoadingDialog.Builder(requireActivity()).setCancelable(false).create()
        dialog.show()
        shareModel.inviteQrCodeUrl(ProfileGirlFragmentInitialViewsClosure14x1(dialog, it, this@ProfileGirlFragment))
    }

    private fun copyId() {
        // With no attached activity the clipboard manager is null and nothing is copied, but the
        // toast below still shows.
        val cm = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val mClipData = ClipData.newPlainText("IDText", self().roomNo.toString())
        // 将ClipData内容放到系统剪贴板里。
        cm?.setPrimaryClip(mClipData)
        showToast("复制成功！")
    }

    private val vipClick: (View) -> Unit = {
        VipActivity.start(context)
    }

    /**
     * Rebuilds bannerData from a stored JSON string. If the string is null or empty, or fromJson
     * returns null, the list stays empty and the banner is hidden.
     */
    private fun initBanner() {
        bannerData.clear()
        val json = spReadString("ADV1", "sysConfig")
        if (!json.isNullOrEmpty()) {
            bannerData.addAll(fromJson(json, ProfileGirlFragmentInitBannerBannerListClosure().type)
                ?: mutableListOf())
        }
        binding.standardBannerLayout.isVisible = bannerData.isNotEmpty()
        // The adapter is set up only once per binding. A repeat call refreshes the data and
        // visibility but does not rebuild the dots or the listeners. A new view after
        // onDestroyView has no adapter, so it rebuilds everything.
        if (binding.bannerViewPager.adapter != null) {
            return
        }
        // Adds one 4 dp dot per banner item, with a 4 dp left margin before every dot except the
        // first.
        for (i in 0..bannerData.size - 1) {
            val imageView = View(context)
            if (nowposition == i) {
                imageView.setBackgroundResource(R.drawable.icon_dot_checked)
            } else {
                imageView.setBackgroundResource(R.drawable.icon_dot_unchecked)
            }
            val layoutParams = LinearLayout.LayoutParams(
                OSSImageUtil.dp2px(4), OSSImageUtil.dp2px(4)
            )
            if (i != 0) layoutParams.leftMargin = OSSImageUtil.dp2px(4)
            binding.bannerDot.addView(imageView, layoutParams)
        }

        // The reported count of Int.MAX_VALUE lets paging forward go on with no end; each page
        // maps to an item by taking the position modulo the list size.
        binding.bannerViewPager.adapter = object : PagerAdapter() {
            override fun isViewFromObject(view: View, obj: Any): Boolean {
                return view == obj
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // For example, with 3 items, page 7 shows item 7 % 3 = 1.
                val realPosition = position % bannerData.size
                val imageView = ImageView(container.context)
                imageView.load(bannerData[realPosition].url)
                imageView.setOnClickListener {
                    WebJSActivity.start(it.context, bannerData[realPosition].linkUrl, bannerData[realPosition].name)
                }
                container.addView(imageView)
                return imageView
            }

            // The page view is removed from the container, so only the pages the ViewPager keeps
            // stay attached.
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }

            override fun getCount(): Int {
                return Int.MAX_VALUE
            }
        }
        // Moves the checked dot from the old index to the new one. It then syncs scrollPos, so
        // auto-scroll continues from wherever the user swiped.
        binding.bannerViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                binding.bannerDot.getChildAt(nowposition)
                    .setBackgroundResource(R.drawable.icon_dot_unchecked)
                binding.bannerDot.getChildAt(position % bannerData.size)
                    .setBackgroundResource(R.drawable.icon_dot_checked)
                nowposition = position % bannerData.size
                scrollPos = binding.bannerViewPager.currentItem
            }
        })
        // Auto-scroll starts only when there is data; the first advance comes 5 seconds later.
        if (bannerData.size > 0) {
            bannerHandler.sendEmptyMessageDelayed(bannerWhat, 5000)
        }
        // Auto-scroll pauses on down and move, and a lift restarts the 5 second timer. Returning
        // false lets the ViewPager still handle the touch.
        binding.bannerViewPager.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    bannerHandler.removeMessages(bannerWhat)
                }
                MotionEvent.ACTION_MOVE -> {
                    bannerHandler.removeMessages(bannerWhat)
                }
                MotionEvent.ACTION_UP -> {
                    bannerHandler.removeMessages(bannerWhat)
                    bannerHandler.sendEmptyMessageDelayed(bannerWhat, 5000)
                }
            }
            false
        }
    }

    /**
     * The value is computed once by the closure on first access, which happens in initialViews.
     */
    private val serviceQQ: String by lazy(ProfileGirlFragmentServiceQQClosure2)

    private fun initialViews() {
        binding.conMineGirlShare.isVisible = addShareEnable
        // topImage scrolls by the same vertical offset as the scroll view.
        binding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            binding.topImage.scrollY = scrollY
        }
        binding.imgMineGirlEdit.setOnClickCallback(callback = ProfileGirlFragmentInitialViewsClosure2)
        binding.container.setOnClickCallback(callback = ProfileGirlFragmentInitialViewsClosure3)
        binding.conMineGirlHead.setOnClickCallback(callback = ProfileGirlFragmentInitialViewsClosure4)
        binding.vMineGirlFollow.setOnClickCallback(callback = ProfileGirlFragmentInitialViewsClosure5)
        binding.vMineGirlFans.setOnClickCallback(callback = ProfileGirlFragmentInitialViewsClosure6)
        binding.vMineGirlFeeds.setOnClickCallback(callback = ProfileGirlFragmentInitialViewsClosure7)
        binding.vMineGirlVisitor.setOnClickCallback(callback = ProfileGirlFragmentInitialViewsClosure8)
        binding.conMineGirlScore.setOnClickCallback(callback = ProfileGirlFragmentInitialViewsClosure9)
        binding.conMineGirlSayHi.setOnClickCallback(callback = ProfileGirlFragmentInitialViewsClosure10)
        binding.conMineGirlPicture.setOnClickCallback(callback = ProfileGirlFragmentInitialViewsClosure11)
        binding.conMineGirlVideo.setOnClickCallback(callback = ProfileGirlFragmentInitialViewsClosure12)
        binding.conMineGirlWallet.setOnClickCallback(callback = ProfileGirlFragmentInitialViewsClosure13)
        binding.conMineGirlShare.setOnClickCallback(callback = shareClick)
        binding.conMineGirlProfit.setOnClickCallback(callback = ProfileGirlFragmentInitialViewsClosure15)
        binding.conMineGirlLevel.setOnClickCallback(callback = ProfileGirlFragmentInitialViewsClosure16)
        binding.conMineGirlBeauty.setOnClickCallback(callback = ProfileGirlFragmentInitialViewsClosure17)
        binding.conMineGirlVideoPrice.setOnClickCallback(callback = ProfileGirlFragmentInitialViewsClosure18)
        binding.conMineGirlHelp.setOnClickCallback(callback = ProfileGirlFragmentInitialViewsClosure19)
        binding.conMineGirlSetting.setOnClickCallback(callback = ProfileGirlFragmentInitialViewsClosure20)
        binding.vMineGirlCopyId.setOnClickCallback(callback = { copyId() })
        binding.conMineGirlInvite.setOnClickCallback(callback = ProfileGirlFragmentInitialViewsClosure22)
        // This entry uses a plain listener instead of setOnClickCallback; onDestroyView clears it
        // with the others.
        binding.conMineGirlVoiceSignature.setOnClickListener {
            VoiceSignatureActivity.start(it.context)
        }
        // Opens a QQ chat with serviceQQ through a mqqwpa URI; any Throwable from startActivity,
        // such as no app handling the URI, shows a toast instead.
        binding.contactUs.setOnClickCallback(callback = {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=$serviceQQ&version=1")
                    )
                )
            } catch (t: Throwable) {
                showToast("您还未安装QQ~")
            }
        })
        binding.conMineGirlCertification.setOnClickCallback(callback = ProfileGirlFragmentInitialViewsClosure25)
        binding.conMineGirlTask.setOnClickCallback(callback = ProfileGirlFragmentInitialViewsClosure26)
        // requireActivity must be a PureBaseActivity for this cast; the dialog gets the current
        // user's id and nickname from self().
        binding.interactive.setOnClickCallback(callback = {
            InteractiveDialog(requireActivity() as PureBaseActivity).show(self().id, self().nickName)
        })

        binding.vipLayout.setOnClickCallback(callback = vipClick)
        binding.conMineGirlPersonalization.setOnClickCallback(callback = ProfileGirlFragmentInitialViewsClosure29)
        // Reading serviceQQ here triggers its lazy initialisation.
        binding.serviceQQ.text = "(QQ:$serviceQQ)"
    }

}

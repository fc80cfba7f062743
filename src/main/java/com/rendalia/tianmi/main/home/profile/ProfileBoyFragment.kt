/*
 * Builds a profile screen on a view binding: user fields come from self() and are refreshed on
 * every resume, a banner carousel is read from shared preferences and turns itself, and rows get
 * click handlers. onCreateView inflates the binding, and onViewCreated applies inset padding, then
 * initialViews, then initBanner. onDestroyView clears listeners and stops the banner loop before
 * it releases the binding. The handler, the pager adapter, the page listener and the touch
 * listener all share bannerData, nowposition and scrollPos.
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
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.createViewModelLazy
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.bean.personal.BannerBean
import com.rendalia.tianmi.databinding.FragmentMineBoyBinding
import com.rendalia.tianmi.main.WebJSActivity
import com.rendalia.tianmi.main.personal.profile.NickNameUtil
import com.rendalia.tianmi.main.personal.voicesign.VoiceSignatureActivity
import com.rendalia.tianmi.main.vip.VipActivity
import com.rendalia.tianmi.basic.AppConfigs
import com.rendalia.tianmi.main.see.voice.bag.CoinsUtils as FormatCoinsUtil
import com.rendalia.tianmi.tools.ImageCached as OSSImageUtil
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.fromJson
import com.rendalia.tianmi.tools.others.getColor
import com.rendalia.tianmi.tools.others.getScreenWidth
import com.rendalia.tianmi.tools.others.getSystemWindowInsetsTop
import com.rendalia.tianmi.tools.others.getTransformCropCircle
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.loadThumbnails
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.others.showToast
import com.rendalia.tianmi.tools.others.spReadString
import com.rendalia.tianmi.widgets.dialog.loading.LoadingDialog

class ProfileBoyFragment : PureBaseFragment() {


    /**
     * Created on first access; the share row calls inviteQrCodeUrl on it.
     */
    private val shareModel: ShareInvitationModel by createViewModelLazy(
        ShareInvitationModel::class,
        ProfileBoyFragmentSpecialInlinedActivityViewModelsDefaultClosure(this),
        ProfileBoyFragmentSpecialInlinedActivityViewModelsDefaultClosure2(this)
    )

    private var innerBinding: FragmentMineBoyBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so every callback that touches
     * the view must stop before the binding is nulled.
     */
    private val binding: FragmentMineBoyBinding get() = innerBinding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // onDestroyView nulls innerBinding, so each new view normally gets a fresh inflate.
        innerBinding = innerBinding ?: FragmentMineBoyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getSystemWindowInsetsTop().observe(viewLifecycleOwner) {
            // Pads by half the reported top inset on all four sides with integer division, e.g. 48
            // gives 24 and 25 gives 12.
            binding.fitsSys.setPadding(
                it / 2,
                it / 2,
                it / 2,
                it / 2
            )
        }
        initialViews()
        initBanner()
    }

    /**
     * Read from AppConfigs on each access, not cached.
     */
    private val addShareEnable: Boolean
        get() = AppConfigs.get().addShareEnable

    override fun onDestroyView() {
        super.onDestroyView()
        binding.container.setOnClickListener(null)
        binding.imgMineBoyEdit.setOnClickListener(null)
        binding.conMineBoyHead.setOnClickListener(null)
        binding.vMineBoyFollow.setOnClickListener(null)
        binding.vMineBoyFans.setOnClickListener(null)
        binding.vMineBoyFeeds.setOnClickListener(null)
        binding.vMineBoyVisitor.setOnClickListener(null)
        binding.conMineBoyWallet.setOnClickListener(null)
        binding.conMineBoyProfit.setOnClickListener(null)
        binding.conMineBoyLevel.setOnClickListener(null)
        binding.conMineBoyBeauty.setOnClickListener(null)
        binding.conMineBoyHelp.setOnClickListener(null)
        binding.conMineBoySetting.setOnClickListener(null)
        binding.vMineBoyCopyId.setOnClickListener(null)
        binding.conMineBoyVoiceSignature.setOnClickListener(null)
        binding.conMineBoyPicture.setOnClickListener(null)
        binding.conMineBoyPersonalization.setOnClickListener(null)
        // Must run before innerBinding is nulled, because handleMessage reads binding and would
        // fail on a pending tick.
        bannerHandler.removeMessages(bannerWhat)
        innerBinding = null
    }

    /**
     * nowposition is the index of the highlighted dot within bannerData, while scrollPos is the
     * raw pager position, which can grow far past the list size.
     */
    private var nowposition = 0
    private var scrollPos = 0

    private val bannerWhat = 267

    // Advances the banner pager every 5 seconds while there is data to show
    private val bannerHandler: Handler = object : Handler(Looper.getMainLooper()) {
        // Each tick moves scrollPos one page on and reschedules itself. With no adapter or no data
        // it returns without rescheduling, which ends the loop. A message with any other what only
        // cancels pending ticks.
        override fun handleMessage(msg: Message) {
            if (msg.what == bannerWhat) {
                if (binding.bannerViewPager.adapter == null || bannerData.size <= 0) {
                    return
                }
                scrollPos += 1
                // Setting currentItem fires onPageSelected, which moves the dot and writes
                // scrollPos back.
                binding.bannerViewPager.currentItem = scrollPos
                sendEmptyMessageDelayed(bannerWhat, 5000)
            } else {
                removeMessages(bannerWhat)
            }
        }
    }

    private val bannerData = ArrayList<BannerBean>()

    /**
     * Called on every onViewCreated and reloads bannerData each time. Dots, the adapter and the
     * listeners are only attached when the fresh binding's pager has no adapter yet.
     */
    private fun initBanner() {
        bannerData.clear()
        val json = spReadString("ADV1", "sysConfig")
        if (json != null && json.isNotEmpty()) {
            // The closure supplies a type token, so the generic List<BannerBean> survives
            // deserialization. A null result adds nothing.
            val type = ProfileBoyFragmentInitBannerBannerListClosure().type
            val list = fromJson<List<BannerBean>>(json, type)
            bannerData.addAll(list ?: emptyList())
        }
        binding.standardBannerLayout.isVisible = bannerData.isNotEmpty()
        if (binding.bannerViewPager.adapter != null)
            return
        // One 4dp dot per banner, each after the first spaced 4dp to the left. The dot at
        // nowposition starts checked, and that field outlives view recreation.
        for (i in 0 until bannerData.size) {
            val view = View(context)
            if (nowposition == i) {
                view.setBackgroundResource(R.drawable.icon_dot_checked)
            } else {
                view.setBackgroundResource(R.drawable.icon_dot_unchecked)
            }
            val layoutParams = LinearLayout.LayoutParams(
                OSSImageUtil.dp2px(4),
                OSSImageUtil.dp2px(4)
            )
            if (i != 0) {
                layoutParams.leftMargin = OSSImageUtil.dp2px(4)
            }
            binding.bannerDot.addView(view, layoutParams)
        }
        // Effectively endless pager; positions wrap around the banner list
        binding.bannerViewPager.adapter = object : PagerAdapter() {

            override fun isViewFromObject(view: View, any: Any): Boolean {
                return view == any
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // Maps the unbounded position back into the list, e.g. with 3 banners position 7
                // shows banner 1.
                val real = position % bannerData.size
                val imageView = ImageView(container.context)
                imageView.load(bannerData[real].url)
                // Opens the banner's linkUrl in WebJSActivity with its name.
                imageView.setOnClickListener {
                    WebJSActivity.start(
                        it.context,
                        bannerData[real].linkUrl,
                        bannerData[real].name
                    )
                }
                container.addView(imageView)
                return imageView
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                // Removes the ImageView that instantiateItem returned for this position.
                container.removeView(obj as View?)
            }

            override fun getCount(): Int {
                return Int.MAX_VALUE
            }
        }
        binding.bannerViewPager.addOnPageChangeListener(object :
            ViewPager.SimpleOnPageChangeListener() {
            // Unchecks the old dot, checks position modulo size (e.g. size 3, position 5 gives dot
            // 2) and syncs scrollPos, so the next auto tick continues from where the user swiped.
            override fun onPageSelected(position: Int) {
                binding.bannerDot.getChildAt(nowposition)
                    .setBackgroundResource(R.drawable.icon_dot_unchecked)
                binding.bannerDot.getChildAt(position % bannerData.size)
                    .setBackgroundResource(R.drawable.icon_dot_checked)
                nowposition = position % bannerData.size
                scrollPos = binding.bannerViewPager.currentItem
            }
        })
        // Starts the loop only when there is something to show.
        if (bannerData.size > 0) {
            bannerHandler.sendEmptyMessageDelayed(bannerWhat, 5000)
        }
        // DOWN and MOVE cancel the pending tick and sync scrollPos. UP restarts the 5 second
        // countdown. Returning false leaves the swipe to the ViewPager.
        binding.bannerViewPager.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    bannerHandler.removeMessages(bannerWhat)
                    scrollPos = binding.bannerViewPager.currentItem
                }
                MotionEvent.ACTION_UP -> {
                    bannerHandler.removeMessages(bannerWhat)
                    bannerHandler.sendEmptyMessageDelayed(bannerWhat, 5000)
                }
                MotionEvent.ACTION_MOVE -> {
                    bannerHandler.removeMessages(bannerWhat)
                    scrollPos = binding.bannerViewPager.currentItem
                }
            }
            false
        }
    }

    private fun initialViews() {
        // Share row visibility follows the remote config flag.
        binding.conMineBoyShare.visibility = if (addShareEnable) View.VISIBLE else View.GONE
        // Shifts topImage by the same vertical scroll offset as the scroll view.
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            binding.topImage.setScrollY(scrollY)
        })
        binding.imgMineBoyEdit.setOnClickCallback(callback = ProfileBoyFragmentInitialViewsClosure2)
        binding.container.setOnClickCallback(callback = ProfileBoyFragmentInitialViewsClosure3)
        binding.conMineBoyHead.setOnClickCallback(callback = ProfileBoyFragmentInitialViewsClosure4)
        binding.vMineBoyFollow.setOnClickCallback(callback = ProfileBoyFragmentInitialViewsClosure5)
        binding.vMineBoyFans.setOnClickCallback(callback = ProfileBoyFragmentInitialViewsClosure6)
        binding.vMineBoyFeeds.setOnClickCallback(callback = ProfileBoyFragmentInitialViewsClosure7)
        binding.vMineBoyVisitor.setOnClickCallback(callback = ProfileBoyFragmentInitialViewsClosure8)
        binding.conMineBoyWallet.setOnClickCallback(callback = ProfileBoyFragmentInitialViewsClosure9)
        // Shows the non-cancelable loading dialog before the QR code request. The callback gets
        // this fragment and the clicked view.
        binding.conMineBoyShare.setOnClickCallback(callback = {
            loadingDialog.show()
            shareModel.inviteQrCodeUrl(ProfileBoyFragmentInitialViewsClosure10x1(this, it))
        })
        binding.conMineBoyProfit.setOnClickCallback(callback = ProfileBoyFragmentInitialViewsClosure11)
        binding.conMineBoyLevel.setOnClickCallback(callback = ProfileBoyFragmentInitialViewsClosure12)
        binding.conMineBoyBeauty.setOnClickCallback(callback = ProfileBoyFragmentInitialViewsClosure13)
        binding.conMineBoyHelp.setOnClickCallback(callback = ProfileBoyFragmentInitialViewsClosure14)
        binding.conMineBoySetting.setOnClickCallback(callback = ProfileBoyFragmentInitialViewsClosure15)
        binding.vMineBoyCopyId.setOnClickCallback(callback = { copyId() })
        binding.conMineBoyVoiceSignature.setOnClickListener {
            VoiceSignatureActivity.start(it.context)
        }
        // Opens a chat through the mqqwpa scheme with serviceQQ as the uin. If no app handles it,
        // startActivity throws and a toast says the app is not installed.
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
        binding.vipLayout.setOnClickCallback(callback = {
            VipActivity.start(context)
        })
        binding.conMineBoyPicture.setOnClickCallback(callback = ProfileBoyFragmentInitialViewsClosure20)
        binding.conMineBoyPersonalization.setOnClickCallback(callback = ProfileBoyFragmentInitialViewsClosure21)
    }

    /**
     * Built from requireActivity, so first access must happen while the fragment is attached. It
     * is internal so the share callback can reach it.
     */
    internal val loadingDialog: LoadingDialog by lazy {
        LoadingDialog.Builder(requireActivity())
            .setCancelable(false)
            .create()
    }

    /**
     * Computed once per fragment instance by the closure, then reused for the contact link and
     * label.
     */
    private val serviceQQ: String by lazy(ProfileBoyFragmentServiceQQClosure2)

    /**
     * Copies roomNo as plain text. The success toast shows even if no clipboard service was
     * returned.
     */
    private fun copyId() {
        val clipboard =
            activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText("IDText", self().roomNo.toString())
        clipboard?.setPrimaryClip(clip)
        showToast("复制成功！")
    }

    /**
     * Runs on each onResume, so changes made on other screens show on return. Every value comes
     * from self().
     */
    private fun setUser() {
        val user = self()
        log("userData====$user")
        // Avatar as a 67dp thumbnail, cropped to a circle.
        binding.imgMineBoyHead.loadThumbnails(
            user.profilePicture,
            67.dpToPx(),
            transformation = getTransformCropCircle()
        )
        binding.txtMineBoyID.text = "甜觅ID：" + user.roomNo
        // Follow, fan, feed and visitor counts all go through the same coin formatter.
        binding.txtMineBoyFollowNum.text = FormatCoinsUtil.format(user.followNum)
        binding.txtMineBoyFansNum.text = FormatCoinsUtil.format(user.fanNum)
        binding.txtMineBoyFeedsNum.text = FormatCoinsUtil.format(user.dynamicNum)
        binding.txtMineBoyVisitorNum.text = FormatCoinsUtil.format(user.visitorNum)
        // The first-recharge tag shows only when there is text for it.
        if (user.rechargeAwardText.isNullOrEmpty()) {
            binding.firstRechargeFlag.visibility = View.GONE
        } else {
            binding.firstRechargeFlag.text = user.rechargeAwardText
            binding.firstRechargeFlag.visibility = View.VISIBLE
        }

        // An expiry of 0 or one earlier than the current epoch milliseconds shows the 开通 (open)
        // label. Otherwise 查看 (view) is shown.
        if (user.vipExpireTime == 0L || user.vipExpireTime < System.currentTimeMillis()) {
            binding.vipState.text = "开通"
        } else {
            binding.vipState.text = "查看"
        }

        // vipFlag 1 drives the badge, the red nickname and a wider reserved margin. For example,
        // at density 3 on a 1080px screen, VIP leaves 1080 - 681 = 399px for the name.
        val isVip = user.vipFlag == 1
        binding.vipFlag.isVisible = isVip
        val maxWidth = (getScreenWidth() - (if (isVip) 227 else 203).dpToPx())
        val nickName =
            NickNameUtil.calc(maxWidth, user.nickName, binding.txtMineBoyNickname.paint)
        binding.txtMineBoyNickname.text = nickName
        binding.txtMineBoyNickname.setTextColor(getColor(if (isVip) "#FE1531" else "#ff323333"))
        binding.serviceQQ.text = "(QQ:$serviceQQ)"
        // Loads the head frame drawn over the avatar.
        binding.pendImageView.load(user.headframeUrl)

    }

    /**
     * Refreshes the user fields whenever the fragment becomes visible again.
     */
    override fun onResume() {
        super.onResume()
        setUser()
    }
}

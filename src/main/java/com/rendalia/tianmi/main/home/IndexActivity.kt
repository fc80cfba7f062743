package com.rendalia.tianmi.main.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.bean.login.LoginDataBean
import com.rendalia.tianmi.databinding.LayoutNavigation4Binding
import com.rendalia.tianmi.main.fateinvite.FateInviteBoyActivity
import com.rendalia.tianmi.main.fateinvite.InvitationHallActivity
import com.rendalia.tianmi.main.home.feeds.DynaFunctionFragNew
import com.rendalia.tianmi.main.home.makefriends.HomeTabFriendsFragment
import com.rendalia.tianmi.main.home.profile.ProfileBoyFragment
import com.rendalia.tianmi.main.home.profile.ProfileGirlFragment
import com.rendalia.tianmi.main.home.tools.DeepLinkUtils
import com.rendalia.tianmi.main.home.tools.DialogControlUtil
import com.rendalia.tianmi.main.home.tools.ShowGuideStartLive
import com.rendalia.tianmi.main.home.tools.ShowTeensTipEvent
import com.rendalia.tianmi.main.home.tools.UpdateUnreadMsgCountEvent
import com.rendalia.tianmi.bean.studio.info.LiveItemBean
import com.rendalia.tianmi.main.letter.widgets.topnew.LetterTopNewMessageLayout
import com.rendalia.tianmi.main.see.LiveH5ToAppEvent
import com.rendalia.tianmi.main.see.ULiveAudienceActivity
import com.rendalia.tianmi.main.yole.constant.ToIndexEvent
import com.rendalia.tianmi.main.yole.letterlist.MessageFragment
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.setOnClickCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页: five bottom items: make friends, feeds, the fate-invite button, messages and me. One
 * fragment per tab, created on first selection and then shown or hidden; on a fresh start the
 * start-up pop-ups (DialogControlUtil) follow.
 */
class IndexActivity : PureBaseActivity() {

    companion object {
        const val TAB_MAKE_FRIENDS = 0
        const val TAB_FEEDS = 1
        const val TAB_FATE_INVITE = 2
        const val TAB_MESSAGE = 3
        const val TAB_PROFILE = 4

        fun start(context: Context, intent: Intent? = null) {
            context.startActivity(Intent(context, IndexActivity::class.java).apply {
                intent?.extras?.let { putExtras(it) }
            })
        }

        fun startWithPushIntent(context: Context, appData: String) {
            context.startActivity(Intent(context, IndexActivity::class.java).putExtra("appData", appData))
        }

        private fun createTab(tab: Int): Fragment = when (tab) {
            TAB_FEEDS -> DynaFunctionFragNew()
            TAB_MESSAGE -> MessageFragment()
            // A gender of 1 is a boy; any other value gets the girl's page.
            TAB_PROFILE -> if (self().gender == 1) ProfileBoyFragment() else ProfileGirlFragment()
            else -> HomeTabFriendsFragment()
        }
    }

    private lateinit var navigation: LayoutNavigation4Binding
    private val viewModel by lazy { ViewModelProvider(this).get(IndexViewModel::class.java) }
    var currentTab = -1
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_index)
        navigation = LayoutNavigation4Binding.inflate(layoutInflater, findViewById(R.id.indexNavigation))
        navigation.vTabFirst.setOnClickCallback { selectTab(TAB_MAKE_FRIENDS) }
        navigation.vTabSecond.setOnClickCallback { selectTab(TAB_FEEDS) }
        navigation.vTabThird.setOnClickCallback { selectTab(TAB_FATE_INVITE) }
        navigation.vTabFateInv.setOnClickCallback { selectTab(TAB_FATE_INVITE) }
        navigation.vTabFour.setOnClickCallback { selectTab(TAB_MESSAGE) }
        navigation.vTabFive.setOnClickCallback { selectTab(TAB_PROFILE) }
        findViewById<FrameLayout>(R.id.indexLetterBanner).addView(LetterTopNewMessageLayout(this))

        viewModel.showLetterBanner.observe(this) {
            findViewById<View>(R.id.indexLetterBanner).visibility = if (it != false) View.VISIBLE else View.INVISIBLE
        }
        viewModel.dynamicRemindCount.observe(this) {
            navigation.tvDynamicMsgCount.visibility = if ((it ?: 0) > 0) View.VISIBLE else View.GONE
        }
        navigation.tvTabMsgCount.visibility = View.GONE
        navigation.tvDynamicMsgCount.visibility = View.GONE

        // After a recreation the fragment manager has restored the tabs: only the selection is set.
        selectTab(savedInstanceState?.getInt("tab") ?: TAB_MAKE_FRIENDS)
        EventBus.getDefault().register(this)
        DeepLinkUtils.handleDeepLink(intent)
        log("IndexActivity appData ${intent.getStringExtra("appData")}")

        viewModel.reqStartInitUser()
        viewModel.reqNewMessageCount()
        if (savedInstanceState == null) {
            DialogControlUtil(this, intent.getSerializableExtra("loginInfo") as? LoginDataBean).showDialog()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("tab", currentTab)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * The fate-invite item is a button, not a page: a boy posts an invite, a girl opens the hall.
     */
    fun selectTab(tab: Int) {
        if (tab == TAB_FATE_INVITE) {
            startActivity(Intent(this, if (self().gender == 1) FateInviteBoyActivity::class.java
            else InvitationHallActivity::class.java))
            return
        }
        if (tab == currentTab) return
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.findFragmentByTag("tab$currentTab")?.let { transaction.hide(it) }
        val fragment = supportFragmentManager.findFragmentByTag("tab$tab")
        if (fragment != null) {
            transaction.show(fragment)
        } else {
            transaction.add(R.id.indexContent, createTab(tab), "tab$tab")
        }
        transaction.commitNowAllowingStateLoss()
        currentTab = tab
        findViewById<View>(R.id.indexLetterBanner).bringToFront()
        navigation.tabHomeMakeFriends.isSelected = tab == TAB_MAKE_FRIENDS
        navigation.txtHomeMakeFriends.isSelected = tab == TAB_MAKE_FRIENDS
        navigation.tabHomeActive.isSelected = tab == TAB_FEEDS
        navigation.txtHomeActive.isSelected = tab == TAB_FEEDS
        navigation.tabHomeMessage.isSelected = tab == TAB_MESSAGE
        navigation.txtTabHomeMessage.isSelected = tab == TAB_MESSAGE
        navigation.tabHomeProfile.isSelected = tab == TAB_PROFILE
        navigation.txtTabHomeProfile.isSelected = tab == TAB_PROFILE
    }

    fun showLetterBannerView() {
        viewModel.showLetterBanner.value = true
    }

    fun hideLetterBannerView() {
        viewModel.showLetterBanner.value = false
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: ToIndexEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        selectTab(event.tab)
    }

    /** The room of an H5 link that the launcher posted. */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: LiveH5ToAppEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        ULiveAudienceActivity.start(this, LiveItemBean(roomId = event.liveId, roomNo = event.roomNo, roomOwnerId = event.userId, roomType = event.type), 8)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateUnreadMsgCountEvent) {
        navigation.tvTabMsgCount.text = if (event.count > 99) "99+" else event.count.toString()
        navigation.tvTabMsgCount.visibility = if (event.count > 0) View.VISIBLE else View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShowTeensTipEvent) {
        TeensSetPwdDialogFragment.newInstance(event.id).show(supportFragmentManager, null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShowGuideStartLive) {
        GuideFemaleStartLiveDialogFragment.newInstance().show(supportFragmentManager, null)
    }
}

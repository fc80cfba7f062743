/*
 * Hosts the feeds screen: a two-page ViewPager with tab headers, plus a publish button. The res
 * list of string ids drives tab titles, page count, which fragment each page gets and which sticky
 * load event is posted when a page is selected. While resumed it listens on the default EventBus
 * for ToDynamicEvent to jump back to the first page. A result with request code 102 is forwarded
 * as a list of paths to the picture publish screen.
 */
package com.rendalia.tianmi.main.home.feeds

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.AppConfigs
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.main.dynamic.DynamicPublishActivity
import com.rendalia.tianmi.main.home.feeds.dyall.DynaAllFunctionFrag
import com.rendalia.tianmi.main.home.feeds.dyfollow.DynaFollowFunctionFrag
import com.rendalia.tianmi.main.home.feeds.publish.PublishDynaFunctionActivity
import com.rendalia.tianmi.main.home.tools.DynaHpUtils
import com.rendalia.tianmi.main.yole.constant.ToDynamicEvent
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.others.postEventSticky
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.permission.rx.requirePermission
import com.rendalia.tianmi.widgets.TabLayoutHelper
import com.rendalia.tianmi.widgets.dialog.SheetDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DynaFunctionFragNew : PureBaseFragment() {

    /**
     * Read from AppConfigs once, on first use in selectDynamicType, and kept for the life of the
     * fragment.
     */
    private val dynamicVideoEnable by lazy { AppConfigs.get().dynamicVideoEnable }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_dynamic_new, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Asks for window insets to be dispatched again to the freshly inflated view.
        ViewCompat.requestApplyInsets(view)
        initialViews()
    }

    override fun onPause() {
        super.onPause()
        // Registering only between onResume and onPause means events are handled in the
        // foreground; because onEvent is sticky, an event posted while paused is delivered on the
        // next register.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: ToDynamicEvent) {
        // Removing the sticky event stops it from being delivered again at the next onResume
        // registration.
        EventBus.getDefault().removeStickyEvent(event)
        // Page 0 is the R.string.all page, since res lists it first.
        requireView().findViewById<ViewPager>(R.id.viewPager).currentItem = 0
    }

    /**
     * Order here fixes page order: position 0 is all, 1 is follow. Adding an id needs matching
     * branches in getItem and pageChangeLister.
     */
    private val res: List<Int> by lazy { arrayListOf(R.string.all, R.string.follow) }
    private fun initialViews() {
        TabLayoutHelper.setupCustomTab(
            requireView().findViewById(R.id.tab),
            requireView().findViewById(R.id.viewPager),
            res
        )
        requireView().findViewById<ViewPager>(R.id.viewPager).adapter = object :
            FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getPageTitle(position: Int): CharSequence {
                if (position >= res.size) return ""
                return getString(res[position])
            }

            override fun getCount(): Int {
                return res.size
            }

            override fun getItem(position: Int): Fragment {
                // Out-of-range positions or unknown ids get an empty PureBaseFragment rather than
                // throwing.
                if (position >= res.size) return PureBaseFragment()
                return when (res[position]) {
                    R.string.all -> DynaAllFunctionFrag()
                    R.string.follow -> DynaFollowFunctionFrag()
                    else -> PureBaseFragment()
                }
            }
        }
        // pageChangeLister is declared below but, as a property, it is already built by the time
        // the view is created.
        requireView().findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(pageChangeLister)

        val startPublish = requireView().findViewById<View>(R.id.startPublish)
        startPublish.setOnClickCallback {
            analytics("post_start")
            DynamicPublishActivity.start(requireActivity())
        }
    }

    private val pageChangeLister = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            // The selected page's string id picks which load event goes to postEventSticky;
            // positions come from the adapter, so res[position] stays in range.
            when(res[position]){
                R.string.all -> postEventSticky(LoadDynaAllDataEvent())
                R.string.follow -> postEventSticky(LoadDynaFollowDataEvent())
            }
        }
    }

    override fun onDestroyView() {
        // Listeners are detached while the view still exists, before super.onDestroyView.
        requireView().findViewById<ConstraintLayout>(R.id.startPublish).setOnClickListener(null)
        requireView().findViewById<ViewPager>(R.id.viewPager).removeOnPageChangeListener(pageChangeLister)
        super.onDestroyView()
    }

    private fun selectDynamicType() {
        // With video enabled the sheet offers video, picture and a cancel entry; otherwise only
        // picture and cancel.
        if (dynamicVideoEnable){
            SheetDialog
                .Builder(context)
                .addMenu(getString(R.string.txt_home_publish_video)) { _, _ ->
                    analytics("post_start_video")
                    createSysVideo()
                }
                .addMenu(getString(R.string.txt_home_publish_pic)) { _, _ ->
                    createDynamic()
                }
                .addMenu("取消",-24280) { _, _ -> }
                .create()
                .show()
        }else{
            SheetDialog
                .Builder(context)
                .addMenu(getString(R.string.txt_home_publish_pic)) { _, _ ->
                    createDynamic()
                }
                .addMenu("取消",-24280) { _, _ -> }
                .create()
                .show()
        }
    }

    private fun createDynamic() {
        activity?.let {
            DynaHpUtils.create(it)
        }
    }

    private fun createSysVideo() {
        activity?.let {
            // DynaHpUtils.isVideoFileExist is passed as the callback to requirePermission together
            // with the four permissions listed.
            it.requirePermission(
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA
                ), "录视频需要相机/麦克风/读写权限"
            ) {
                DynaHpUtils.isVideoFileExist(it)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 102 with a non-null Intent is handled; its "Path" string list goes to
        // startPic with -1 and 0 as the remaining arguments.
        if (requestCode == 102 && data != null) {
            val pathList = data.getStringArrayListExtra("Path")
            context?.let { ctx ->
                PublishDynaFunctionActivity.startPic(ctx, pathList!!, -1, 0)
            }
        }
    }
}

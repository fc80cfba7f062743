/*
 * Shows a member's private pictures in a three-column grid. It can also hand freshly picked
 * picture paths to an upload service. onCreate asks the view model for page one, then observes two
 * things: per-member loading status, which drives the refresh spinner, and the member's list,
 * which is fed to the paged adapter. The upload button is shown only when the member is the
 * current user. Any paths passed in start UploadPrivateImgSerivce on the first resume. The
 * EventBus subscription lives only between onResume and onPause, and an EventUploadSuccess closes
 * the screen.
 */
package com.rendalia.tianmi.main.personal.secret.pic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.main.home.tools.DynaHpUtils
import com.rendalia.tianmi.main.personal.secret.EventUploadSuccess
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.statusbar.SystemOperatorGlobalUtils

import kotlinx.android.synthetic.main.activity_mine_private_pic.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Action key that LivePrivatePicListViewHolder sends through the adapter callback when a cover is
 * tapped.
 */
const val ITEM_MINE_PRIVATE_PIC_CLICK = "item_mine_private_pic_click"

@Deprecated(message = "photoviewer")
class MinePrivateImgListActivity : PureBaseActivity()  {

    /**
     * Falls back to 0 when the intent has no member id.
     */
    private val memberId by lazy {
        intent.getIntExtra(EXTRA_MEMBER_ID, 0)
    }

    /**
     * Stays null when the screen is opened through the overload without paths, so uploadPic then
     * does nothing.
     */
    private val picPath by lazy {
        intent.getStringArrayListExtra("Path")
    }

    private val viewModel: MinePrivateImgListVM by lazy {
        ViewModelProvider(this).get(MinePrivateImgListVM::class.java)
    }

    private val adapter by lazy {
        MinePrivateImgListApt()
    }

    companion object {
        private const val EXTRA_MEMBER_ID = "extra_member_id"

        /**
         * This overload also carries picture paths, which are uploaded once the screen resumes.
         */
        fun startActivity(context: Context, path: ArrayList<String>, memberId: Int) {
            context.startActivity(Intent(context, MinePrivateImgListActivity::class.java).apply {
                putStringArrayListExtra("Path", path)
                putExtra(EXTRA_MEMBER_ID, memberId)
            })
        }

        fun startActivity(context: Context, memberId: Int) {
            context.startActivity(Intent(context, MinePrivateImgListActivity::class.java).apply {
                putExtra(EXTRA_MEMBER_ID, memberId)
            })
        }
    }

        /**
         * dispatchRequest runs before the list LiveData is observed, so the first load is already
         * requested when observation begins.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mine_private_pic)
        dispatchRequest()
        initialViews()

        // loading maps member ids to a status; entries for other members are ignored, and a
        // missing entry leaves the spinner as it is.
        viewModel.loading.observe(this) {
            if (it != null) {
                it[memberId]?.let { status ->
                    refreshLayout.setRefreshing(status.isRefreshing())
                }
            }
        }
            viewModel.list(memberId).observe(this) {
                adapter.submitList(it)
            }
            // Only the current user's own album offers the upload button.
            if (memberId == self().id) {
                imageView_private_upload_pic.visibility = View.VISIBLE
            } else {
                imageView_private_upload_pic.visibility = View.GONE
            }
            imageView_private_upload_pic.setOnClickCallback {
                analytics("private_album_add")
                DynaHpUtils.uploadPrivatePic(this, memberId)
            }
        }

    private fun dispatchRequest() {
        viewModel.reqPrivatePicList(true, memberId)
    }

    private fun initialViews() {
        SystemOperatorGlobalUtils.setStatusBarColor(this, R.color.white)
        SystemOperatorGlobalUtils.setStatusBarDarkMode(true, this)
        ivBack.setOnClickCallback {
            analytics("private_album_return")
            finish()
        }
        refreshLayout.setOnRefreshListener {
            // The spinner is cleared at once; the loading observer switches it back on if the new
            // request reports refreshing.
            refreshLayout?.isRefreshing = false
            dispatchRequest()
        }
        recyclerView.let {
            // Three columns, with span sizes per item decided by
            // PopularLayoutManagerSpanSizeLookUp over this adapter.
            val gridLayoutManager = GridLayoutManager(recyclerView.context, 3)
            gridLayoutManager.spanSizeLookup = PopularLayoutManagerSpanSizeLookUp(adapter)
            it.layoutManager = gridLayoutManager
            it.itemAnimator = null
            it.adapter = adapter
        }.also {
            adapter.listener = ::handleAdapterListener
        }
    }

    /**
     * Adapter actions, including cover taps, are received here but currently trigger nothing.
     */
    private fun handleAdapterListener(action: String, item: Any?) {

    }

    /**
     * Set before the service starts, so a later onResume skips the upload.
     */
    private var picUploadStarted = false

    /**
     * Runs on every resume, but the paths are sent to the upload service only once.
     */
    private fun uploadPic() {
        if (picUploadStarted) return
        picPath?.let {
            picUploadStarted = true
            val uploadPrivateIntent = Intent(this, UploadPrivateImgSerivce::class.java)
            uploadPrivateIntent.putStringArrayListExtra("Path", ArrayList(it))
            startService(uploadPrivateIntent)
        }
    }

    /**
     * Delivered on the main thread, and only while the activity is registered between onResume and
     * onPause.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventUploadSuccess) {
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Registration is paired with the unregister in onPause, so the subscription always
        // matches the resumed state.
        EventBus.getDefault().register(this)
        uploadPic()
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results from pickers started by DynaHpUtils.uploadPrivatePic are handed back to
        // DynaHpUtils to process.
        DynaHpUtils.handlePrivatePicActivityResult(this, requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        refreshLayout.setOnRefreshListener(null)
        imageView_private_upload_pic?.setOnClickListener(null)
    }
}

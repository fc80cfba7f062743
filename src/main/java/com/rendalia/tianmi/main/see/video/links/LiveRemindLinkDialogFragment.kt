/*
 * Shows a full-width dialog at the top of the screen telling the host that a viewer has applied to
 * link mic, with the applier's avatar and nickname. The room number, room id and applier are
 * passed in as arguments and read lazily. Confirm sends the accept request through the
 * activity-scoped view model and dismisses when that call's callback runs. Cancel dismisses and
 * shows a waiting-list toast. A five-second timer dismisses it otherwise, and the view model's
 * reminding flag is set while the view exists and cleared in onDestroyView.
 */
package com.rendalia.tianmi.main.see.video.links

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.studio.link.MicWaitingItemBean
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.loadThumbnails
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.others.showToast
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_live_remind_link_dialog.*
import java.util.concurrent.TimeUnit

class LiveRemindLinkDialogFragment : PureBaseDialogFragment() {

    companion object {
        private const val APPLIER = "applier"

        /**
         * The keys written here must match the ones the lazy properties below read back.
         */
        fun newInstance(roomNo: Int, roomId: Int, applier: MicWaitingItemBean) =
            LiveRemindLinkDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt("room_no", roomNo)
                    putInt("room_id", roomId)
                    putParcelable(APPLIER, applier)
                }
            }
    }

    /**
     * Fetched from the activity's ViewModelProvider, so this dialog shares the view model instance
     * with other users of that activity.
     */
    private val viewModel: LiveLinkMic3ViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LiveLinkMic3ViewModel::class.java)
    }

    /**
     * The !! only fails when the fragment has no arguments bundle, such as when it is built
     * without newInstance; a missing key reads as 0.
     */
    private val roomId by lazy { arguments?.getInt("room_id")!! }
    private val roomNo by lazy { arguments?.getInt("room_no")!! }
    private val applier by lazy { arguments?.getParcelable<MicWaitingItemBean>(APPLIER)!! }

    private var dismissTask: Disposable? = null

    override fun setWindow(win: Window) {
        win.setWindowAnimations(R.style.BaseDialog_SlideInTopOutTop)
        win.decorView.setPadding(0, 0, 0, 0)
        win.attributes.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }.also { win.attributes = it }
        win.setGravity(Gravity.TOP)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_live_remind_link_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        "remind ${applier.nickName} ${applier.profilePicture}".log()
        // Paired with setReminding(false) in onDestroyView, so the flag stays true only while this
        // view exists.
        viewModel.setReminding(true)
        initialViews()
        leftAvatar.loadThumbnails(applier.profilePicture, dpToPx(60))
        leftNickname.text = applier.nickName
        countdownToDismiss()
    }

    private fun initialViews() {
        cancel.setOnClickCallback {
            dismissAllowingStateLoss()
            R.string.has_been_added_to_the_waiting_list.showToast()
        }
        confirm.setOnClickCallback {
            // Disabling the button stops a second tap from sending another accept request.
            this@LiveRemindLinkDialogFragment.confirm.isEnabled = false
            viewModel.reqAcceptLinkApply(context, this, roomId, roomNo, applier) {
                dismissAllowingStateLoss()
            }
        }
    }

    private fun countdownToDismiss() {
        // Any earlier timer is disposed first, so only one countdown can be active.
        dismissTask?.dispose()
        // The timer emits once after five seconds, and the dismiss runs on the main thread.
        dismissTask = Observable.timer(5, TimeUnit.SECONDS)
            .subscribeOnIO()
            .observeOnMain()
            .doOnNext { dismissAllowingStateLoss() }
            .subscribe()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.setReminding(false)
        cancel.setOnClickListener(null)
        confirm.setOnClickListener(null)
        // Disposing the timer keeps it from dismissing after the view is gone.
        dismissTask?.dispose()
    }
}

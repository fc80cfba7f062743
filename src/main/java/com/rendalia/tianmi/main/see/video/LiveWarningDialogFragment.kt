/*
 * Shows a non-cancellable, centered warning dialog whose message and mode come from arguments
 * written by newInstance and read lazily. For type 1 the button simply reads confirm. For any
 * other type, a one-second RxJava interval counts down on the button label; when it runs out, it
 * asks the activity-scoped LiveRoomViewModel to stop the live automatically and dismisses the
 * dialog. Tapping the button disposes the timer and dismisses, onDestroyView disposes it as well,
 * and the back key release is swallowed.
 */
package com.rendalia.tianmi.main.see.video

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.main.see.video.rooms.LiveRoomViewModel
import com.rendalia.tianmi.tools.others.setOnClickCallback
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class LiveWarningDialogFragment : PureBaseDialogFragment() {
    companion object {
        private const val EXTRA_TYPE = "extra_type"
        private const val EXTRA_CONTENT = "extra_content"
        private const val EXTRA_TIME = "extra_time"

        fun newInstance(
                type: Int,
                content: String?,
                time: Int,
                roomNo: Int
        ): LiveWarningDialogFragment {
            val dialog = LiveWarningDialogFragment()
            val bundle = Bundle()
            bundle.putInt("room_no", roomNo)
            // A null message is stored as an empty string so the lazy content read below, which
            // uses !!, still finds a value.
            bundle.putString(EXTRA_CONTENT, content ?: "")
            bundle.putInt(EXTRA_TIME, time)
            bundle.putInt(EXTRA_TYPE, type)
            dialog.arguments = bundle
            return dialog
        }
    }

    private var timerTask: Disposable? = null
    /**
     * getInt falls back to 0 for a missing key, so these !! throw only when the fragment has no
     * arguments bundle; getString returns null for a missing key, so content also depends on the
     * key written by newInstance.
     */
    private val time by lazy { arguments?.getInt(EXTRA_TIME)!! }
    private val type by lazy { arguments?.getInt(EXTRA_TYPE)!! }
    private val content by lazy { arguments?.getString(EXTRA_CONTENT)!! }
    private val roomNo by lazy { arguments?.getInt("room_no")!! }

    /**
     * Scoped to the host activity, so the model outlives this dialog.
     */
    private val roomViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LiveRoomViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_live_warn, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity(), if (hasShadow()) R.style.dialog2 else R.style.dialog_dim_false)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // DialogFragment applies its own cancelable flag to the dialog it shows, so the flag is
        // cleared here as well as on the Dialog itself.
        isCancelable = false
        dialog.window?.apply {
            setWindow(this)
        }
        return dialog
    }

    override fun setWindow(win: Window) {
        super.setWindow(win)
        win.setGravity(Gravity.CENTER)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set here because the dialog already exists once the view is created.
        dialog?.setOnKeyListener(onBackListener)

        initialViews()
    }

    private fun initialViews() {
        // Returns without setting up any views when detached; the captured context is later passed
        // to reqLiveAutoStop.
        val context = context ?: return
        view?.findViewById<TextView>(R.id.txtWarnTip)!!.setText(content)
        if (type == 1) {
            view?.findViewById<TextView>(R.id.txtWarnSure)!!
                    .setText(getString(R.string.confirm))
        } else {
            // Stops any earlier countdown so that a repeated call never runs two timers at once.
            timerTask?.dispose()
            val interval = Observable.interval(0, 1, TimeUnit.SECONDS)
            // Counts down once per second; when the countdown runs out the live is stopped automatically
            timerTask = interval.subscribeOnIO()
                    .observeOnMain()
                    .doOnNext {
                        // Ticks start at 0 with no initial delay. For example, with time 3, ticks
                        // 0 to 3 show 3s down to 0s, and tick 4 gives -1, which triggers the auto
                        // stop about four seconds after the dialog appears.
                        val leftTime = time - it.toInt()
                        if (leftTime == -1) {
                            roomViewModel.reqLiveAutoStop(context, this, roomNo)
                            dismissAllowingStateLoss()
                            return@doOnNext
                        }
                        view?.findViewById<TextView>(R.id.txtWarnSure)!!
                                .text = getString(R.string.confirm) + "($leftTime" + "s)"
                    }
                    .subscribe()
        }
        view?.findViewById<View>(R.id.txtWarnSure)!!.setOnClickCallback {
            timerTask?.dispose()
            dismissAllowingStateLoss()
        }
    }

    /**
     * Disposing here keeps late ticks from running findViewById!! on a view that has been
     * destroyed.
     */
    override fun onDestroyView() {
        timerTask?.dispose()
        super.onDestroyView()
    }

    /**
     * Returns true only for the release of the back key, which consumes it; the key press and all
     * other keys go on to the dialog's normal handling.
     */
    private val onBackListener
            = DialogInterface.OnKeyListener { _, keyCode, event -> keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP }

    override fun hasShadow() = true
}

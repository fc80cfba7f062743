/*
 * Shows a centered dialog with the gifts just received, passed in through the arguments by
 * newInstance. The list is read lazily on first use. onCreateDialog builds a dialog that closes on
 * an outside touch. Once the view exists, one or two reward slots are shown with a rotating
 * foreground and thumbnails, and a message is built from every entry. A tap on the content area
 * dismisses the dialog.
 */
package com.rendalia.tianmi.main.see.task.audience.widgets

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import com.bytedance.applog.tracker.Tracker
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.bean.mission.ReceiveMissionGiftBean
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.loadThumbnails
import kotlinx.android.synthetic.main.dialog_gift_reward.*

class ReceivedGift3DialogFragment : PureBaseDialogFragment() {

    private val receiveGiftList: ArrayList<ReceiveMissionGiftBean> by lazy {
        // The !! throws if the fragment was created without the bundle that newInstance sets.
        arguments?.getParcelableArrayList<ReceiveMissionGiftBean>(EXTRA_LIST)!!
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireActivity()
        hasShadow()
        return Dialog(context, R.style.NormalDialog).apply {
            setCanceledOnTouchOutside(true)
            window?.let {
                setWindow(it)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_gift_reward, container, false)
    }

    // Called from onCreateDialog with the dialog's window; centers it after the base setup.
    override fun setWindow(win: Window) {
        super.setWindow(win)
        win.setGravity(Gravity.CENTER)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        yoLiveInitialViews()
    }

    fun yoLiveInitialViews() {
        val animation = AnimationUtils.loadAnimation(context, R.anim.anims_rotate)
        if (receiveGiftList == null) return
        // With more than one gift, both slots are shown and share one rotate animation instance.
        if (receiveGiftList.size > 1) {
            content_reward_1!!.visibility = View.VISIBLE
            content_reward_2!!.visibility = View.VISIBLE
            foreground_1!!.animation = animation
            foreground_2!!.animation = animation
        } else {
            content_reward_1!!.visibility = View.VISIBLE
            foreground_1!!.animation = animation
        }
        var giftName = StringBuilder()
        // Each entry appends "component4 * component1", so two entries such as ("A", 2) and ("B",
        // 1) give "A * 2 , B * 1".
        for (i in 0..receiveGiftList.size - 1) {
            val component1 = receiveGiftList.get(i).component1()
            val component3 = receiveGiftList.get(i).component3()
            val component4 = receiveGiftList.get(i).component4()
            giftName.append(component4 + " * " + component1)
            // Index 0 fills reward_1 and every later index fills reward_2, each as a 160dp square
            // thumbnail.
            if (i == 0) {
                reward_1!!.loadThumbnails(component3, 160.dpToPx(), 160.dpToPx(), 75, 8, null, null, null)
            } else {
                reward_2!!.loadThumbnails(component3, 160.dpToPx(), 160.dpToPx(), 75, 8, null, null, null)
            }
            // The separator is added only after the first entry, and only when there is more than
            // one.
            if (receiveGiftList.size > 1 && i == 0) {
                giftName.append(" , ")
            }
        }
        // The joined names fill the placeholder in result_obtained_user_task.
        message!!.setText(String.format(getString(R.string.result_obtained_user_task), giftName.toString()))
        cl_content_reward!!.setOnClickListener {
            // Reports the click to the applog Tracker before closing.
            Tracker.onClick(it)
            dismiss()
        }
    }

    companion object {

        private const val EXTRA_LIST = "extra_list"

        fun newInstance(giftsReceivedList: ArrayList<ReceiveMissionGiftBean>): ReceivedGift3DialogFragment {
            val fragment = ReceivedGift3DialogFragment()
            Bundle().apply {
                // Kept in the arguments, so the list is still there when the system recreates the
                // fragment.
                putParcelableArrayList(EXTRA_LIST, giftsReceivedList)
                fragment.arguments = this
            }
            return fragment
        }
    }

    fun setGiftReceiveBeanList(beanList: MutableList<ReceiveMissionGiftBean>) {

    }
}

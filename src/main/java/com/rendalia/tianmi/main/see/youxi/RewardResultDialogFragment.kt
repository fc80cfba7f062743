/*
 * Shows a centered dialog with a rotating decoration, a reward image and a message, both passed in
 * through the argument bundle built by newInstance. The fragment must be created through
 * newInstance, because the lazy properties read both strings with a non-null assertion. Tapping
 * the content area or outside the dialog closes it. Tearing down the view posts a sticky
 * RestoreViewEvent on the default EventBus.
 */
package com.rendalia.tianmi.main.see.youxi

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.loadThumbnails
import com.rendalia.tianmi.tools.others.setOnClickCallback
import org.greenrobot.eventbus.EventBus

class RewardResultDialogFragment : PureBaseDialogFragment() {
    /**
     * Both lazy strings are read on first access in initialViews and throw a NullPointerException
     * if there are no arguments or the key is absent.
     */
    private val resultDetailMsg: String by lazy {
        arguments?.getString(RESULT_DETAIL_MESSAGE)!!
    }

    private val rewardImgUrl: String by lazy {
        arguments?.getString(REWARD_IMG_URL)!!
    }

    companion object {
        private const val REWARD_IMG_URL = "reward_img_url"
        private const val RESULT_DETAIL_MESSAGE = "result_detail_message"

        fun newInstance(rewardImgUrl: String, resultDetailMsg: String): RewardResultDialogFragment {
            return RewardResultDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(REWARD_IMG_URL, rewardImgUrl)
                    putString(RESULT_DETAIL_MESSAGE, resultDetailMsg)
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        hasShadow()
        return Dialog(requireActivity(), R.style.NormalDialog).apply {
            // A touch outside the window cancels the dialog, in addition to the tap handler on the
            // content set in initialViews.
            setCanceledOnTouchOutside(true) //判断是否点击外部收起
            this.window?.let {
                // Sends the window through the overridden setWindow below, which runs the base
                // setup and then centers it.
                setWindow(it)
            }
        }
    }

    override fun onDestroyView() {
        // Posted as sticky, so a subscriber that registers after this point still receives the
        // latest RestoreViewEvent.
        EventBus.getDefault().postSticky(RestoreViewEvent())
        // Removes the tap handler set in initialViews, whose lambda calls dismiss on this
        // fragment.
        requireView().findViewById<ConstraintLayout>(R.id.cl_content_reward).setOnClickListener(null)
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(
            R.layout.layout_reward_result,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initialViews()
    }


    private fun initialViews() {
        val rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.anims_rotate)
        val background =
            requireView().findViewById<ImageView>(R.id.foreground_reward)
        // The rotation loaded from anims_rotate is attached to the foreground_reward view, despite
        // the local name background.
        background.animation = rotateAnimation

        //礼物图片
        requireView().findViewById<ImageView>(R.id.img_reward).apply {
            // The requested size is 160 dp passed through dpToPx.
            loadThumbnails(
                rewardImgUrl,
                160.dpToPx()
            )
        }

        //内容
        requireView().findViewById<TextView>(R.id.message).apply {
            text = resultDetailMsg
        }

        requireView().findViewById<View>(R.id.cl_content_reward).setOnClickCallback {//点击dialog关闭
            dismiss()
        }
    }

    override fun setWindow(win: Window) {
        super.setWindow(win)
        win.setGravity(Gravity.CENTER)
    }

}

/*
 * Shows a reward result dialog: a rotating glow over a prize image loaded from a URL, with the
 * prize text below, closed by tapping the content area. Both strings come from the arguments
 * Bundle that newInstance fills. Tearing down the view posts a sticky RestoreViewEvent so the game
 * screen switches back.
 */
package com.rendalia.tianmi.main.see.youxi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.loadThumbnails
import com.rendalia.tianmi.tools.others.setOnClickCallback

import kotlinx.android.synthetic.main.layout_reward_result_new.*

import org.greenrobot.eventbus.EventBus

class ResultDialogFragment : PureBaseDialogFragment() {

    //arguments
    private val rewardImgUrl by lazy { arguments?.getString(REWARD_IMG_URL)!! }
    /**
     * Both lazy properties assert that their argument is present, so a dialog created without
     * newInstance throws on first use in initialViews.
     */
    private val resultDetailMsg by lazy { arguments?.getString(RESULT_DETAIL_MESSAGE)!! }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_reward_result_new, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialViews()
    }

    private fun initialViews() {
        // 外层光照动画
        val anim = AnimationUtils.loadAnimation(context, R.anim.anims_rotate)
        foreground_reward.animation = anim
        // 奖品图片内容
        img_reward.loadThumbnails(rewardImgUrl, 160.dpToPx())

        message.text = resultDetailMsg          // 奖品名
        cl_content_reward.setOnClickCallback { //奖品内容区域
            dismiss()
        }
    }

    override fun onDestroyView() {
        // Because this is posted from onDestroyView, it fires however the dialog goes away, not
        // only on a tap.
        EventBus.getDefault().postSticky(RestoreViewEvent())
        cl_content_reward.setOnClickListener(null)
        super.onDestroyView()
    }


    companion object {
        //arguments key
        private const val REWARD_IMG_URL = "reward_img_url"
        private const val RESULT_DETAIL_MESSAGE = "result_detail_message"

        /**
         * The only place the two keys read by the lazy properties are put into the arguments.
         */
        fun newInstance(rewardImgUrl: String, resultDetailMsg: String): ResultDialogFragment {
            return ResultDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(REWARD_IMG_URL, rewardImgUrl)
                    putString(RESULT_DETAIL_MESSAGE, resultDetailMsg)
                }
            }
        }
    }
}

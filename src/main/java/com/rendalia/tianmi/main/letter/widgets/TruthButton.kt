/*
 * Shows a button for starting a truth challenge with another member, visible only when the feature
 * is enabled in AppConfigs and the member's gender differs from the user's. Clicking fetches a
 * template for the current memberId from the API, then sends it through RongIMMessageSender. The
 * message goes out directly, or only after a confirmation dialog whose checkbox saves an opt-out
 * to shared preferences. setMemberInfo must supply a nonzero id before clicks do anything, and
 * every visibility change passes through the config-gated setVisibility override.
 */
package com.rendalia.tianmi.main.letter.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.getApi2
import com.rendalia.tianmi.bean.conversation.TruthTemplateBean
import com.rendalia.tianmi.sdk.rong.RongIMMessageSender
import com.rendalia.tianmi.basic.AppConfigs
import com.rendalia.tianmi.tools.PressEffectUtil
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.others.spReadBoolean
import com.rendalia.tianmi.tools.others.spWrite
import com.rendalia.tianmi.widgets.dialog.AlertDialog

@Suppress("TYPE_INFERENCE_ONLY_INPUT_TYPES_WARNING")
class TruthButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Read fresh on each call, so a config change takes effect the next time visibility is set.
     */
    private fun getTruthEnable() = AppConfigs.get().truthEnable
    private fun getTrueWordsDefaultPrice() = AppConfigs.get().trueWordsDefaultPrice

    /**
     * 0 means no member: setMemberInfo hides the button for it and the click handler ignores it.
     */
    private var memberId = 0

    init {
        isFocusable = true
        isClickable = true
        scaleType = ImageView.ScaleType.CENTER_INSIDE
        setImageResource(R.mipmap.icon_truth_button)
        visibility = View.GONE
        setOnClickCallback {
            if (memberId == 0) return@setOnClickCallback
            getTruthTemplate {
                // The template request's onFailure delivers null, so nothing is sent when the
                // request fails.
                if (it == null) return@getTruthTemplate
                // Gender 2 or an opted-out prompt sends right away without asking for confirmation
                if (self().gender == 2 || spReadBoolean("no_prompt_truth_dialog", false)) {
                    RongIMMessageSender.sendTruthMessage(memberId, it.id, it.content)
                    return@getTruthTemplate
                }
                // The template arrives asynchronously, so the dialog is skipped if the view left
                // its window while the request was pending.
                if (!isAttachedToWindow) return@getTruthTemplate
                try {
                    AlertDialog.Builder(context)
                            .setMessage("是否花费:${getTrueWordsDefaultPrice()}甜豆，开启真心话挑战")
                            .setCancelable(false)
                            .setCheckBoxText("不再提示")
                            .setPositiveButton("接受") { di, _ ->
                                if ((di as AlertDialog).isChecked) {
                                    // Writes the same key the check above reads, so later clicks
                                    // send without the dialog.
                                    spWrite("no_prompt_truth_dialog", true)
                                }
                                RongIMMessageSender.sendTruthMessage(memberId, it.id, it.content)
                            }
                            .setNegativeButton("拒绝") { _, _ -> }
                            .create()
                            .show()
                } catch (th: Throwable) {
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) return
        PressEffectUtil.addPressEffect(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (isInEditMode) return
        PressEffectUtil.removePressEffect(this)
    }

    fun setMemberInfo(memberId: Int, gender: Int) {
        // A repeat id returns early, so a different gender alone changes nothing; for example, (5,
        // 1) followed by (5, 2) keeps the earlier visibility.
        if (memberId == this.memberId) {
            return
        }
        this.memberId = memberId
        // Example: if the user's gender is 1, a member with gender 2 gives VISIBLE (when enabled)
        // and a member with gender 1 gives GONE.
        visibility = if (memberId == 0 || gender == self().gender) GONE else VISIBLE
    }

    override fun setVisibility(visibility: Int) {
        // Any request, including VISIBLE from setMemberInfo or GONE from init, becomes GONE while
        // the feature is off. Because the check runs per call, enabling the feature later shows
        // nothing until visibility is set again.
        if (getTruthEnable()) {
            super.setVisibility(visibility)
        } else {
            super.setVisibility(View.GONE)
        }
    }

    /**
     * memberId is read when the request starts, and both success and failure reach the single
     * callback.
     */
    private fun getTruthTemplate(callback: (TruthTemplateBean?) -> Unit) {
        getApi2().getTrueWordsTemplate(memberId, object : ApiRespListener<TruthTemplateBean>() {
            override fun onSuccess(t: TruthTemplateBean) {
                callback(t)
            }

            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                callback(null)
            }
        })
    }
}

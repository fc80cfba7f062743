/*
 * Shows a horizontal sign-in reward row with a streak count and a sign-in button, driven by
 * LiveData from SignRewardController. The init block sets up the list and click handler, observes
 * the controller's info and dataList through the view's lifecycleOwner, then asks the controller
 * for the sign list. Each info update rewrites the streak text, the row's visibility and the
 * button state. The private signed flag is written only by updateTodaySignFlag and gates whether a
 * click submits.
 */
package com.rendalia.tianmi.main.home.widgets

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.SignRewardInfo
import com.rendalia.tianmi.databinding.UserSignInLayoutBinding
import com.rendalia.tianmi.main.personal.settings.main.AccountBindPhoneActivity
import com.rendalia.tianmi.main.signreward.SignRewardController
import com.rendalia.tianmi.tools.others.getDrawable
import com.rendalia.tianmi.tools.others.lifecycleOwner
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.widgets.dialog.AlertDialog

class UserSignInView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * Inflating with this as the parent attaches the layout's views directly to this
     * ConstraintLayout.
     */
    val binding = UserSignInLayoutBinding.inflate(LayoutInflater.from(context), this)
    private val userSignInAdapter: UserSignInAdapter by lazy { UserSignInAdapter() }
    /**
     * Starts false, so the button is clickable until an info update reports today's sign-in.
     */
    private var signed = false

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.HORIZONTAL }
        binding.recyclerView.adapter = userSignInAdapter
        binding.signSendTv.setOnClickCallback {
            if (!signed) {
                // A null or empty phone opens the bind-phone dialog instead of submitting, so no
                // sign-in request is sent.
                if (self().phone.isNullOrEmpty()) {
                    showUpdatePhone()
                } else {
                    SignRewardController.requestSubmit()
                }
            }
        }
        // Shows a zero streak until the first info value arrives.
        binding.signDayCountTv.text = setNumColor("已连续签到0天", "#FF5475")

        // The !! means construction throws if no lifecycleOwner is available for this view.
        SignRewardController.info.observe(lifecycleOwner!!) {
            updateSignNum(it.continuationSignDays ?: 0)
            // Only the exact value 1 shows the row; null or any other value hides it.
            binding.userSignViewLayout.visibility = if (it.isShowSign == 1) View.VISIBLE else View.GONE
            updateTodaySignFlag(flag = it.todaySignFlag ?: 0)
        }
        SignRewardController.dataList.observe(lifecycleOwner!!) {
            set(sourceList = it)
        }
        SignRewardController.requestSignList()
    }

    private fun showUpdatePhone() {
        AlertDialog.Builder(context)
            .setTitle("绑定手机后，才能领签到奖励哦~")
            .setCancelable(false)
            .setNegativeButton("取消") { _, _ -> }
            .setPositiveButton("去绑定") { _, _ ->
                AccountBindPhoneActivity.start(context )
            }
            .create()
            .show()
    }

    private fun updateSignNum(day: Int) {
        log("UserSignInView updateSignNum $day")
        binding.signDayCountTv.text = setNumColor("已连续签到${day}天", "#FF5475")
        userSignInAdapter.setSignedDayNum(day)
    }

    private fun updateTodaySignFlag(flag: Int) {
        log("UserSignInView updateTodaySignFlag $flag")//0是没签到
        // Any nonzero flag, not only 1, counts as signed.
        if (flag == 0) {
            binding.signSendTv.background = getDrawable(R.drawable.user_signin_ff5475_12)
            binding.signSendTv.text = "签到"
            signed = false
        } else {
            binding.signSendTv.background = getDrawable(R.drawable.user_signin_dcdcdc_12)
            binding.signSendTv.text = "已签到"
            signed = true
        }
        // The adapter receives the same signed state as the button.
        userSignInAdapter.setSigned(signed)
    }

    private fun set(sourceList: List<SignRewardInfo>) {
        userSignInAdapter.set(sourceList)
    }

    /**
     * Colors each ASCII digit with its own span, so "已连续签到12天" gets two one-character spans on '1'
     * and '2'; Color.parseColor runs once per digit and throws if the color string is invalid.
     */
    private fun setNumColor(str: String, color: String): SpannableStringBuilder {
        val style = SpannableStringBuilder(str)
        val size = str.length
        for (i in 0 until size) {
            val c = str[i]
            if (c in '0'..'9') {
                style.setSpan(
                        ForegroundColorSpan(Color.parseColor(color)),
                        i, i + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return style
    }
}

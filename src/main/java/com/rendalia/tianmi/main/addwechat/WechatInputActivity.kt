/*
 * Screen where the user enters or edits their WeChat ID. The confirm button passes the raw text to
 * the view model, whose loading status drives the progress view, and the view model closes this
 * activity on success. On open, the reward tip is filled from the app config and any saved ID is
 * prefilled.
 */
package com.rendalia.tianmi.main.addwechat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.databinding.ActivityWechatInputBinding
import com.rendalia.tianmi.basic.AppConfigs
import com.rendalia.tianmi.tools.others.closeKeyBoard
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.setOnClickCallback

class WechatInputActivity: PureBaseActivity() {
    private val binding by lazy { ActivityWechatInputBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<WechatInputViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Tapping anywhere on the root dismisses the soft keyboard.
        binding.root.setOnClickCallback {
            closeKeyBoard()
        }

        binding.confirm.setOnClickCallback {
            // The text is sent untrimmed, and an empty value is rejected by the view model.
            val value: String = binding.input.text.toString()
            viewModel.requestSet(value)
        }
        viewModel.loading.observe(this, Observer {
            // The progress view is shown only while isRefreshing holds for the current status.
            binding.loading.visibility = if(it.isRefreshing) View.VISIBLE else View.GONE
        })

        val wx = self().wechatId
        binding.tip.visibility = View.VISIBLE
        binding.tipMoney.visibility = View.VISIBLE
        binding.tipMoney.text = String.format(
                getString(R.string._add_wechat_input_tip_get),
                AppConfigs.get().wechatReward)
        // With a saved ID, the button reads edit and the cursor is placed after the text.
        if(!wx.isNullOrEmpty()) {
            binding.confirm.setText(R.string.edit)
            binding.input.setText(wx)
            binding.input.setSelection(wx.length)
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, WechatInputActivity::class.java))
        }
    }
}

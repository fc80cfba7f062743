/*
 * Shows the explanation text passed to start, plus two server-backed toggles for auto-apply and
 * ignore. onCreate requests the current setting, and the result lands in fateDataSettingLive,
 * whose observer caches it in fateDataSetting and picks each button's icon. A tap writes a changed
 * copy into the LiveData and then posts fateDataSetting. Switching either toggle on clears the
 * other.
 */
package com.rendalia.tianmi.main.fateinvite

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.MutableLiveData
import com.bytedance.applog.tracker.Tracker
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.getApi2
import com.rendalia.tianmi.bean.fateinvite.FateInvSettingBean
import com.rendalia.tianmi.databinding.FateInvExplainLayoutBinding
import com.rendalia.tianmi.tools.others.self

class FateInviteExplainActivity : PureBaseActivity() {
    companion object {
        private const val EXTRA_DATA = "DATA"
        fun start(
            context: Context?,
            s: String,
        ) {
            // A null context makes this a silent no-op.
            if (context == null) return
            val intent = Intent(context, FateInviteExplainActivity::class.java)
            intent.putExtra(EXTRA_DATA, s)
            context.startActivity(intent)
        }
    }

    private val binding by lazy {
        FateInvExplainLayoutBinding.inflate(LayoutInflater.from(this))
    }
    private val data by lazy {
        // Read on first use in initData, and throws IllegalStateException if the activity was
        // launched without the DATA extra.
        checkNotNull(intent?.getStringExtra(EXTRA_DATA))
    }

    //开关配置
    private val fateDataSettingLive = MutableLiveData<FateInvSettingBean>()

    //开关配置
    private var fateDataSetting: FateInvSettingBean? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.root.background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                0xFFF6B2A9.toInt(),
                0xFFFDEEDA.toInt(),
                0xFFFFE4DA.toInt(),
                0xFFFFE5DB.toInt(),
                0xFFFFDFDF.toInt(),
            )
        )
        // The request completes asynchronously, so the observer registered below is already in
        // place when the value is set.
        getFateInvSetting()
        initData()
        binding.ivLeft.setOnClickListener {
            Tracker.onClick(it)
            finish()
        }
        fateDataSettingLive.observe(this) {
            // Null arrives when a toggle fires before the first load, because copy on a null value
            // yields null, and fateDataSetting then stays null.
            it ?: return@observe
            fateDataSetting = it
            // A flag of 1 shows the close icon, and any other value shows the open icon.
            if (it.inviteOrderAutoApply == 1) {
                binding.autoFateButton.setImageResource(R.mipmap.fate_inv_setting_close_icon)
            } else {
                binding.autoFateButton.setImageResource(R.mipmap.fate_inv_setting_open_icon)
            }
            if (it.inviteOrderIgnore == 1) {
                binding.closeTipsFateButton.setImageResource(R.mipmap.fate_inv_setting_close_icon)
            } else {
                binding.closeTipsFateButton.setImageResource(R.mipmap.fate_inv_setting_open_icon)
            }
        }
        binding.autoFateButton.setOnClickListener {
            Tracker.onClick(it)
            // Turning auto-apply on also sets ignore to 0, while turning it off leaves ignore
            // untouched.
            if (fateDataSetting?.inviteOrderAutoApply!=1){
                fateDataSettingLive.value= fateDataSettingLive.value?.copy(inviteOrderIgnore = 0,inviteOrderAutoApply = 1)
            }else {
                fateDataSettingLive.value= fateDataSettingLive.value?.copy(inviteOrderAutoApply = 0)
            }
            // setValue on the main thread notifies the active observer synchronously, so
            // fateDataSetting already holds the new flags when they are sent.
            setFateInvSetting()
        }
        binding.closeTipsFateButton.setOnClickListener {
            Tracker.onClick(it)
            // Mirrors the auto-apply toggle: turning ignore on forces auto-apply to 0.
            if (fateDataSetting?.inviteOrderIgnore!=1){
                fateDataSettingLive.value= fateDataSettingLive.value?.copy(inviteOrderIgnore = 1,inviteOrderAutoApply = 0)
            }else {
            fateDataSettingLive.value= fateDataSettingLive.value?.copy(inviteOrderIgnore = 0)
            }
            setFateInvSetting()
        }
    }

    private fun initData() {
        binding.tvTitle.text = "缘分设置"
        binding.fateExplain.text = data
    }


    private fun getFateInvSetting() {
        getApi2(this).getFateInvSetting(self().id, object: ApiRespListener<FateInvSettingBean>(){
            override fun onSuccess(t: FateInvSettingBean) {
                fateDataSettingLive.value = t
            }
        })
    }

    private fun setFateInvSetting() {
        // Sends nothing while no setting has been loaded.
        fateDataSetting?.apply {
            getApi2(this@FateInviteExplainActivity).setFateInvSetting(inviteOrderAutoApply, inviteOrderIgnore,
                object : ApiRespListener<Any?>() {
                    override fun onSuccess(t: Any?) {
                        super.onSuccess(t)
                    }
                })
        }
    }
}

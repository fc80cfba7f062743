/*
 * Shows the login choice screen: one-key phone, WeChat and QQ buttons, policy links and an
 * agreement checkbox whose state PolicyHelper keeps. On view creation the state is reread and, 300
 * ms later through the main-thread handler, drawn and, if ticked, used to start SDK setup. Login
 * buttons call LoginHelper only once the box is ticked, and LoginHelper's LiveData drive the
 * loading indicators. QQ results arriving in onActivityResult go back to LoginHelper.
 */
package com.rendalia.tianmi.main.personal.account.login.phone

import android.Manifest
import android.content.Intent
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.App
import com.rendalia.tianmi.basic.AppHelper
import com.rendalia.tianmi.basic.PermissionUtil
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.databinding.FragmentLoginTypesBinding
import com.rendalia.tianmi.main.WebJSActivity
import com.rendalia.tianmi.main.personal.account.LoginUtil
import com.rendalia.tianmi.main.personal.settings.main.SettingsFunctionHelper
import com.rendalia.tianmi.sdk.zego.ZegoLiveManager
import com.rendalia.tianmi.tools.DataRangerHelper
import com.rendalia.tianmi.tools.others.getAppContext
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.others.showToast
import com.rendalia.tianmi.tools.others.spReadBoolean
import com.rendalia.tianmi.tools.others.spWrite
import com.ishumei.smantifraud.SmAntiFraud
import com.tencent.bugly.crashreport.CrashReport

class LoginTypesFragment : PureBaseFragment() {
    /**
     * Kept while the view exists: onCreateView reuses it if still set, onDestroyView clears it,
     * and binding throws if read while it is null.
     */
    private var innerBinding: FragmentLoginTypesBinding? = null
    private val binding get() = innerBinding!!
    private var isChecked = false

    private val msgDelayTask = 209
    /**
     * Returns true for every message, so all are consumed here; only the msgDelayTask id refreshes
     * the checkbox, after dropping any copies still queued.
     */
    private val handler = Handler(Looper.getMainLooper()) {
        if (it.what == msgDelayTask) {
            it.target.removeMessages(msgDelayTask)
            notifyCheckboxChanged()
        }
        true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (innerBinding == null) {
            innerBinding = FragmentLoginTypesBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LoginUtil.clearUserSpInfo()
        initialViews()

        // 读取协议状态
        isChecked = PolicyHelper.checked
        // 延迟刷新勾选状态
        handler.removeMessages(msgDelayTask)
        handler.sendEmptyMessageDelayed(msgDelayTask, 300)

        // While one-key login is preparing, the phone button is disabled so that flow cannot be
        // started twice.
        LoginHelper.oneKeyPreparing.observe(viewLifecycleOwner) {
            binding.phoneLoading.isVisible = it.isRefreshing
            binding.typePhone.isEnabled = !it.isRefreshing
        }
        LoginHelper.thirdAvatarUploading.observe(viewLifecycleOwner) {
            binding.uploadLoading.isVisible = it.isRefreshing
            (binding.uploadLoadingImage.drawable as? Animatable)?.let { animatable ->
                if (it.isRefreshing) {
                    animatable.start()
                } else {
                    animatable.stop()
                }
            }
        }
        showAge18WarningDialog()
    }

    private fun initialViews() {
        binding.logo.setOnClickListener {
            SettingsFunctionHelper.switchLE(childFragmentManager)
        }
        binding.agree4.setOnClickCallback {
            WebJSActivity.start(
                it.context,
                "https://activity.host.example/#/privacyAgreement",
                getString(R.string.privacy_title)
            )
        }
        binding.agree2.setOnClickCallback {
            WebJSActivity.start(
                it.context,
                "https://activity.host.example/#/platformConvention",
                getString(R.string.txt_setting_community_convention)
            )
        }
        binding.checkbox.setOnClickListener {
            // Flips the local flag, then stores and redraws it at once, without the delay.
            isChecked = !isChecked
            notifyCheckboxChanged()
        }
        binding.typePhone.setOnClickCallback {
            // Each login path is blocked with a toast until the agreement is ticked.
            if (assertAgreement()) {
                LoginHelper.loginByOneKey(0)
            }
        }
        binding.typeWechat.setOnClickCallback {
            if (assertAgreement()) {
                LoginHelper.loginByWx(0)
            }
        }
        binding.typeQQ.setOnClickCallback {
            if (assertAgreement()) {
                LoginHelper.loginByQQ(0)
            }
        }
    }

    private fun notifyCheckboxChanged() {
        PolicyHelper.setCheck(isChecked)
        // Reads innerBinding, so a refresh that runs after the view is gone skips the redraw.
        innerBinding?.checkboxImage?.setImageResource(if (isChecked) R.mipmap.login_checked else R.mipmap.login_uncheck)
        if (isChecked) {
            initSDKS()
        }
    }

    private fun showAge18WarningDialog() {
        val context = context ?: return
        // Shown on each view creation until its callback has once written the age18 flag to the
        // tianmi store.
        if (!spReadBoolean("age18", false, "tianmi")) {
            Age18WarningDialog.Builder(context).setCallback { _, _ ->
                spWrite("age18", true, "tianmi")
            }.create().show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops a pending refresh so it cannot run against a view being torn down; binding must
        // not be read after the clear below.
        handler.removeMessages(msgDelayTask)
        binding.checkbox.setOnClickListener(null)
        binding.agree4.setOnClickListener(null)
        binding.agree2.setOnClickListener(null)
        binding.logo.setOnClickListener(null)
        binding.typeWechat.setOnClickListener(null)
        binding.typeQQ.setOnClickListener(null)
        binding.typePhone.setOnClickListener(null)

        innerBinding = null
    }

    private fun assertAgreement(): Boolean {
        if (!isChecked) {
            showToast(R.string.login_agree_tip)
            return false
        }
        return true
    }

    private var sdksInitialized = false
    private fun initSDKS() {
        // The flag is set before any work, so setup runs at most once per fragment instance.
        if (sdksInitialized) return
        sdksInitialized = true
        ZegoLiveManager.get().release()
        val context = activity ?: return
        // The rest of setup runs only when the activity was started with fromLauncher true.
        // Analytics init and the IMEI request wait for the phone-state permission callback, and
        // visitor feedback waits for the device id callback.
        if (context.intent.getBooleanExtra("fromLauncher", false)) {
            CrashReport.initCrashReport(getAppContext(), "YOUR_BUGLY_APP_ID", false)
            AppHelper.initShuMei(App.getInstance())
            PermissionUtil.requestPermissions(lifecycle, arrayOf(Manifest.permission.READ_PHONE_STATE)) {
                DataRangerHelper.init(getAppContext() as App)
                App.getInstance().requestIMEI()
            }
            SmAntiFraud.getDeviceId {
                VisitorHelper.feedback()
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        log("loginByThirdQQ onActivityResult by LoginTypesFragment")
        // Passes the result on so the QQ login started from this screen can finish.
        LoginHelper.onQQActivityResult(requestCode, resultCode, data)
    }
}

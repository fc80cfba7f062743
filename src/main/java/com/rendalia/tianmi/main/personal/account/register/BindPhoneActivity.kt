/*
 * Reuses the phone registration screen to bind a phone number instead. It relabels the title and
 * button, hides the password row, and rewires the next and get-code buttons. start puts the phone
 * and a bind referrer into the intent, and the referrer picks which bind request runs when the
 * user taps bind. The SMS request shares the parent's countdown state, mInCountDown and
 * startCountDown, to block repeat sends.
 */
package com.rendalia.tianmi.main.personal.account.register

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.api.ApiResultComposeTransformer
import com.rendalia.tianmi.basic.api.SimpleObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.main.personal.account.login.phone.LoginHelper
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.encrypted.CryptEncryptUtils
import com.rendalia.tianmi.tools.others.getApi
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.others.showToast

open class BindPhoneActivity : RegisterPhoneActivity() {

    companion object {

        private const val EXTRA_PHONE = "phone"
        /**
         * Intent key for the referrer that bindRefer reads; BIND_REFER_WX is the only value this
         * class acts on.
         */
        const val EXTRA_BIND_REFER = "bindRefer"
        const val BIND_REFER_WX = 6

        fun start(context: Context, phone: String, refer: Int) {
            val intent = Intent(context, BindPhoneActivity::class.java)
            intent.putExtra(EXTRA_PHONE, phone)
            intent.putExtra(EXTRA_BIND_REFER, refer)
            context.startActivity(intent)
        }
    }

    /**
     * Every view of the password row, looked up by id on first access, which happens in
     * initialViews after the parent's setup.
     */
    private val layPwds: Array<View> by lazy { arrayOf(findViewById<ImageView>(R.id.et_password_ic), findViewById<EditText>(R.id.et_password), findViewById<ImageView>(R.id.iv_eye), findViewById<View>(R.id.line3)) }
    /**
     * Defaults to 0 when the extra is missing.
     */
    private val bindRefer: Int by lazy { intent?.getIntExtra(EXTRA_BIND_REFER, 0)!! }

    override fun initialViews() {
        super.initialViews()

        findViewById<TextView>(R.id.typeView).text = "绑定手机号"
        findViewById<TextView>(R.id.tvNext).text = "绑定"

        layPwds.forEach {
            it.visibility = View.GONE
        }
        // Setting a new click callback replaces the registration handler on the same button; the
        // password is not used for binding.
        findViewById<TextView>(R.id.tvNext).setOnClickCallback {
            // Both fields are checked only for emptiness, and the area code is fixed at 86 for the
            // log and the request.
            val phone = findViewById<EditText>(R.id.etPhone).text.toString()
            val smsCode = findViewById<EditText>(R.id.et_code).text.toString()
            log("bind phone phone $phone areaCode 86")
            if (phone.isEmpty()) {
                showToast("手机号为空")
                return@setOnClickCallback
            }
            if (smsCode.isEmpty()) {
                showToast("验证码为空")
                return@setOnClickCallback
            }
            requestBindPhone(phone, "86", smsCode)
        }
        findViewById<TextView>(R.id.tv_get_code).setOnClickCallback {
            requestSmsCode()
        }
    }

    private fun requestBindPhone(phone: String, areaCode: String, smsCode: String) {
        // Only BIND_REFER_WX, which is 6, calls LoginHelper.requestWxBindPhone; any other
        // referrer, including the default 0, makes the tap do nothing.
        when(bindRefer) {
            BIND_REFER_WX -> {
                LoginHelper.requestWxBindPhone(this, phone, areaCode, smsCode)
            }
        }
    }

    private fun requestSmsCode() {
        analytics("forgetpassword1_sendcode")
        val phone = findViewById<EditText>(R.id.etPhone).text.toString()
        if (phone.isEmpty()) {
            return
        }
        // A running countdown means a code was just sent, so further taps are ignored until it
        // ends.
        if (mInCountDown) {
            return
        }
        // The phone is encrypted before sending, together with area code 86 and request type 4.
        getApi().registerSentSmsCode(CryptEncryptUtils.encryptPhone(phone), "86", 4)
                .compose(ApiResultComposeTransformer())
                .subscribeOnIO()
                .observeOnMain()
                .subscribe(object : SimpleObserverAdapter<ApiResult<*>>(this, this) {

                    override fun onNext(t: ApiResult<*>) {
                        // The countdown starts only when errcode is 0. Otherwise the server
                        // message is shown and the user may ask again at once.
                        if (t.errcode == 0) {
                            showToast(R.string.verfication_code_success)
                            startCountDown()
                        } else {
                            showToast(t.msg)
                        }
                    }
                })
    }
}

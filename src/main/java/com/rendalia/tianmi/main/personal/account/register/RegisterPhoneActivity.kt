/*
 * Screen for registering with a phone number, an SMS code and a password. `start` passes the phone
 * number as an extra, which is read lazily and put into the phone field when the views are set up.
 * The get-code button sends the encrypted number for an SMS. On success it starts a countdown that
 * blocks further requests through `mInCountDown` and `mDisposable`. The register button checks the
 * three fields, calls the register API, and hands the returned data to `LoginUtils.login` when
 * `errcode` is 0.
 */
package com.rendalia.tianmi.main.personal.account.register

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.basic.api.ApiArgs
import com.rendalia.tianmi.basic.api.ApiResultComposeTransformer
import com.rendalia.tianmi.basic.api.SimpleObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.bean.login.LoginDataBean
import com.rendalia.tianmi.main.personal.account.util.LoginUtils
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.encrypted.CryptEncryptUtils
import com.rendalia.tianmi.tools.others.getApi
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.others.showToast
import com.rendalia.tianmi.tools.statusbar.StatusBarUtils
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_register.*
import java.util.concurrent.TimeUnit

/**
 * 登录或注册. 不需要密码
 */
@Deprecated(message = " 登录或注册. 不需要密码")
open class RegisterPhoneActivity : PureBaseActivity() {

    companion object {
        private const val EXTRA_PHONE = "phone"

        fun start(context: Context, phone: String) {
            Intent(context, RegisterPhoneActivity::class.java).run {
                putExtra(EXTRA_PHONE, phone)
                context.startActivity(this)
            }
        }
    }

    /**
     * Read from the intent on first access, which happens in `initialViews`; the `!!` throws if
     * the activity was started without the `EXTRA_PHONE` extra.
     */
    val phone: String by lazy {
        intent?.getStringExtra(EXTRA_PHONE)!!
    }
    /**
     * Holds the running countdown subscription; `startCountDown` replaces it and `countdownEnd`
     * disposes it.
     */
    var mDisposable: Disposable? = null

    /**
     * Set when the countdown subscribes and cleared in `countdownEnd`; while it is true, taps on
     * the get-code button send nothing.
     */
    var mInCountDown: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)
        StatusBarUtils.update(this, true, false, true, true)

        initialViews()
    }

    open fun initialViews() {
        findViewById<EditText>(R.id.etPhone).setText(phone)
        findViewById<TextView>(R.id.typeView).setText("快速注册")
        findViewById<TextView>(R.id.tvNext).setText("注册")
        back.run {
            setOnClickCallback {
                finish()
            }
        }

        iv_eye.setOnClickCallback {
            // `0x80` is compared against exactly the value the else branch assigns, so taps
            // alternate between the two branches. The field starts with
            // `TYPE_TEXT_VARIATION_PASSWORD or TYPE_CLASS_TEXT`, so the first tap takes the else
            // branch and selects the eye.
            if (et_password.inputType == 0x80) {
                iv_eye.isSelected = false
                et_password.inputType = EditorInfo.TYPE_TEXT_VARIATION_PASSWORD or EditorInfo.TYPE_CLASS_TEXT
                et_password.typeface = Typeface.DEFAULT
            } else {
                analytics("register2_visiblepassword")
                iv_eye.isSelected = true
                et_password.inputType = EditorInfo.TYPE_TEXT_VARIATION_PASSWORD
            }
        }

        et_password.inputType = EditorInfo.TYPE_TEXT_VARIATION_PASSWORD or EditorInfo.TYPE_CLASS_TEXT
        iv_eye.isSelected = false
        et_password.typeface = Typeface.DEFAULT
        et_password.filters = arrayOf<InputFilter>(MyTxtLengthFilter(20, this))

        tvNext.setOnClickCallback {
            // This local shadows the lazy `phone` property, so any edit the user made to the
            // number field is what gets submitted.
            val phone = etPhone.text.toString()
            val pwd = et_password.text.toString()
            val smsCode = et_code.text.toString()

            log("register phone $phone areaCode 86 smsCode $smsCode")

            // Checks run in order: phone, then code, then password. A 5-character password shows
            // the length toast, while lengths 6 and 20 both pass.
            when {
                phone.isEmpty() -> {
                    showToast("手机号为空")
                }
                smsCode.isEmpty() -> {
                    showToast("验证码为空")
                }
                else -> {
                    if (pwd.length < 6 || pwd.length > 20) {
                        showToast("密码长度 6-20")
                    } else {
                        analytics("register_confirm")
                        // Unlike the SMS request, the phone number goes into `ApiArgs` unencrypted
                        // here; `onNext` acts only when `errcode` is 0.
                        getApi().register(ApiArgs.get().register(phone, pwd, et_code.text.toString()))
                                .subscribeOnIO().observeOnMain()
                                .subscribe(object : SimpleObserverAdapter<ApiResult<LoginDataBean>>(this, this@RegisterPhoneActivity) {
                                    override fun onNext(t: ApiResult<LoginDataBean>) {
                                        when {
                                            t.errcode == 0 -> {
                                                analytics("register_completed")
                                                // If the server returns `errcode` 0 with null data,
                                                // the `!!` throws.
                                                LoginUtils.login(t.data!!)
                                            }
                                        }
                                    }
                                })
                    }
                }
            }
        }

        tv_get_code.run {
            // 获取验证码
            setOnClickCallback {
                // Logged before the checks below, so every tap is counted, including taps that
                // send no request.
                analytics("register1_sendcode")
                val phone = this@RegisterPhoneActivity.findViewById<EditText>(R.id.etPhone).text.toString()

                // An empty number, or a countdown that is still running, ends the click without a
                // network call.
                if (phone.isEmpty()) return@setOnClickCallback
                if (mInCountDown) return@setOnClickCallback

                // The number is encrypted by `CryptEncryptUtils` before it is sent, with area code
                // "86".
                getApi().registerSentSmsCode(CryptEncryptUtils.encryptPhone(phone), "86", 1)
                        .compose(ApiResultComposeTransformer<ApiResult<*>>())
                        .subscribeOnIO().observeOnMain()
                        .subscribe(object : SimpleObserverAdapter<ApiResult<*>>(this@RegisterPhoneActivity, this@RegisterPhoneActivity) {
                            override fun onNext(t: ApiResult<*>) {
                                // A success toast is shown and the countdown starts; any other
                                // `errcode` shows the server's `msg`.
                                if (t.errcode == 0) {
                                    showToast(R.string.verfication_code_success)
                                    this@RegisterPhoneActivity.startCountDown()
                                } else {
                                    showToast(t.msg)
                                }
                            }
                        })
            }
        }
    }

    fun startCountDown() {
        tv_get_code.visibility = View.INVISIBLE
        countdown.text = "60s"
        countdown.visibility = View.VISIBLE

        // Disposing the previous timer first keeps two countdowns from updating the label at once.
        mDisposable?.dispose()
        // `intervalRange(0, 59, 0, 1s)` emits n = 0..58, the first value at once and then one per
        // second. The label runs 60s, 59s, … down to 2s at n = 58, about 58 seconds in, and
        // `countdownEnd` runs right after that last value.
        mDisposable = Flowable.intervalRange(0, 59, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { mInCountDown = true }
                .doOnNext { n ->
                    findViewById<TextView>(R.id.countdown)?.text = (60 - n).toString() + "s"
                }
                .doOnComplete { countdownEnd() }
                .subscribe()
    }

    /**
     * Disposes the timer, brings back the get-code button and clears the flag. A null
     * `mDisposable` is skipped, so this can run when no countdown was ever started.
     */
    private fun countdownEnd() {
        mDisposable?.dispose()
        tv_get_code.visibility = View.VISIBLE
        mInCountDown = false
        countdown.visibility = View.GONE
    }

    /**
     * Stops any running timer along with the activity, so its callbacks no longer touch the views
     * after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        countdownEnd()
    }
}

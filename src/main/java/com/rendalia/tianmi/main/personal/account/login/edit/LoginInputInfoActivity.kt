/*
 * Collects a nickname, and a gender when the previous screen gave none, then sends gender, avatar,
 * name and a fixed birthday to memberUpdateInfo. On success it updates the cached current user and
 * drops the pending third-party info. It then restarts the task at IndexActivity with the updated
 * login data. Prefilled values come first from ThirdTempInfoHelper, which holds a WeChat login in
 * progress, and only then from the login data.
 */
package com.rendalia.tianmi.main.personal.account.login.edit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import androidx.core.view.isVisible
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.basic.api.SimpleObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.login.AwardGoldBean
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.bean.login.LoginDataBean
import com.rendalia.tianmi.main.home.IndexActivity
import com.rendalia.tianmi.main.personal.account.AppUserViewModel
import com.rendalia.tianmi.main.personal.account.util.CheckAccountInputVerifyUtil
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.others.showToast
import java.io.Serializable

/**
 * 完善资料: nickname (and gender when none was picked), saved with member/update, then the main
 * screen.
 */
class LoginInputInfoActivity : PureBaseActivity() {
    companion object {
        // 默认生日 2000-01-01
        private const val DEFAULT_BIRTHDAY = 946684800000L

        /**
         * gender defaults to the login data's own gender, or to 0 when there is none, and any
         * value outside 1..2 makes the screen show its gender choice. from is only written to the
         * log. A null activity returns without doing anything.
         */
        fun start(activity: Activity?, from: String, loginInfo: LoginDataBean?, gender: Int = loginInfo?.gender ?: 0) {
            activity ?: return
            log("LoginInputInfoActivity start from $from")
            activity.startActivity(Intent(activity, LoginInputInfoActivity::class.java)
                .putExtra("loginInfo", loginInfo)
                .putExtra("gender", gender))
        }
    }

    /**
     * Read lazily from the intent; it is null when the extra is absent or not a LoginDataBean.
     */
    private val loginInfo by lazy { intent.getSerializableExtra("loginInfo") as? LoginDataBean }
    /**
     * Holds 1 or 2 once chosen. It is set from the intent in onCreate and then changed by the
     * radio group.
     */
    private var gender = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_input_info)
        gender = intent.getIntExtra("gender", 0)
        val genderGroup = findViewById<RadioGroup>(R.id.genderGroup)
        // Shown only when no valid gender arrived, for example 0 from an account without one. With
        // 1 or 2 the group is hidden and that value is kept.
        genderGroup.isVisible = gender !in 1..2
        // Any checked id other than genderBoy counts as 2, so the group must hold exactly these
        // two choices.
        genderGroup.setOnCheckedChangeListener { _, id -> gender = if (id == R.id.genderBoy) 1 else 2 }
        val nickName = findViewById<EditText>(R.id.nickName)
        // Read once here. The same snapshot later supplies the avatar at submit time, so a later
        // change to ThirdTempInfoHelper.info does not reach this screen.
        val third = ThirdTempInfoHelper.info
        nickName.setText(third?.nickname ?: loginInfo?.nickName)
        findViewById<View>(R.id.submit).setOnClickCallback {
            val name = nickName.text.toString().trim()
            // The checks run in order: gender first, then the name through checkName. The avatar
            // falls back from the third-party avatar to the login data's profile picture, and then
            // to an empty string.
            when {
                gender !in 1..2 -> showToast("请选择性别")
                !CheckAccountInputVerifyUtil.checkName(name) -> showToast("昵称长度为2-16个字")
                else -> save(name, third?.avatar ?: loginInfo?.profilePicture ?: "")
            }
        }
    }

    private fun save(name: String, avatar: String) {
        // The request runs on the IO scheduler and its result is delivered on the main thread.
        api.memberUpdateInfo(gender, avatar, name, DEFAULT_BIRTHDAY)
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : SimpleObserverAdapter<ApiResult<AwardGoldBean>>(this, this) {
                override fun onNext(t: ApiResult<AwardGoldBean>) {
                    // A non-zero errcode shows the server message and leaves the screen open for
                    // another try.
                    if (t.errcode != 0) {
                        showToast(t.msg)
                        return
                    }
                    // Copies the cached user with the new gender, name and avatar. When there is
                    // no cached user, self() gives null and null is what gets set.
                    AppUserViewModel.get().run {
                        set(self()?.copy(gender = gender, nickName = name, profilePicture = avatar))
                    }
                    // Cleared only after a successful save, so a failed save keeps the WeChat
                    // prefill.
                    ThirdTempInfoHelper.clear()
                    // NEW_TASK with CLEAR_TASK removes the whole login back stack, so Back from
                    // the main screen cannot return to these screens.
                    startActivity(Intent(this@LoginInputInfoActivity, IndexActivity::class.java)
                        .putExtra("loginInfo", loginInfo?.copy(gender = gender, nickName = name) as Serializable?)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                    finish()
                }
            })
    }
}

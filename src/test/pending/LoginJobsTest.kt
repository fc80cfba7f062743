package com.rendalia.tianmi.login

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.rendalia.tianmi.R
import com.rendalia.tianmi.main.LauncherActivity
import com.rendalia.tianmi.main.home.IndexActivity
import com.rendalia.tianmi.main.home.TeensSetPwdActivity
import com.rendalia.tianmi.main.personal.account.login.edit.LoginInputInfoActivity
import com.rendalia.tianmi.main.personal.account.login.phone.LoginRegisterPhoneActivity
import com.rendalia.tianmi.main.personal.account.login.phone.LoginTypesActivity
import com.rendalia.tianmi.main.personal.settings.main.SettingsFunctionActivity
import com.rendalia.tianmi.main.see.LiveH5ToAppEvent
import com.rendalia.tianmi.testing.AppTest
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Jobs A1..A6 (launch, login, account) from the app's start (the MAIN/LAUNCHER activity,
 * [LauncherActivity]) on the stand-in server, with the rules they rest on.
 */
class LoginJobsTest : AppTest() {
    private companion object {
        val LOGIN_TYPES: String = LoginTypesActivity::class.java.name
        val PHONE: String = LoginRegisterPhoneActivity::class.java.name
        val INFO: String = LoginInputInfoActivity::class.java.name
        val INDEX: String = IndexActivity::class.java.name
        val SETTINGS: String = SettingsFunctionActivity::class.java.name
        val TEENS: String = TeensSetPwdActivity::class.java.name
        val LINK_LAUNCHER: String = com.rendalia.tianmi.main.launcher.LauncherActivity::class.java.name
    }

    private fun userInfo() = app.getSharedPreferences("userInfo", Context.MODE_PRIVATE)
    private fun paths() = server.calls.map { it.path }
    private fun toast() = ShadowToast.getTextOfLatestToast()
    private fun nextStarted(): Intent? = settle().let { shadowOf(app).nextStartedActivity }
    private fun startedName() = nextStarted()?.component?.className

    private fun click(a: Activity, id: Int) { a.findViewById<View>(id).performClick(); settle() }
    private fun enter(a: Activity, id: Int, text: String) = a.findViewById<EditText>(id).setText(text)
    private fun dialogButton(which: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick(); settle()
    }

    /** From the start with no saved user: the login screen, its age notice confirmed, the agreement ticked. */
    private fun loginScreen(): Activity {
        launch()
        val login = followNext()!!
        assertEquals(LOGIN_TYPES, login.javaClass.name)
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        click(login, R.id.checkbox)
        // ticking it starts the SDKs of a first start, which ask for the phone-state permission
        while (shadowOf(app).nextStartedActivity != null) Unit
        return login
    }

    private fun phoneScreen(): Activity {
        click(loginScreen(), R.id.typePhone)
        return followNext()!!.also { assertEquals(PHONE, it.javaClass.name) }
    }

    private fun login(phone: Activity, number: String) {
        enter(phone, R.id.etPhone, number)
        enter(phone, R.id.et_code, server.world.data["smsCode"].asString)
        click(phone, R.id.tvNext)
    }

    @Test fun a1_launcherOpensLoginWithoutUser_andHomeWithTheRoomLink() {
        launch()
        assertEquals(LOGIN_TYPES, startedName())
        loginAs()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("tianmi://live?roomId=7&roomNo=20002&roomOwnerId=10002&roomType=1"))
        val target = app.packageManager.resolveActivity(link, 0)!!.activityInfo.name
        assertEquals(LINK_LAUNCHER, target)
        launch(link.setClassName(app, target))
        assertEquals(INDEX, startedName())
        val room = EventBus.getDefault().getStickyEvent(LiveH5ToAppEvent::class.java)
        assertEquals(20002, room.roomNo)
        assertEquals(10002, room.userId)
    }

    @Test fun a2_loginTypes_weChatFindsNoApp_oneTapGoesToPhone() {
        val login = loginScreen()
        click(login, R.id.typeWechat)
        assertEquals("您还未安装微信客户端", toast())
        click(login, R.id.typePhone)
        assertEquals(PHONE, startedName())
    }

    @Test fun a2_agreementUnticked_noLogin() {
        launch()
        val login = followNext()!!
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        click(login, R.id.typePhone)
        assertEquals(app.getString(R.string.login_agree_tip), toast())
        assertEquals(null, nextStarted())
    }

    @Test fun a3_phoneAndCode_emptyPhoneRefused_wrongCodeShowsServerMessage_rightCodeLogsIn() {
        val phone = phoneScreen()
        click(phone, R.id.tvNext)
        assertEquals("手机号为空", toast())
        assertFalse("login" in paths())
        enter(phone, R.id.etPhone, "13800000001")
        click(phone, R.id.tv_get_code)
        assertTrue("member/register/send" in paths())
        enter(phone, R.id.et_code, "000000")
        click(phone, R.id.tvNext)
        assertEquals("验证码错误", toast())
        login(phone, "13800000001")
        assertEquals(INDEX, startedName())
        assertEquals("tk10001", userInfo().getString("token", null))
        assertTrue(userInfo().getString("data", "")!!.contains("\"id\":10001"))
        assertTrue(paths().containsAll(listOf("login", "version/startInitSys", "member/memberDetail")))
    }

    @Test fun a4_newAccountOfGender0_picksGenderAndName_thenHome() {
        login(phoneScreen(), "13900000009")
        val info = followNext()!!
        assertEquals(INFO, info.javaClass.name)
        click(info, R.id.submit)
        assertEquals("请选择性别", toast())
        info.findViewById<View>(R.id.genderGirl).performClick()
        enter(info, R.id.nickName, "新朋友")
        click(info, R.id.submit)
        val home = nextStarted()!!
        assertEquals(INDEX, home.component!!.className)
        val saved = server.world.userByPhone("13900000009")!!
        assertEquals(2, saved["gender"].asInt)
        assertEquals("新朋友", saved["nickName"].asString)
        assertEquals("1", userInfo().getString("firstShowTeens", null))
    }

    @Test fun a5_settings_antiHarassment_blacklist_logoutClearsTheUser() {
        loginAs()
        launch()
        assertEquals(INDEX, startedName())
        // the Me tab of the main screen opens the settings (home part)
        val settings = launch(Intent().setClassName(app, SETTINGS))
        click(settings, R.id.settingsHarassVideo)
        assertEquals(1, server.world.user(10001)!!["preventHarassVideo"].asInt)
        click(settings, R.id.settingsBlacklist)
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        assertEquals("安安", list.adapter.getItem(0))
        ShadowDialog.getLatestDialog().dismiss()
        click(settings, R.id.settingsLogout)
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        assertTrue("member/logout" in paths())
        assertEquals("", userInfo().getString("token", null))
        assertTrue(waitUntil { userInfo().getString("data", null) == "" })
        assertEquals(LOGIN_TYPES, startedName())
    }

    @Test fun a6_teenMode_promptOfANewAccount_setsTheGuardianPassword() {
        login(phoneScreen(), "13900000010")
        val info = followNext()!!
        info.findViewById<View>(R.id.genderBoy).performClick()
        enter(info, R.id.nickName, "少年")
        click(info, R.id.submit)
        followNext()!!
        dialogButton(DialogInterface.BUTTON_NEGATIVE)
        val teens = followNext()!!
        assertEquals(TEENS, teens.javaClass.name)
        fun code(v: String) {
            val pwd = ShadowDialog.getLatestDialog()
            val icv = pwd.findViewById<ViewGroup>(R.id.icv)
            (0 until icv.childCount).map { icv.getChildAt(it) }.filterIsInstance<EditText>().first().setText(v)
            pwd.findViewById<View>(R.id.txtTeensSetPwdNext).performClick(); settle()
        }
        code("1234"); code("1234")
        assertEquals("1234", app.getSharedPreferences("yolive", Context.MODE_PRIVATE).getString("sp_teens_pwd", null))
    }
}

/*
 * Drives the app's launch, login and account screens as a user would under Robolectric. Each step
 * starts an activity, taps a view and settles. It then reads the next started activity, the latest
 * toast or dialog, the paths the server was called with, its stored users and the app's
 * preferences. loginScreen, settings and newAccountInfo bring a test to its starting screen;
 * phoneAndCode runs the form shared by login and binding; followNext hands back the screen the app
 * opened next.
 */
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
import android.widget.TextView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.main.LauncherActivity
import com.rendalia.tianmi.main.home.IndexActivity
import com.rendalia.tianmi.main.home.TeensSetPwdActivity
import com.rendalia.tianmi.main.personal.account.login.edit.LoginInputGenderActivity
import com.rendalia.tianmi.main.personal.account.login.edit.LoginInputInfoActivity
import com.rendalia.tianmi.main.personal.account.login.phone.LoginRegisterPhoneActivity
import com.rendalia.tianmi.main.personal.account.login.phone.LoginTypesActivity
import com.rendalia.tianmi.main.personal.settings.main.SettingsFunctionActivity
import com.rendalia.tianmi.main.personal.settings.SwitchLanguageActivity
import com.rendalia.tianmi.main.personal.settings.main.AccountBindPhoneActivity
import com.rendalia.tianmi.main.personal.account.register.BindPhoneActivity
import com.rendalia.tianmi.main.see.LiveH5ToAppEvent
import com.rendalia.tianmi.testing.AppTest
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Jobs A1..A6 (launch, login, account) from the app's start (the MAIN/LAUNCHER activity,
 * [LauncherActivity]) on the stand-in server, with the rules they rest on.
 *
 * The login screen's agreement tick runs LoginTypesFragment.initSDKS, whose video engine starts
 * with the made-up id and sign that the tests begin behind (AppTest.hiddenValues); A4 and A6 start
 * from a saved new account.
 */
class LoginJobsTest : AppTest() {
    private companion object {
        /**
         * Class names, compared with started intents' components and with the followed activities.
         */
        val LOGIN_TYPES: String = LoginTypesActivity::class.java.name
        val INDEX: String = IndexActivity::class.java.name
        val SETTINGS: String = SettingsFunctionActivity::class.java.name
        /**
         * A saved account that has no gender yet.
         */
        const val NEW_ACCOUNT = 10009
        val LINK_LAUNCHER: String = com.rendalia.tianmi.main.launcher.LauncherActivity::class.java.name
    }

    /**
     * Where the app keeps the saved uid and the firstShowTeens flag, as the tests read them.
     */
    private fun userInfo() = app.getSharedPreferences("userInfo", Context.MODE_PRIVATE)
    /**
     * Every path in call order; the tests only ask whether one is present.
     */
    private fun paths() = server.calls.map { it.path }
    private fun toast() = ShadowToast.getTextOfLatestToast()
    /**
     * settle first, so queued work can start its activity. The shadow hands out each started
     * intent once, and null when none is left.
     */
    private fun nextStarted(): Intent? = settle().let { shadowOf(app).nextStartedActivity }
    private fun startedName() = nextStarted()?.component?.className

    /**
     * settle runs what the click posted before anything is asserted.
     */
    private fun click(a: Activity, id: Int) { a.findViewById<View>(id).performClick(); settle() }
    /** A button tapped again: the app drops a second tap on one view within a second (setOnClickCallback). */
    private fun clickAgain(a: Activity, id: Int) { Thread.sleep(1000); click(a, id) }
    /**
     * No settle here; the next click does it.
     */
    private fun enter(a: Activity, id: Int, text: String) = a.findViewById<EditText>(id).setText(text)
    /**
     * which is a DialogInterface button such as BUTTON_POSITIVE.
     */
    private fun dialogButton(which: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick(); settle()
    }

    /**
     * With no saved user, the MAIN launcher opens the login types screen. Once logged in, a room
     * link resolved through the manifest opens home and leaves a sticky LiveH5ToAppEvent.
     */
    @Test fun a1_launcherOpensLoginWithoutUser_andHomeWithTheRoomLink() {
        launch()
        assertEquals(LOGIN_TYPES, startedName())
        loginAs()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("tianmi://live?roomId=7&roomNo=20002&roomOwnerId=10002&roomType=1"))
        // Fails the test if the manifest has no filter for the link.
        val target = app.packageManager.resolveActivity(link, 0)!!.activityInfo.name
        assertEquals(LINK_LAUNCHER, target)
        // The class name makes the launch explicit, as if the system had picked the activity.
        launch(link.setClassName(app, target))
        assertEquals(INDEX, startedName())
        // Sticky, so it is still there for the home screen; the link's roomOwnerId ends up as
        // userId.
        val room = EventBus.getDefault().getStickyEvent(LiveH5ToAppEvent::class.java)
        assertEquals(20002, room.roomNo)
        assertEquals(10002, room.userId)
    }

    /**
     * An empty roomId still opens home and keeps the room number.
     */
    @Test fun a1_linkWithAnEmptyRoomIdStillOpensHome() {
        loginAs()
        launch(Intent(Intent.ACTION_VIEW, Uri.parse("tianmi://live?roomId=&roomNo=20002&roomOwnerId=10002&roomType=1")).setClassName(app, LINK_LAUNCHER))
        assertEquals(INDEX, startedName())
        assertEquals(20002, EventBus.getDefault().getStickyEvent(LiveH5ToAppEvent::class.java).roomNo)
    }

    /**
     * Through the link launcher, an account without gender goes to login, while the MAIN launcher
     * sends it to the gender picker (see newAccountInfo).
     */
    @Test fun a1_linkLauncher_savedAccountWithoutGenderGoesToLogin() {
        loginAs(NEW_ACCOUNT)
        launch(Intent(Intent.ACTION_VIEW, Uri.parse("tianmi://live?roomNo=20002")).setClassName(app, LINK_LAUNCHER))
        assertEquals(LOGIN_TYPES, startedName())
    }

    /**
     * After the age notice is accepted, tapping phone login with the agreement unticked only shows
     * the agree tip.
     */
    @Test fun a2_agreementUnticked_noLogin() {
        launch()
        val login = followNext()!!
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        click(login, R.id.typePhone)
        assertEquals(app.getString(R.string.login_agree_tip), toast())
        assertEquals(null, nextStarted())
    }

    /** From the start with no saved user: the login screen, its age notice accepted. */
    private fun loginScreen(): Activity {
        launch()
        // The notice is the latest dialog once the login screen is followed.
        return followNext()!!.also { dialogButton(DialogInterface.BUTTON_POSITIVE) }
    }

    @Test fun a2_tickedAgreementStartsTheSDKs_noWeChatApp_oneTapOpensPhoneLogin() {
        val login = loginScreen()
        click(login, R.id.checkbox)
        // The tick is seen through the request it makes to the server.
        assertTrue("visitor/openFeedback" in paths())
        click(login, R.id.typeWechat)
        // No WeChat app is installed on the test device, so the tap ends at this message.
        assertEquals("您还未安装微信客户端", toast())
        click(login, R.id.typePhone)
        assertEquals(LoginRegisterPhoneActivity::class.java.name, followNext()!!.javaClass.name)
    }

    /**
     * The phone-and-code form (RegisterPhoneActivity's kinds): an empty phone is refused, a code is asked
     * of the server, a wrong one shows the server's message, then the right one is sent.
     */
    private fun phoneAndCode(form: Activity, phone: String) {
        // An empty phone is refused before any request is made.
        click(form, R.id.tvNext)
        assertEquals("手机号为空", toast())
        enter(form, R.id.etPhone, phone)
        click(form, R.id.tv_get_code)
        assertTrue("member/register/send" in paths())
        enter(form, R.id.et_code, "000000")
        // The server checks the code, and its message comes back as the toast.
        clickAgain(form, R.id.tvNext)
        assertEquals("验证码错误", toast())
        // The code the server stored when it was asked to send one.
        enter(form, R.id.et_code, server.world.data["smsCode"].asString)
        // The caller checks the outcome.
        clickAgain(form, R.id.tvNext)
    }

    /**
     * The phone belongs to seeded user 10001, so the right code saves that uid and opens home.
     */
    @Test fun a3_phoneAndCode_emptyPhoneRefused_wrongCodeShowsServerMessage_rightCodeLogsIn() {
        val login = loginScreen()
        click(login, R.id.checkbox)
        click(login, R.id.typePhone)
        val phone = followNext()!!
        phoneAndCode(phone, "13800000001")
        assertEquals("10001", userInfo().getString("uid", null))
        assertEquals(INDEX, followNext()!!.javaClass.name)
    }

    /** From the start with the seeded boy 10001 saved: the main screen, its Me tab, its settings row. */
    private fun settings(): Activity {
        loginAs(10001)
        launch()
        val index = followNext()!!
        assertEquals(INDEX, index.javaClass.name)
        click(index, R.id.vTabFive)
        // The boy layout's settings row, which fits the seeded boy.
        click(index, R.id.conMineBoySetting)
        return followNext()!!.also { assertEquals(SETTINGS, it.javaClass.name) }
    }

    /** Logging out leaves the engine's channel (LoginUtils.logout -> T1v1ViewModel) and clears the saved user. */
    @Test fun a5_logout_clearsTheUserAndOpensLogin() {
        // Logout asks first; the positive button confirms.
        click(settings(), R.id.settingsLogout)
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        assertTrue("member/logout" in paths())
        // The uid is blanked, not removed, so the empty value comes back instead of the null
        // default.
        assertEquals("", userInfo().getString("uid", null))
        assertEquals(LOGIN_TYPES, startedName())
    }

    /**
     * After confirming, the server no longer has user 10001, and login opens.
     */
    @Test fun a5_deleteAccount_theServerForgetsItAndLoginOpens() {
        click(settings(), R.id.settingsCancelAccount)
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals(null, server.world.user(10001))
        assertEquals(LOGIN_TYPES, startedName())
    }

    @Test fun a5_settings_antiHarassment_blacklist_language() {
        val settings = settings()
        click(settings, R.id.settingsHarassVideo)
        // One tap turns video harassment protection on for the server's user.
        assertEquals(1, server.world.user(10001)!!["preventHarassVideo"].asInt)
        click(settings, R.id.settingsBlacklist)
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // The first item in the dialog's list is user 10003's nickname.
        assertEquals(server.world.user(10003)!!["nickName"].asString, list.adapter.getItem(0))
        // Closed before the next row is tapped.
        ShadowDialog.getLatestDialog().dismiss()
        click(settings, R.id.settingsLanguage)
        val language = followNext()!!.also { assertEquals(SwitchLanguageActivity::class.java.name, it.javaClass.name) }
        click(language, R.id.langRu)
        // The choice is saved, and home is opened again.
        assertEquals("ru", app.getSharedPreferences("lang", Context.MODE_PRIVATE).getString("curr_lang", null))
        assertEquals(INDEX, startedName())
    }

    @Test fun a5_bindPhone_wrongCodeShowsServerMessage_rightCodeBinds() {
        // Binding takes two screens: the account screen's button opens the phone form.
        click(settings(), R.id.settingsBindPhone)
        val account = followNext()!!.also { assertEquals(AccountBindPhoneActivity::class.java.name, it.javaClass.name) }
        click(account, R.id.bind_phone_btn)
        val bind = followNext()!!.also { assertEquals(BindPhoneActivity::class.java.name, it.javaClass.name) }
        phoneAndCode(bind, "13800000077")
        // A bound phone closes the form.
        assertTrue(bind.isFinishing)
        assertEquals("13800000077", server.world.user(10001)!!["phone"].asString)
        // The account screen, still open underneath, shows the new number.
        assertEquals("13800000077", account.findViewById<TextView>(R.id.bind_phone_text).text.toString())
    }

    /**
     * From the start with a saved new account (10009: registered, firstFlag 1, no gender yet, as
     * the app's login leaves it): the launcher asks the server its gender and sends it to pick one.
     */
    private fun newAccountInfo(gender: Int): Activity {
        loginAs(NEW_ACCOUNT)
        // Set to "1" so the teen prompt shows once home opens; a6 checks that it turns to "0".
        userInfo().edit().putString("firstShowTeens", "1").commit()
        launch()
        val pick = followNext()!!
        assertEquals(LoginInputGenderActivity::class.java.name, pick.javaClass.name)
        // gender is the view id of the choice, genderGirl or genderBoy.
        click(pick, gender)
        return followNext()!!.also { assertEquals(LoginInputInfoActivity::class.java.name, it.javaClass.name) }
    }

    /**
     * A one-character nickname breaks the 2 to 16 rule. Three characters pass, and the saved user
     * gets gender 2 for the girl choice along with the new name.
     */
    @Test fun a4_savedAccountWithoutGender_picksGenderAndName_thenHome() {
        val info = newAccountInfo(R.id.genderGirl)
        enter(info, R.id.nickName, "新")
        click(info, R.id.submit)
        assertEquals("昵称长度为2-16个字", toast())
        enter(info, R.id.nickName, "新朋友")
        // A second tap on submit, so the one-second wait applies.
        clickAgain(info, R.id.submit)
        assertTrue("member/update" in paths())
        val saved = server.world.user(NEW_ACCOUNT)!!
        assertEquals(2, saved["gender"].asInt)
        assertEquals("新朋友", saved["nickName"].asString)
        assertEquals(INDEX, followNext()!!.javaClass.name)
    }

    /**
     * A two-character name passes on the first tap. On home, the teen prompt's negative button
     * clears firstShowTeens and opens the password screen, which refuses a mismatched confirmation
     * and saves a matching one.
     */
    @Test fun a6_teenPromptOfANewAccount_setsTheGuardianPassword() {
        val info = newAccountInfo(R.id.genderBoy)
        enter(info, R.id.nickName, "少年")
        click(info, R.id.submit)
        assertEquals(INDEX, followNext()!!.javaClass.name)
        dialogButton(DialogInterface.BUTTON_NEGATIVE)
        assertEquals("0", userInfo().getString("firstShowTeens", null))
        val teens = followNext()!!
        assertEquals(TeensSetPwdActivity::class.java.name, teens.javaClass.name)
        // Types v into the first EditText of the latest dialog's input group, then taps next.
        fun code(v: String) {
            val pwd = ShadowDialog.getLatestDialog()
            val icv = pwd.findViewById<ViewGroup>(R.id.icv)
            (0 until icv.childCount).map { icv.getChildAt(it) }.filterIsInstance<EditText>().first().setText(v)
            // Next is tapped again within the test, so it waits out the same one-second rule as
            // clickAgain.
            Thread.sleep(1000)
            pwd.findViewById<View>(R.id.txtTeensSetPwdNext).performClick(); settle()
        }
        // The second entry confirms the first, and 4321 does not match 1234.
        code("1234"); code("4321")
        assertEquals("确认密码错误，请重新输入！", toast())
        // A matching confirmation, so 1234 is saved.
        code("1234")
        assertEquals("1234", app.getSharedPreferences("yolive", Context.MODE_PRIVATE).getString("sp_teens_pwd", null))
    }
}

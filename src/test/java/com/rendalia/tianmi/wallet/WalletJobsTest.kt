package com.rendalia.tianmi.wallet

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.main.home.IndexActivity
import com.rendalia.tianmi.main.money.exchange.ExchangeDiamondActivity
import com.rendalia.tianmi.main.money.history.transtorm.WithdrawHistoryActivity
import com.rendalia.tianmi.main.money.invite.InviteDetailsActivity
import com.rendalia.tianmi.main.money.main.chatincome.ChatIncomeActivity
import com.rendalia.tianmi.main.money.withdraw.xinban.WithDrawGoldNewActivity
import com.rendalia.tianmi.main.personal.noble.NobleActivity
import com.rendalia.tianmi.main.personal.noble.NobleFragment
import com.rendalia.tianmi.main.personal.noble.NobleItemFragment
import com.rendalia.tianmi.main.wallet.QuickRechargeActivity
import com.rendalia.tianmi.main.wallet.RechargeActivity
import com.rendalia.tianmi.main.wallet.WalletDetailsActivity
import com.rendalia.tianmi.main.wallet.WithdrawActivity
import com.google.gson.JsonObject
import com.rendalia.tianmi.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.server.Call
import standin.server.RoutesWallet

/**
 * Jobs W1 to W7 from the app's start: a seeded user logged in, the launcher, the main screen's
 * me tab and the wallet entries on it; on the stand-in server, whose pay answers are unpaid until
 * the test itself says an order was paid.
 */
class WalletJobsTest : AppTest() {
    private val world get() = server.world
    private fun paths() = server.calls.map { it.path }
    private fun click(a: Activity, id: Int) { a.findViewById<View>(id).performClick(); settle() }
    /** A second tap on a button, a moment after the first (the app's buttons take one tap a second). */
    private fun tapAgain(a: Activity, id: Int) { Thread.sleep(1000); click(a, id) }
    private fun recyclerViews(v: View): List<RecyclerView> =
        if (v is RecyclerView) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { recyclerViews(v.getChildAt(it)) } else emptyList()
    /** The texts of the views laid out under v. */
    private fun shownTexts(v: View): List<String> =
        if (v is TextView) listOf(v.text.toString()) else if (v is ViewGroup) (0 until v.childCount).flatMap { shownTexts(v.getChildAt(it)) } else emptyList()
    private fun balance(uid: Int, key: String) = synchronized(world) { world.balance(uid)[key].asInt }
    /** A call of another job's screen, sent as user [uid] (with its token): the server makes its rows. */
    private fun call(uid: Int, path: String, vararg params: Pair<String, String>) =
        synchronized(world) { server.routes[path]!!.invoke(Call(server, "POST", path, mapOf(*params), null, world.tokenOf(uid))) }

    private fun meTab(uid: Int): Activity {
        loginAs(uid)
        launch()
        return followNext()!!.also {
            assertEquals(IndexActivity::class.java.name, it.javaClass.name)
            click(it, R.id.vTabFive)
        }
    }

    private fun open(from: Activity, id: Int, expected: Class<*>): Activity {
        click(from, id)
        return followNext()!!.also { assertEquals(expected.name, it.javaClass.name) }
    }

    @Test fun w1_recharge_orderUnpaid_thenPaidByTest_balanceRises() {
        val me = meTab(10001)
        val recharge = open(me, R.id.conMineBoyWallet, RechargeActivity::class.java)
        assertTrue(paths().contains("charge/getProductList"))
        // Without the agreement ticked no order is made.
        click(recharge, R.id.rechargeButton)
        assertFalse(paths().contains("charge/getOrderNo"))
        recharge.findViewById<CheckBox>(R.id.rechargeAgreementCheckbox).isChecked = true
        tapAgain(recharge, R.id.rechargeButton)
        assertTrue(waitUntil { paths().contains("charge/getOrderNo") })
        assertTrue(waitUntil { ShadowToast.getTextOfLatestToast() == "未安装微信" })
        val order = synchronized(world) { world.rows("walletOrders").single() }
        assertEquals(0, order["status"].asInt)
        assertEquals(1000, balance(10001, "balance"))
        assertTrue(RoutesWallet.paid(world, order["orderNo"].asString))
        assertEquals(1060, balance(10001, "balance"))
        recharge.finish(); settle()
        val again = open(me, R.id.conMineBoyWallet, RechargeActivity::class.java)
        assertTrue(waitUntil { texts(again).any { it.replace(",", "") == "1060" } })
    }

    @Test fun w2_lowBalanceCodeOpensQuickRecharge() {
        // A paid call that the balance can't cover: the gold VIP rank (3000) with 1000 甜豆.
        val vip = open(meTab(10001), R.id.vipLayout, NobleActivity::class.java) as NobleActivity
        val noble = vip.supportFragmentManager.fragments.first { it is NobleFragment }
        noble.requireView().findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        settle()
        val gold = noble.childFragmentManager.fragments.filterIsInstance<NobleItemFragment>()[1]
        gold.requireView().findViewById<View>(R.id.tv_buy).performClick()
        // The server's 4005 opens the quick recharge over the screen on top, with the products.
        var quick: Activity? = null
        assertTrue(waitUntil {
            shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == QuickRechargeActivity::class.java.name }?.let { quick = launch(it) }
            quick != null
        })
        assertTrue(waitUntil { texts(quick!!).any { it.contains("300甜豆") } })
        assertEquals(1000, balance(10001, "balance"))
    }

    @Test fun w3_walletRecords_incomeThenExpenditure() {
        // A paid recharge of the first product, then two roses sent in a chat.
        val product = synchronized(world) { world.rows("chargeProducts")[0] }
        val order = com.google.gson.JsonParser.parseString(call(10001, "charge/getOrderNo", "changeId" to product["chargeId"].asString) as String).asJsonObject
        assertTrue(RoutesWallet.paid(world, order["orderNo"].asString))
        call(10001, "gift/chatSendGift", "giftId" to "1", "memberId" to "10002", "amount" to "2")
        val spent = 2 * synchronized(world) { world.find("gifts", "id", 1)!!["giftPrice"].asInt }
        val recharge = open(meTab(10001), R.id.conMineBoyWallet, RechargeActivity::class.java)
        val details = open(recharge, R.id.detailButton, WalletDetailsActivity::class.java)
        assertTrue(waitUntil { texts(details).any { it.startsWith("充值  +${product["buyAmount"].asInt}") } })
        assertFalse(texts(details).any { it.startsWith("送礼物") })
        click(details, R.id.expenditure)
        assertTrue(waitUntil { texts(details).any { it.startsWith("送礼物  -$spent") } })
        assertFalse(texts(details).any { it.startsWith("充值") })
    }

    @Test fun w4_withdraw_tooMuchRefused_thenApplied() {
        synchronized(world) { world.user(10002)!!.addProperty("realNameStatus", 2) }
        val income = open(meTab(10002), R.id.conMineGirlProfit, WithdrawActivity::class.java)
        val list = income.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(waitUntil { list.adapter?.itemCount ?: 0 > 0 })
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.txtIncomeListTopRightTiXian).performClick()
        val withdraw = followNext()!!
        assertEquals(WithDrawGoldNewActivity::class.java.name, withdraw.javaClass.name)
        click(withdraw, R.id.imgWithDrawCheck)
        withdraw.findViewById<EditText>(R.id.etWithDrawNum).setText("500")
        click(withdraw, R.id.conWithDrawNewAliPay)
        assertEquals("提现余额不足", ShadowToast.getTextOfLatestToast())
        withdraw.findViewById<EditText>(R.id.etWithDrawNum).setText("100")
        tapAgain(withdraw, R.id.conWithDrawNewAliPay)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etWithDrawNum).setText("zfb@example.com")
        dialog.findViewById<View>(R.id.txtConfirm).performClick(); settle()
        assertTrue(waitUntil { balance(10002, "cashBalance") == 200 })
    }

    @Test fun w5_exchangeIncomeIntoDiamonds() {
        synchronized(world) { world.balance(10001).addProperty("goldBalance", 300) }
        val diamonds = balance(10001, "pointsBalance")
        val exchange = open(meTab(10001), R.id.conMineBoyProfit, ExchangeDiamondActivity::class.java)
        val list = exchange.findViewById<RecyclerView>(R.id.recyclerView)
        val income = exchange.findViewById<TextView>(R.id.tv_all_diamond)
        assertTrue(waitUntil { list.adapter?.itemCount == 2 && income.text.toString() == "300" })
        // The first rule: 200 of income for 100 diamonds, asked once more before it is sent.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick(); settle()
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue("确定修改为100吗？" in shownTexts(dialog))
        dialog.touchables.filterIsInstance<TextView>().single { it.text == app.getString(R.string.confirm) }.performClick()
        assertTrue(waitUntil { income.text.toString() == "100" })
        assertEquals(diamonds + 100, balance(10001, "pointsBalance"))
        // The history lists the exchange: 200 of income, 100 diamonds.
        Thread.sleep(1000)
        val history = open(exchange, R.id.imgv_history, WithdrawHistoryActivity::class.java)
        assertTrue(waitUntil { texts(history).containsAll(listOf("200", "100")) })
    }

    /** The girl's income by kind, from her Me tab, and the kind at position (its title checked) tapped open. */
    private fun openIncomeKind(position: Int, title: String): android.app.Activity {
        val income = open(meTab(10002), R.id.conMineGirlProfit, WithdrawActivity::class.java)
        val list = income.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(waitUntil { list.adapter?.itemCount ?: 0 > position })
        list.scrollToPosition(position); settle()
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        assertEquals(title, row.findViewById<TextView>(R.id.txtItemIncomeListTopLeftTitle).text.toString())
        row.findViewById<View>(R.id.conItemIncomeListTopLeft).performClick()
        return followNext()!!
    }

    @Test fun w6_chatIncomeOfTheMonth() {
        val month = java.text.SimpleDateFormat("yyyy-MM").format(java.util.Date())
        val today = java.text.SimpleDateFormat("yyyy-MM-dd").format(java.util.Date())
        // A paid letter to her: her day's chat income.
        call(10001, "privateChat/privateDeduction", "chatMemberId" to "10002", "content" to "你好", "privateType" to "0")
        // The rows by kind: the fourth (goldType 3) is the private-chat income.
        val chat = openIncomeKind(4, "私信聊天收益(元)")
        assertEquals(ChatIncomeActivity::class.java.name, chat.javaClass.name)
        assertEquals(month, server.calls.last { it.path == "income/privateChatIncomeDetail" }.str("month"))
        assertTrue(waitUntil { texts(chat).containsAll(listOf(today, "1")) })
    }

    /**
     * Her voice-call incomes (100 of January 2020, then 3 of today: newest first, 6 pages of all
     * months) opened, and once its first pages are shown the list's calls answer [late] ms late;
     * after [steps] the list holds this month's 3 rows and the end row.
     */
    private fun voiceIncomeEndsWithThisMonth(late: Call.() -> Long, steps: (Activity, RecyclerView) -> Unit) {
        synchronized(world) {
            for (day in List(100) { "2020-01-01" } + List(3) { null }) world.income("callIncomes", 10002, JsonObject().apply { addProperty("type", 1) })
                .also { row -> day?.let { row.addProperty("day", it) } }
        }
        var slow = false
        val route = server.routes["income/incomeList"]!!
        server.routes.on("income/incomeList") { if (slow) late().let { if (it > 0) (world as java.lang.Object).wait(it) }; route(this) }
        try {
            val voice = openIncomeKind(6, "私聊语音收益(元)")
            val list = voice.findViewById<RecyclerView>(R.id.recyclerView)
            assertTrue(waitUntil { list.adapter?.itemCount ?: 0 > 40 })
            settle()
            synchronized(world) { slow = true }
            steps(voice, list)
            settle()
            assertEquals(4, list.adapter!!.itemCount)
        } finally {
            server.routes.on("income/incomeList", handler = route)
        }
    }

    private fun pickThisMonth(a: Activity) {
        a.findViewById<View>(R.id.conOrder1v1LogListFilter).performClick()
        ShadowDialog.getLatestDialog().window!!.decorView.touchables.filterIsInstance<TextView>().single { it.text == "确定" }.performClick()
    }

    @Test fun w6_voiceIncome_monthPickedWhileAPageLoads_latePageNotAdded() =
        voiceIncomeEndsWithThisMonth({ if (int("pageNo") > 1) 1500L else 0L }) { voice, list ->
            // She scrolls to the end, and while the next page loads she picks this month.
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            assertTrue(waitUntil { server.inFlight == 1 })
            pickThisMonth(voice)
        }

    @Test fun w6_voiceIncome_endReachedWhileAMonthLoads_asksNoPage() =
        voiceIncomeEndsWithThisMonth({ if (int("pageNo") > 1) 1500L else if (str("time") != null) 700L else 0L }) { voice, list ->
            // She picks this month, and while it loads she scrolls to the end of the list shown.
            pickThisMonth(voice)
            list.scrollToPosition(list.adapter!!.itemCount - 1)
        }

    @Test fun w7_inviteIncome_todayAndAll() {
        val now = System.currentTimeMillis()
        synchronized(world) {
            for ((invitee, time) in listOf(10003 to now, 10004 to now - 3 * 86_400_000L)) world.add("invites", JsonObject().apply {
                addProperty("memberId", 10002); addProperty("inviteeId", invitee); addProperty("inviteTime", time); addProperty("earnings", 5)
            })
        }
        // The third kind (goldType 2) is the invite income.
        val invite = openIncomeKind(3, "邀请收益(元)")
        assertEquals(InviteDetailsActivity::class.java.name, invite.javaClass.name)
        // Two pages, made at once: today's invitees and all of them.
        assertTrue(waitUntil { texts(invite).contains("今日邀请：1人") })
        val (today, all) = recyclerViews(invite.window.decorView)
        assertTrue(waitUntil { shownTexts(all).contains("ID:10003") })
        all.scrollToPosition(1); settle()
        assertTrue(shownTexts(all).contains("ID:10004"))
        today.scrollToPosition(today.adapter!!.itemCount - 1); settle()
        assertEquals(listOf("ID:10003"), shownTexts(today).filter { it.startsWith("ID:") })
        click(invite, R.id.tab2)
        assertTrue(texts(invite).contains("累计邀请：2人"))
    }
}

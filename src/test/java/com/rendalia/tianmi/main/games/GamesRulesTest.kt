/*
 * Checks the balance rules behind two in-room games without opening a room: the view models are
 * called directly, with a bare activity as the owner where one is needed. Results are then read
 * back from the server's world and its recorded calls. Each test first pays for one draw from the
 * seeded 1000, which leaves 1000 - 20 + 10 = 990 after the seed's first prize. It then lowers the
 * balance by hand and checks that the next draw is refused and leaves the balance untouched.
 */
package com.rendalia.tianmi.main.games

import androidx.activity.ComponentActivity
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.bean.studio.game.LotteryAwardInfoBean
import com.rendalia.tianmi.main.see.video.lottery.viewmodel.LotteryViewModel
import com.rendalia.tianmi.main.see.youxi.LiveGameVM
import com.rendalia.tianmi.main.see.youxi.PlayAnimationEvent
import com.rendalia.tianmi.testing.AppTest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric

/**
 * The rules the in-room games rest on (G1, G4), on the stand-in server: a bet lowers the balance by its
 * price and a prize raises it; a bet over the balance gets the server's 4005 and the app's answer to it.
 * The jobs' tests from the app's start are in the live room (main/see/LiveGamesJobsTest).
 */
class GamesRulesTest : AppTest() {
    /**
     * Defaults to 10001, the user both tests log in as.
     */
    private fun balance(uid: Int = 10001) = server.world.balance(uid)["balance"].asInt
    /**
     * A freshly set-up ComponentActivity that serves as the request's owner.
     */
    private fun owner() = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @Test fun happyWheelDrawPaysItsPriceAndSendsALowBalanceToRecharge() {
        loginAs(10001)
        val animations = ArrayList<PlayAnimationEvent>()
        // Records every PlayAnimationEvent posted while registered. It is unregistered at the
        // test's end so that later tests don't feed it.
        val listener = object { @Subscribe fun on(e: PlayAnimationEvent) { animations.add(e) } }
        EventBus.getDefault().register(listener)
        var recharges = 0
        LiveGameVM().reqDrawResult(owner(), 5, 1) { recharges++ }
        settle()
        // The seed's first prize (玫瑰, 10) comes on a draw of price 20.
        assertEquals("玫瑰", animations.single().data.name)
        assertEquals(1000 - 20 + 10, balance())
        // With 5 left, a draw priced 20 cannot be paid. The recharge callback runs once, no second
        // animation is posted and the balance stays at 5.
        server.world.balance(10001).addProperty("balance", 5)
        LiveGameVM().reqDrawResult(owner(), 5, 1) { recharges++ }
        settle()
        assertEquals(1, recharges)
        assertEquals(1, animations.size)
        assertEquals(5, balance())
        EventBus.getDefault().unregister(listener)
    }

    @Test fun giftTurntableListLoadsOnceAndTheHighWheelCostsTenTimesTheLow() {
        loginAs(10001)
        val vm = LotteryViewModel()
        vm.getLotteryInfoData(0)
        settle()
        assertEquals(20, vm.lotteryItemBean.value!!.drawConsumption)
        // Answered from the item list already loaded: no settle is needed, and only one list
        // request reaches the server.
        vm.getLotteryInfoData(1)
        assertEquals(200, vm.lotteryItemBean.value!!.drawConsumption)
        assertEquals(1, server.calls.count { it.path == "game/getGiftTurntableItemList" })
        var result: ApiResult<LotteryAwardInfoBean>? = null
        vm.getLotteryAwardInfoData(1, 1) { result = it }
        settle()
        assertEquals(0, result!!.errcode)
        assertNotNull(result!!.data!!.resultDetail)
        assertEquals(1000 - 20 + 10, balance())
        // With 100 left, this draw is refused: the server answers 4005 and takes nothing.
        server.world.balance(10001).addProperty("balance", 100)
        vm.getLotteryAwardInfoData(1, 2) { result = it }
        settle()
        assertEquals(4005, result!!.errcode)
        assertEquals(100, balance())
    }
}

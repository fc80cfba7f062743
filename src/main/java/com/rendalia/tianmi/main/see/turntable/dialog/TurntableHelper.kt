/*
 * Shows the room owner the right turntable dialog for the current game state, and runs one shared
 * countdown that posts a TurntableCountdownEvent once enough players are present.
 * openTurntableGame asks the view model for the game, drops a running game that has no players,
 * and passes the result to getGameStatus. countCalculate starts the countdown when the count
 * reaches 3 and stops it below that. The single mDisposable is shared by every caller, so at most
 * one countdown runs at a time.
 */
package com.rendalia.tianmi.main.see.turntable.dialog

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.studio.game.TurntableNewB
import com.rendalia.tianmi.main.see.turntable.presenter.TurnTableViewModel
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.postEvent
import com.rendalia.tianmi.tools.others.self

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

object TurntableHelper {
    /**
     * Current countdown subscription. It is null until the first start and is disposed but not
     * cleared by release, and countCalculate treats both states as "not running".
     */
    private var mDisposable: Disposable? = null

    fun openTurntableGame(context: FragmentActivity, roomNo: Int, roomOwnerId: Int) {
        // ViewModelProvider scoped to the activity returns the same view model instance for
        // repeated calls with that activity.
        val turnTableViewModel: TurnTableViewModel by lazy {
            ViewModelProvider(context).get(TurnTableViewModel::class.java)
        }
        turnTableViewModel.newTurntableGameIndex(0, roomNo) { i, turnB ->
            // A running game without players is ignored
            if (turnB.status == 2 && turnB.players.isNullOrEmpty()) return@newTurntableGameIndex
            getGameStatus(i, turnB, context, roomNo, roomOwnerId)
        }
    }

    internal fun getGameStatus( type: Int, obj: TurntableNewB, context: FragmentActivity, roomNo: Int, roomOwnerId: Int) {
        // A dialog appears only for type 0 when the current user is the room owner. Statuses 0 and
        // 3 open the start dialog, 1 and 2 open the join-or-start dialog, and any other status
        // shows nothing.
        if (type==0 && self().id == roomOwnerId) {
            when (obj.status) {
                0, 3 -> {
                    log("LiveGameFragment=房主=未开启游戏或者已经结束")
                    StartTurnplateDialogFragment.newInstance(
                        roomNo=roomNo,
                        roomOwnerId = roomOwnerId
                    ).show(context.supportFragmentManager)
                }
                1 ->  {
                    log("LiveGameFragment=房主=开启游戏但是未开始")
                    JoinOrStartTurnplateDialogFragment.newInstance(
                        roomNo=roomNo,
                        roomOwnerId = roomOwnerId
                    ).show(context.supportFragmentManager)
                }
                2 ->  {
                    log("LiveGameFragment=房主=游戏进行中")
                    JoinOrStartTurnplateDialogFragment.newInstance(
                        roomNo=roomNo,
                        roomOwnerId = roomOwnerId
                    ).show(context.supportFragmentManager)
                }
            }
        }
    }

    fun countCalculate(roomNo: Int, count: Int) {
        // Example: count 3 with no timer starts it, count 4 while it runs matches no branch and
        // leaves it ticking, and count 2 disposes it.
        if (count >= 3) {
            when {
                mDisposable == null -> {
                    log("TurntableHelper mDisposable==null ${count}>=3 定时器关闭状态，准备开始计时")
                    startTurntableCountdown(roomNo)
                }
                mDisposable!!.isDisposed -> {
                    log("TurntableHelper mDisposable!=null ${count}>=3 定时器关闭状态，准备开始计时")
                    startTurntableCountdown(roomNo)
                }

            }
        } else {
            log("TurntableHelper ${count}<3 定时器开始或者未开启状态，关闭计时")
            release()
        }
    }

    private fun startTurntableCountdown(roomNo: Int) {
        mDisposable?.dispose()
        // interval emits 0 at once and then one value per second, so 29 arrives on the 30th tick,
        // about 29 seconds in. The event is posted on the main thread and the timer is then
        // disposed, so it fires once.
        mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOnIO()
            .observeOnMain()
            .doOnNext { l ->
                if (l == 29L) {
                    postEvent(TurntableCountdownEvent(roomNo))
                    release()
                }
            }.subscribe()
    }

    /**
     * Does nothing when no timer exists, and leaves the field set so a later isDisposed check can
     * restart it.
     */
    fun release() {
        mDisposable?.dispose()
    }
}

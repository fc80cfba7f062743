/*
 * Runs the join/start dialog for a room's turntable game, rebuilding its views whenever the
 * activity-shared TurnTableViewModel publishes game state for this room number. Status 1 is the
 * joining phase, which draws the wheel via addJoin and updateFristAd; status 2 is the running
 * phase, which calls start, draws the wheel with updateAd and spins it toward the first player
 * until outTime. Player avatars are fetched on an IO thread, rounded, then cached in bitmapMap on
 * the main thread through MyHandler, which also triggers wheel redraws while isUpdate is set. When
 * the spin ends, stop opens a winner or loser dialog, and close clicks ask the server for fresh
 * state before choosing between minimize, quit and close confirmations.
 */
package com.rendalia.tianmi.main.see.turntable.dialog

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.bean.studio.game.GameParticipantsBeen
import com.rendalia.tianmi.bean.studio.game.TurntableDate
import com.rendalia.tianmi.bean.studio.game.TurntableNewB
import com.rendalia.tianmi.main.see.LiveAlertDialog
import com.rendalia.tianmi.main.see.msg.core.IMSender
import com.rendalia.tianmi.main.see.turntable.TurnTableCloseEvent
import com.rendalia.tianmi.main.see.turntable.interfaces.RotateListener
import com.rendalia.tianmi.main.see.turntable.presenter.TurnTableViewModel
import com.rendalia.tianmi.main.see.turntable.utils.FriedGoldenUntils
import com.rendalia.tianmi.main.see.turntable.view.TurnTableView
import com.rendalia.tianmi.main.wallet.WalletFunctionActivity
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.runOnIOThread
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.others.showToast
import com.google.gson.Gson

import java.lang.ref.WeakReference

import kotlin.math.min

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class JoinOrStartTurnplateDialogFragment : PureBaseDialogFragment() {

    /**
     * Scoped to the activity, so this dialog shares game state and requests with other fragments
     * of the same activity.
     */
    private val turnTableViewModel by lazy { ViewModelProvider(requireActivity()).get(TurnTableViewModel::class.java) }

    /**
     * Read once from the arguments written by newInstance; throws if the fragment has no
     * arguments, and Bundle.getInt yields 0 when the key is missing.
     */
    internal val roomNo by lazy { arguments?.getInt("room_no")!! }

    private val roomOwerId by lazy { arguments?.getInt("room_owner_id")!! }

    /**
     * Latest state for this room, set by the observer before addJoin or start run; the click
     * handlers, both wheel builders, stop and getPost all read it.
     */
    private var turntableNewB: TurntableNewB? = null

    /**
     * Cache of rounded avatars keyed by memberId. It is filled on the main thread after IO loads
     * finish and handed to the wheel in updateFristAd and updateAd.
     */
    private var bitmapMap: MutableMap<String, TurntableDate> = LinkedHashMap()

    /**
     * Cleared by start and never set back, so avatar loads finishing after the game starts no
     * longer redraw the join-phase wheel.
     */
    private var isUpdate = true // 是否刷新图片

    /**
     * Created in initialViews on the main thread, so posted runnables and messages run on the main
     * looper.
     */
    private var mHandler: MyHandler? = null

    private var animationDrawable: AnimationDrawable? = null

    //复活时间
    private var loserTimes = 0

    companion object {
        /**
         * Message handled by MyHandler: redraws the join-phase wheel with updateFristAd.
         */
        private const val UPDATE_BITMAP = 0
        /**
         * Message handled by MyHandler: calls stop.
         */
        private const val UPDATE_DELAYD = 1

        private const val time = 5 * 1000

        /**
         * The two ints put here are the keys read lazily by roomNo and roomOwerId.
         */
        fun newInstance(roomNo: Int, roomOwnerId: Int): JoinOrStartTurnplateDialogFragment {
            val fragment = JoinOrStartTurnplateDialogFragment()
            val bundle = Bundle().apply {
                putInt("room_no", roomNo)
                putInt("room_owner_id", roomOwnerId)
            }
            fragment.arguments = bundle
            return fragment
        }

    }

    override fun hasShadow(): Boolean = true

    override fun setWindow(win: Window) {
        super.setWindow(win)
        win.setGravity(Gravity.CENTER)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_turntable_join_start, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tells the shared view model that this start dialog is showing.
        turnTableViewModel.updateStartDialogDisplaying(true)
        // Runs before observe so that mHandler and the click listeners exist before any game state
        // is handled.
        initialViews()
        turnTableViewModel.turntableNewB.observe(viewLifecycleOwner) {
            // The published value is a map keyed by room number; entries for other rooms are
            // ignored, and a missing entry leaves the dialog unchanged.
            val element = it[roomNo]
            if (element != null) {
                turntableNewB = element
                // Counters and close icons refresh for every status, but only statuses 1 and 2
                // touch the wheel.
                setGameGoldAnd(element)
                when (element.status) {
                    1 -> {
                        addJoin(element)
                    }
                    2 -> {
                        start(element)
                    }
                }
            }
        }
    }

    private fun initialViews() {
        mHandler = MyHandler(this)
        // Close does not dismiss directly; onClickClose first fetches fresh state from the server.
        requireView().findViewById<View>(R.id.iv_close).setOnClickCallback(callback = { onClickClose() })
        // Minimize only dismisses the dialog and sends nothing to the server.
        requireView().findViewById<View>(R.id.iv_mini).setOnClickCallback { dismissAllowingStateLoss() }
        requireView().findViewById<View>(R.id.img_game_gostart).setOnClickCallback { joinOrStarGame() }
        //设置自定义转盘的回调监听
        requireView().findViewById<TurnTableView>(R.id.wheelSurfFlowerView).setRotateListener(rotateListener)
        // Chooses the join or start image by comparing the current user with the room owner.
        setJoinImage()
        showWidget()
    }

    private fun initGame(turntableNewB: TurntableNewB) {

    }

    override fun onResume() {
        super.onResume()
        // Registered here and unregistered in onPause, so TurnTableCloseEvent reaches this dialog
        // only while it is resumed.
        EventBus.getDefault().register(this)

    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
        // Leaving the foreground always dismisses the dialog, so it never survives a pause.
        dismissAllowingStateLoss()
    }

    private fun showWidget() {
        // The start-background animation is loaded and started only once per instance; it returns
        // early when the fragment has no context.
        if (animationDrawable == null) {
            val context = context ?: return
            animationDrawable = context.resources.getDrawable(R.drawable.anim_turntable_start_bg) as AnimationDrawable
            requireView().findViewById<ImageView>(R.id.image_fried_goland).setImageDrawable(animationDrawable)
            animationDrawable?.start()
        }
    }


    fun setGameGoldAnd(turntableNewB: TurntableNewB?) {
        // Shows the player count over 9, for example 4 players gives "4/9"; a null player list
        // leaves the old text in place.
        turntableNewB?.players?.apply {
            if (isNotEmpty()) {
                requireView().findViewById<TextView>(R.id.tv_join_num).text = "${size}/9"
            } else {
                requireView().findViewById<TextView>(R.id.tv_join_num).text = "0/9"
            }
        }

        //金币池
        requireView().findViewById<TextView>(R.id.tv_gold_num).text = turntableNewB?.rewardPool.toString()
        showImage(turntableNewB)
    }

    private fun showImage(obj: TurntableNewB?) {
        // A null state or any status other than 1 shows only the close icon, with the minimize
        // image; the joining phase shows both icons, with the cancel image on close.
        if (obj?.status != 1) {
            requireView().findViewById<ImageView>(R.id.iv_close).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.iv_mini).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.iv_close).setImageResource(R.mipmap.icon_turntable_open_mini)
        } else {
            requireView().findViewById<ImageView>(R.id.iv_close).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.iv_mini).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.iv_close).setImageResource(R.mipmap.icon_turntable_open_cancel)
        }
    }

    /**
     * 加入游戏 开始游戏
     */
    private fun joinOrStarGame() {
        //主播点的开始游戏
        if (self().id == roomOwerId) {
            // The owner can start only during the joining phase and only with at least three
            // players; for example, two players only get a toast.
            if ((turntableNewB != null) && (turntableNewB?.status == 1)) {
                turntableNewB?.players?.let { players ->
                    if (players.size >= 3) {
                        //开始游戏
                        analytics("turntablenew-start")
                        turnTableViewModel.newTurntableGameStart(roomNo)
                    } else {
                        showToast(R.string.txt_three_nice_start_game)
                    }
                }
            }
        } else {
            //加入游戏
            if ((turntableNewB != null) && (-1 == isJostPosition(turntableNewB)) && (turntableNewB?.status == 1)) {
                // Other users join only during the joining phase, and only if they are not already
                // in the player list.
                joinGame()
            }
        }
    }

    /**
     * 是否加入游戏
     * 是否参与游戏
     */
    private fun isJostPosition(obj: TurntableNewB?): Int {
        // Returns the index of the current user, matching memberId against the user id as a
        // string, or -1 when the list is null, empty or lacks the user.
        val players = obj?.players
        if (players != null && players.isNotEmpty()) {
            for (i in players.indices) {
                if (TextUtils.equals(players[i].memberId, self().id.toString() + "")) {
                    return i
                }
            }
        }
        return -1
    }


    /**
     * 修改加入游戏按钮
     */
    private fun setJoinImage(obj: TurntableNewB?) {
        // Once the game is running, the button shows the started image and stops taking clicks;
        // other statuses leave the button unchanged.
        if (obj?.status == 2) {
            requireView().findViewById<ImageView>(R.id.img_game_gostart).setImageResource(R.drawable.icon_turntable_started_btn)
            requireView().findViewById<ImageView>(R.id.img_game_gostart).isClickable = false
        }
    }

    /**
     * 修改加入游戏按钮
     */
    private fun setJoinImage() {
        // Non-owners see the join image and the owner sees the start image, which matches the two
        // branches of joinOrStarGame.
        if (self().id != roomOwerId) {
            //被观察者加入游戏
            requireView().findViewById<ImageView>(R.id.img_game_gostart).setImageResource(R.drawable.icon_turntable_join_btn)
        } else {
            //主播开始游戏
            requireView().findViewById<ImageView>(R.id.img_game_gostart).setImageResource(R.drawable.icon_turntable_start_btn)
        }
    }

    /**
     * Starts one avatar load for each participant; each call filters itself out if its avatar is
     * cached or unusable.
     */
    private fun getBimap(gameParticipantsBS: List<GameParticipantsBeen>) {
        for (gameParticipantsB in gameParticipantsBS) {
            getBimap(gameParticipantsB)
        }
    }

    private fun getBimap(gameParticipantsB: GameParticipantsBeen?) {
        // Skips null participants, blank ids or picture URLs, and members that are already cached;
        // because entries are added only after a load finishes, a repeat call during a load starts
        // another load, and the later put replaces the earlier entry.
        if (gameParticipantsB == null
                || TextUtils.isEmpty(gameParticipantsB.memberId)
                || TextUtils.isEmpty(gameParticipantsB.profilePicture)
                || bitmapMap[gameParticipantsB.memberId] != null) {
            return
        }
        runOnIOThread {
            val context = context ?: return@runOnIOThread
            // submit().get() blocks this IO thread until Glide returns the decoded bitmap.
            val resource = Glide.with(context).asBitmap().load(gameParticipantsB.profilePicture).submit().get() //get阻塞
            if (resource != null) {
                val turntableDate = TurntableDate()
                turntableDate.bitmap = resource
                // Rounds the bitmap on the IO thread, so that only the map update and the redraw
                // run on the main thread.
                getCirleBitmap(turntableDate)
                mHandler?.post {
                    // The map is written only inside this posted runnable, which keeps every
                    // bitmapMap access on the main thread.
                    gameParticipantsB.memberId?.let { bitmapMap.put(it, turntableDate) }
                    // A redraw is requested only during the joining phase; after start, cached
                    // avatars are used by the next wheel build.
                    if (isUpdate) {
                        mHandler?.sendEmptyMessage(UPDATE_BITMAP)
                    }
                }
            }
        }
    }

    /**
     * Replaces the bitmap with a circular crop whose side is min(width, height); for a 200x150
     * source it makes a 150x150 bitmap with a circle centered at (75,75) with radius 75, filled
     * from the top-left 150x150 of the source because the shader has no offset.
     */
    private fun getCirleBitmap(turntableDate: TurntableDate) {
        val headBitmap = turntableDate.bitmap ?: return
        // The isRepairCircle flag keeps a bitmap from being rounded twice.
        if (turntableDate.isRepairCircle) return
        //将BItmap 画在Canvas
        val min = min(headBitmap.width, headBitmap.height)
        val bitmap: Bitmap
        var canvas: Canvas
        val paint = Paint()
        paint.isAntiAlias = true
        bitmap = Bitmap.createBitmap(min, min, Bitmap.Config.ARGB_8888)
        canvas = Canvas(bitmap)
        // 着色器
        val rectF = BitmapShader(headBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.shader = rectF
        val i = min / 2
        canvas.drawCircle(i.toFloat(), i.toFloat(), i.toFloat(), paint)
        // The original bitmap is only dropped from this object and is not recycled here.
        turntableDate.bitmap = bitmap
        turntableDate.isRepairCircle = true
    }

    private fun updateFristAd() {
        val size = turntableNewB?.players?.size ?: return
        // Chooses the palette for the join-phase wheel by player count: 2 and 3 players share
        // COLORS_THREE, and counts outside 2..9 also fall back to it.
        val mColors = when (size) {
            2, 3 -> FriedGoldenUntils.COLORS_THREE
            4 -> FriedGoldenUntils.COLORS_FOUR
            5 -> FriedGoldenUntils.COLORS_FIVE
            6 -> FriedGoldenUntils.COLORS_SIX
            7 -> FriedGoldenUntils.COLORS_SEVEN
            8 -> FriedGoldenUntils.COLORS_ENIGT
            9 -> FriedGoldenUntils.COLORS_NINE
            else -> FriedGoldenUntils.COLORS_THREE
        }
        // The segment count is taken from the palette size, so the number of wheel segments
        // follows the palette chosen above.
        val config = TurnTableView.Builder()
                .setmColors(mColors)
                .setmTypeNum(mColors.size) //设置奖品的种类
                .setGameParticipantsBS(turntableNewB?.players)
                .setBitmapMap(bitmapMap)
                .setmVarTime(10)
        // view is nullable here, so a handler message arriving after the view is destroyed does
        // nothing.
        view?.findViewById<TurnTableView>(R.id.wheelSurfFlowerView)?.setConfig(config)
    }

    private fun updateAd() {
        val size = turntableNewB?.players?.size ?: return
        log("JoinOrStartTurnplateDialogFragment=updateAd=$size")
        // Unlike updateFristAd, the running-phase wheel gives 2 players COLORS_TWO and falls back
        // to COLORS_ONE for counts outside 2..9.
        val mColors = when (size) {
            2 -> FriedGoldenUntils.COLORS_TWO
            3 -> FriedGoldenUntils.COLORS_THREE
            4 -> FriedGoldenUntils.COLORS_FOUR
            5 -> FriedGoldenUntils.COLORS_FIVE
            6 -> FriedGoldenUntils.COLORS_SIX
            7 -> FriedGoldenUntils.COLORS_SEVEN
            8 -> FriedGoldenUntils.COLORS_ENIGT
            9 -> FriedGoldenUntils.COLORS_NINE
            else -> FriedGoldenUntils.COLORS_ONE
        }
        val config = TurnTableView.Builder()
                .setmColors(mColors)
                .setmTypeNum(mColors.size) //设置奖品的种类
                .setGameParticipantsBS(turntableNewB?.players)
                .setBitmapMap(bitmapMap)
                .setmVarTime(10)
        view?.findViewById<TurnTableView>(R.id.wheelSurfFlowerView)?.setConfig(config)
    }

    private fun stop() {
        val size = turntableNewB?.players?.size ?: return
        log("JoinOrStartTurnplateDialogFragment=stop=$size")
        // With exactly two players, opens the winner dialog, flagged with whether the current user
        // is the first player, and closes this dialog; larger counts open the loser dialog and
        // keep this one; zero players do nothing.
        if (size > 0) {
            if (size == 2) {
                TurnplateWinnerDialogFragment.newInstance(TextUtils.equals(turntableNewB?.players?.firstOrNull()?.memberId, self().id.toString() + ""), roomNo).show(activity?.supportFragmentManager)
                dismissAllowingStateLoss()
            } else {
                // loserTimes is the value most recently set by resurrectionMode or
                // noResurrectionMode.
                val dialogfragment = TurnplateLoserDialogfragment.newInstance(roomNo, loserTimes)
                dialogfragment.show(activity?.supportFragmentManager)
            }
        }
    }

    private var rotateListener = object : RotateListener {
        override fun rotating(valueAnimator: ValueAnimator) {
        }

        override fun rotateBefore(goImg: ImageView) {
        }

        // The end of the wheel's spin is the only rotation callback that acts, and it hands off to
        // stop.
        override fun rotateEnd(position: Int, des: String) {
            stop()
        }
    }

    private fun joinGame() {
        turnTableViewModel.newTurntableGameJoin(roomNo) {
            // Code 0 forwards the returned data into the room's encrypted channel and shows the
            // server message; 4005 opens the wallet screen if the fragment is still attached; any
            // other code only shows the message.
            when (it.errcode) {
                0 -> {
                    IMSender.sendChannelEncryptedMessage(roomNo, it.data)
                    analytics("turntablenew_onlookers_jion", "是")
                    showToast(it.msg)
                }
                4005 -> {
                    analytics("turntablenew_onlookers_jion", "否")
                    if (getActivity() != null) {
                        WalletFunctionActivity.start(requireContext(), 0, "FROM_TURNTABLE_JOIN")
                    }
                }
                else -> showToast(it.msg)
            }
        }
    }

    private fun getPost(s: String): Int {
        // Looks the member up in the stored turntableNewB rather than in a passed-in state;
        // returns -1 if the list is null, empty or lacks the member.
        val size = turntableNewB?.players?.size ?: return -1
        if (size > 0) {
            turntableNewB?.players?.apply {
                for (i in indices) {
                    if (TextUtils.equals(this[i].memberId, s)) {
                        return i
                    }
                }
            }
        }
        return -1
    }

    private class MyHandler(fragment: JoinOrStartTurnplateDialogFragment) : Handler() {
        /**
         * Holds the fragment weakly so that queued messages do not keep it alive; once the
         * fragment is collected, messages are ignored.
         */
        private val fragments: WeakReference<JoinOrStartTurnplateDialogFragment>

        init {
            fragments = WeakReference(fragment)
        }

        override fun handleMessage(msg: Message) {
            val lotteryTDFragment = fragments.get()
            when (msg.what) {
                UPDATE_BITMAP -> lotteryTDFragment?.updateFristAd()
                UPDATE_DELAYD -> lotteryTDFragment?.stop()
            }
        }
    }

    private fun addJoin(obj: TurntableNewB) {
        // Draws the wheel at once with the avatars already cached; loads still in flight redraw it
        // through UPDATE_BITMAP.
        setJoinImage(obj)
        obj.players?.let { getBimap(it) }
        updateFristAd()
    }

    private fun onClickClose() {
        // The callback's retType and state are passed on to getGameStatus, which decides what the
        // close button does.
        turnTableViewModel.newTurntableGameIndex(1, roomNo) { retType, turnB ->
            getGameStatus(retType, turnB)
        }
    }

    private fun getGameStatus(retType: Int, obj: TurntableNewB?) {
        // Only retType 1 acts; other values leave the dialog open.
        if (retType == 1) {
            // A null game leads to the close confirmation for any user, because this check runs
            // before the owner check.
            if (obj == null) {
                //已关闭游戏 退出
                hostCloseGame()
                return
            }
            // The owner dismisses outside the joining phase and confirms closing during it; a
            // non-owner who has joined during the joining phase confirms quitting, and all other
            // non-owner cases just minimize.
            if (self().id == roomOwerId) {
                if (obj.status != 1) {
                    dismissAllowingStateLoss()
                } else {
                    hostCloseGame()
                }
            } else {
                if (obj.status != 1) {
                    analytics("turntablenew_minimize")
                    dismissAllowingStateLoss()
                } else {
                    if (isJostPosition(obj) > -1) {
                        quitGame()
                    } else {
                        analytics("turntablenew_minimize")
                        dismissAllowingStateLoss()
                    }
                }
            }
        }
    }

    private fun hostCloseGame() {
        analytics("turntablenew_close")
        val context = context ?: return
        LiveAlertDialog.Builder(context).setMessage(com.rendalia.tianmi.tools.others.getString(R.string.txt_close_gmae_true))
                .setPositiveButton(getString(R.string.confirm)) { _, _ ->
                    analytics("turntablenew_close_confirm")
                    // The closing request runs only after the user confirms; cancelling just logs
                    // analytics.
                    turnTableViewModel.turntableGameClose(roomNo, JoinOrStartTurnplateDialogFragmentHostCloseGameClosure1x1(this))
                }
                .setNegativeButton(getString(R.string.cancel)) { _, _ -> analytics("turntablenew_close_cancel") }
                .show()
    }

    private fun quitGame() {
        analytics("turntablenew_participants_quit")
        val context = context ?: return
        LiveAlertDialog.Builder(context).setMessage(com.rendalia.tianmi.tools.others.getString(R.string.txt_tip_true_quit_game))
                .setPositiveButton(getString(R.string.confirm)) { _, _ ->
                    analytics("turntablenew_participants_quit_confirm")
                    // The quit request runs only after the user confirms.
                    turnTableViewModel.newTurntableGameQuit(roomNo)
                }
                .setNegativeButton(getString(R.string.cancel)) { _, _ -> analytics("turntablenew_participants_quit_cancel") }
                .show()
    }


    private fun start(obj: TurntableNewB) {
        // Cleared first so that avatar loads from the joining phase cannot redraw the wheel with
        // the join-phase palette.
        isUpdate = false
        setJoinImage(obj)
        obj.players?.let { getBimap(it) }
        log("JoinOrStartTurnplateDialogFragment=start=" + obj.players?.size)
        updateAd()
        log("JoinOrStartTurnplateDialogFragment=start=" + Gson().toJson(obj))
        // returnAble 1 selects the mode with a 5-second margin before outTime; any other value
        // uses the 3-second margin.
        if (obj.returnAble == 1) {
            resurrectionMode(obj)
        } else {
            noResurrectionMode(obj)
        }
    }

    private fun resurrectionMode(obj: TurntableNewB) {
        // remaining = first player's outTime - systime in ms; above 5000 the wheel spins for
        // remaining - 5000 and loserTimes becomes 5, for example 12000 gives a 7000 ms spin;
        // otherwise loserTimes is remaining / 1000, for example 3500 gives 3, and stop runs at
        // once.
        obj.players?.firstOrNull()?.outTime?.let { turnTime ->
            if (turnTime - obj.systime > 5 * 1000) {
                log("JoinOrStartTurnplateDialogFragment=复活=turnTime>5=$turnTime=${obj.systime}===${(turnTime - obj.systime) / 1000}")
                startTurntable(obj, ((turnTime - obj.systime) - 5 * 1000).toInt())
                loserTimes = ((turnTime - obj.systime - (turnTime - obj.systime - 5 * 1000)) / 1000).toInt()
            } else {
                log("JoinOrStartTurnplateDialogFragment=复活=turnTime<5=$turnTime=${obj.systime}===${(turnTime - obj.systime) / 1000}")
                loserTimes = ((turnTime - obj.systime) / 1000).toInt()
                stop()
            }
        }
    }

    private fun noResurrectionMode(obj: TurntableNewB) {
        // Same as resurrectionMode with a 3000 ms margin: for example, remaining 9000 gives a 6000
        // ms spin and loserTimes 3, and remaining 2500 gives loserTimes 2 and an immediate stop.
        obj.players?.firstOrNull()?.outTime?.let { turnTime ->
            if (turnTime - obj.systime > 3 * 1000) {
                log("JoinOrStartTurnplateDialogFragment=非复活=turnTime>3==${(turnTime - obj.systime) / 1000}")
                startTurntable(obj, ((turnTime - obj.systime) - 3 * 1000).toInt())
                loserTimes = ((turnTime - obj.systime - (turnTime - obj.systime - 3 * 1000)) / 1000).toInt()
            } else {
                log("JoinOrStartTurnplateDialogFragment=非复活=turnTime<3==${(turnTime - obj.systime) / 1000}")
                loserTimes = ((turnTime - obj.systime) / 1000).toInt()
                stop()
            }
        }
    }

    private fun startTurntable(obj: TurntableNewB, turnTime: Int) {
        val players = obj.players ?: return
        // The wheel is aimed at the first player; nothing spins if the list is empty or that
        // player has no memberId.
        val s = players.firstOrNull()?.memberId ?: return
        val post = getPost(s)
        if (post > -1) {
            // Converts to a 1-based slot; with two players, or at slot 1, the slot is passed as it
            // is, and otherwise it is mirrored as (size + 2) - i, so 5 players with i = 3 give 4.
            val i = post + 1
            val cab: Int;
            if (players.size == 2) {
                view?.findViewById<TurnTableView>(R.id.wheelSurfFlowerView)?.startRotate(i, turnTime.toInt())
            } else {
                if (i == 1) {
                    view?.findViewById<TurnTableView>(R.id.wheelSurfFlowerView)?.startRotate(i, turnTime.toInt())
                } else {
                    cab = (players.size + 2) - i
                    view?.findViewById<TurnTableView>(R.id.wheelSurfFlowerView)?.startRotate(cab, turnTime.toInt())
                }
            }
        }
    }


    private fun onDestroyFragment() {
        // Recycles every cached avatar and handle bitmap that is not already recycled; the map
        // entries themselves stay in bitmapMap.
        for (turntableDate in bitmapMap.values) {
            if (turntableDate.bitmap != null && turntableDate.bitmap != null && !turntableDate.bitmap!!.isRecycled) {
                turntableDate.bitmap!!.recycle()
            }
            if (turntableDate.handleBitmap != null && turntableDate.handleBitmap != null && !turntableDate.handleBitmap!!.isRecycled) {
                turntableDate.handleBitmap!!.recycle()
            }
        }
        // clearAnimation does not stop the frame animation, so the AnimationDrawable is stopped
        // separately below.
        view?.findViewById<ImageView>(R.id.image_fried_goland)?.clearAnimation()
        if (animationDrawable != null) {
            animationDrawable?.stop()
            animationDrawable = null
        }
        // requireView still works here because this runs from onDestroyView before
        // super.onDestroyView.
        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener(null)
        requireView().findViewById<ImageView>(R.id.iv_mini).setOnClickListener(null)
        requireView().findViewById<ImageView>(R.id.img_game_gostart).setOnClickListener(null)
    }

    override fun onDestroyView() {
        onDestroyFragment()
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onEvent(event: TurnTableCloseEvent) {
        if (roomOwerId != self().id) {
            //主播关闭游戏
            val context = context ?: return
            LiveAlertDialog.Builder(context)
                    .setMessage(getString(R.string.txt_turntable_close_game))
                    .setPositiveButton(getString(R.string.confirm)) { _, _ -> }
                    .show()
        }
        dismissAllowingStateLoss()
    }

}

/*
 * Shows a dialog in which the current user starts or cancels a random PK match for one room and
 * watches the opponent slot fill in. On view creation it flags itself as displayed in the
 * activity-scoped LivePKViewModel, fills in the user's own name and avatar, and observes two
 * per-room maps from that view model: match info, which drives set(), and a match countdown, which
 * drives setCountdown(). set() compares each new pkStatus with the previous one and acts only on
 * changes, running a 200 ms placeholder-avatar cycle while matching. The start button sends match
 * or cancel requests back through the view model, and onDestroyView clears the flag and disposes
 * both timers.
 */
package com.rendalia.tianmi.main.see.video.gank.random

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.studio.pk.PKStartBean
import com.rendalia.tianmi.main.see.video.gank.LivePKViewModel
import com.rendalia.tianmi.main.see.video.gank.utils.TimeUtils
import com.rendalia.tianmi.tools.ImageCached
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.logger.Logger
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.others.showToast
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.math.max

@Suppress("MemberVisibilityCanBePrivate")
class LivePkRandomDialogFragment : PureBaseDialogFragment() {

    private val logger: Logger by lazy { Logger(javaClass.simpleName) }

    /**
     * Scoped to the hosting activity rather than this fragment, so match data and the displaying
     * flag are shared with the activity's other users of LivePKViewModel.
     */
    private val viewModel: LivePKViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LivePKViewModel::class.java)
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so checkNotNull here and below only throws when
     * no arguments were set at all.
     */
    private val roomOwnerId: Int by lazy { checkNotNull(arguments?.getInt("room_owner_id")) }

    private val roomNo: Int by lazy { checkNotNull(arguments?.getInt("room_no")) }

    /**
     * newInstance always stores false, so dialogs built through it take the reset-and-toast path
     * in set() when the status returns to 3.
     */
    private val fromMatched: Boolean by lazy  { checkNotNull(arguments?.getBoolean(EXTRA_MATCHED)) }

    /**
     * Repeating ticker that cycles the opponent placeholder; it is replaced each time matching
     * starts and disposed when the status moves to 1, 2 or 3 or the view is destroyed.
     */
    private var randomTask: Disposable? = null

    private val interval = 200L

    /**
     * One-shot timer that closes the dialog after status 2 has been shown.
     */
    private var completeTask: Disposable? = null

    /**
     * Last bean passed to set(); its pkStatus is the previous state, and null is read as 3
     * (matchable).
     */
    private var matchInfoBeen: PKStartBean? = null

    /**
     * Twenty placeholder images shown in turn by setOtherAvatar while matching.
     */
    private val randomAvatarPlaceHolders = listOf(
        R.mipmap.img_pk_random_1, R.mipmap.img_pk_random_2, R.mipmap.img_pk_random_3, R.mipmap.img_pk_random_4, R.mipmap.img_pk_random_5,
        R.mipmap.img_pk_random_6, R.mipmap.img_pk_random_7, R.mipmap.img_pk_random_8, R.mipmap.img_pk_random_9, R.mipmap.img_pk_random_10,
        R.mipmap.img_pk_random_11, R.mipmap.img_pk_random_21, R.mipmap.img_pk_random_22, R.mipmap.img_pk_random_23, R.mipmap.img_pk_random_24,
        R.mipmap.img_pk_random_25, R.mipmap.img_pk_random_26, R.mipmap.img_pk_random_27, R.mipmap.img_pk_random_28, R.mipmap.img_pk_random_29
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_live_pk_random_dialog, container, false)
    }

    /**
     * Disposing here stops the timers from touching views after they are gone, and the flag tells
     * the shared view model this dialog is no longer shown.
     */
    override fun onDestroyView() {
        viewModel.updateRandomDialogDisplaying(false)
        randomTask?.dispose()
        completeTask?.dispose()
        view?.findViewById<LivePKRandomButton>(R.id.start)?.setOnClickListener(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.updateRandomDialogDisplaying(true)
        initialViews()
        // Only this dialog's roomNo entry is used; a null map or a missing entry is ignored.
        viewModel.livePKInfo.observe(viewLifecycleOwner) { map ->
            map?.get(roomNo)?.let {
                set(it)
            }
        }
        viewModel.randomMatchCountdown.observe(viewLifecycleOwner) {
            it?.get(roomNo)?.let {
                setCountdown(it)
            }
        }
        // Closes every other PureBaseDialogFragment in the activity, leaving instances of this
        // class open.
        tryDismissOtherDialogs()
    }

    private fun initialViews() {
        view?.findViewById<TextView>(R.id.nickname)?.text = self().nickName
        view?.findViewById<ImageView>(R.id.avatar)?.load(
            ImageCached.thumbnail(self().profilePicture, dpToPx(80)),
            transformation = Injections.transformCropCircle
        )
        view?.findViewById<TextView>(R.id.nicknameOther)?.text = "???"

        view?.findViewById<View>(R.id.start)?.setOnClickCallback {
            val animating = view?.findViewById<LivePKRandomButton>(R.id.start)?.animating
            // Taps are ignored while the button is animating, and also for statuses other than 0
            // and 3, such as 1 and 2 after a match.
            if (animating != true) {
                // Before any match info arrives, matchInfoBeen is null and the status reads as 3,
                // so the first tap requests a match.
                when (matchInfoBeen?.pkStatus ?: 3) {
                    // 匹配中
                    0 -> {
                        logger.i("LivePkRandomDialogFragment cancelMatch")
                        viewModel.reqPKCancelMatch(roomNo, roomOwnerId)
                    }
                    // 可匹配
                    3 -> {
                        viewModel.reqPKMatch(roomNo, roomOwnerId)
                    }
                }
            }
        }
    }

    private fun set(data: PKStartBean) {
        // A null previous bean counts as status 3, so a first bean with status 3 changes nothing;
        // only 0, 1 or 2 update the UI.
        val lastStatus = matchInfoBeen?.pkStatus ?: 3
        val status = data.pkStatus
        logger.i("set data $data  lastStatus $lastStatus")

        if (status == 0 && lastStatus != status) {
            randomTask?.dispose()
            randomTask = Observable.interval(interval, TimeUnit.MILLISECONDS)
                .subscribeOnIO()
                .observeOnMain()
                .doOnNext {
                    log("interval start randomTask setOtherAvatar onNext $it")
                    setOtherAvatar(it)
                }
                .subscribe()

            view?.findViewById<LivePKRandomButton>(R.id.start)?.isEnabled = true
            view?.findViewById<LivePKRandomButton>(R.id.start)?.alpha = 1f

            // Example: an expire time 15,000 ms ahead of now shows the converted 15 s; a past or
            // missing expire time gives 0, which blanks the text.
            setCountdown(max(0L, (data.matchExpireTime() ?: 0L) - System.currentTimeMillis()))
            // Only a previous status of -1 plays the button's start animation; coming from 3 or
            // any other status, the button switches straight to its started look.
            if (lastStatus == -1) {
                view?.findViewById<LivePKRandomButton>(R.id.start)?.start()
            } else {
                view?.findViewById<LivePKRandomButton>(R.id.start)?.displayStarted()
            }
        } else if (status == 3 && lastStatus != status) {
            randomTask?.dispose()

            if (!fromMatched) {
                view?.findViewById<LivePKRandomButton>(R.id.start)?.isEnabled = true
                view?.findViewById<LivePKRandomButton>(R.id.start)?.alpha = 1f
                view?.findViewById<ImageView>(R.id.avatarOther)?.setImageResource(R.mipmap.img_live_pk_random_other)
                view?.findViewById<TextView>(R.id.nicknameOther)?.text = "???"
                view?.findViewById<TextView>(R.id.countdown)?.text = ""
                view?.findViewById<LivePKRandomButton>(R.id.start)?.cancel()
                showToast("pk断开.")
            } else {
                dismissAllowingStateLoss()
            }
        } else if (status == 1 && lastStatus != status) {
            randomTask?.dispose()

            view?.findViewById<LivePKRandomButton>(R.id.start)?.isEnabled = false
            view?.findViewById<LivePKRandomButton>(R.id.start)?.alpha = 0.2f

            view?.findViewById<TextView>(R.id.nicknameOther)?.text = data.nickName
            view?.findViewById<ImageView>(R.id.avatarOther)?.load(
                ImageCached.thumbnail(data.profilePicture, dpToPx(80)),
                transformation = Injections.transformCropCircle
            )
            view?.findViewById<TextView>(R.id.countdown)?.text = ""
            view?.findViewById<LivePKRandomButton>(R.id.start)?.displayStarted()
        } else

        if (status == 2 && lastStatus != status) {
            randomTask?.dispose()

            view?.findViewById<LivePKRandomButton>(R.id.start)?.isEnabled = false
            view?.findViewById<LivePKRandomButton>(R.id.start)?.alpha = 0.2f

            view?.findViewById<TextView>(R.id.nicknameOther)?.text = data.nickName
            view?.findViewById<ImageView>(R.id.avatarOther)?.load(
                ImageCached.thumbnail(data.profilePicture, dpToPx(80)),
                transformation = Injections.transformCropCircle
            )
            view?.findViewById<TextView>(R.id.countdown)?.text = ""
            view?.findViewById<LivePKRandomButton>(R.id.start)?.displayStarted()

            completeTask?.dispose()
            completeTask = Observable.timer(50, TimeUnit.MILLISECONDS)
                .subscribeOnIO()
                .observeOnMain()
                .doOnNext {
                    dismissAllowingStateLoss()
                }
                .subscribe()
        }
        // Stored for every bean, including ones that matched no branch, so the next call compares
        // against this status.
        matchInfoBeen = data
    }

    private fun setOtherAvatar(flag: Long) {
        // The tick count modulo the list size picks the image: tick 23 gives 23 % 20 = 3, the
        // fourth placeholder, so the sequence repeats every 20 ticks, or 4 seconds.
        val pos = (flag % randomAvatarPlaceHolders.size).toInt()
        view?.findViewById<ImageView>(R.id.avatarOther)?.setImageResource(randomAvatarPlaceHolders[pos])
    }

    private fun setCountdown(countdownValue: Long) {
        // Zero or negative remaining time blanks the text instead of being formatted.
        view?.findViewById<TextView>(R.id.countdown)?.text =
            if (countdownValue <= 0) {
                ""
            } else {
                TimeUtils.convertCountdown(countdownValue)
            }
    }


    private fun tryDismissOtherDialogs() {
        activity?.supportFragmentManager?.let { fm ->
            dismissOtherDialogs(fm)
        }
    }

    private fun dismissOtherDialogs(fm: FragmentManager) {
        // Each fragment's child manager is searched before the fragment itself is checked, so
        // nested dialogs at any depth are reached.
        fm.fragments.forEach {
            dismissOtherDialogs(it.childFragmentManager)
            if (it is PureBaseDialogFragment && it !is LivePkRandomDialogFragment) {
                it.dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        private const val EXTRA_MATCHED = "extra_matched"

        fun newInstance(roomNo: Int, roomOwnerId: Int): LivePkRandomDialogFragment {
            return LivePkRandomDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt("room_no", roomNo)
                    putInt("room_owner_id", roomOwnerId)
                    putBoolean(EXTRA_MATCHED, false)
                }
            }
        }
    }
}

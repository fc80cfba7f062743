/*
 * Shows one random, auto-invite PK matching row and animates it while a match is pending. bind
 * stores the PKStartBean in itemView.tag and sets isMatching from its status. That flag drives the
 * cancel button, and it gates the ticker that start runs and stop disposes. Each 500 ms tick swaps
 * in a placeholder avatar and cycles the dots after the state label. The cancel click sends the
 * tagged bean to callback as "PK_RANDOM_CANCEL". Call bind before start, because start reads
 * isMatching.
 */
package com.rendalia.tianmi.main.see.video.gank.matching

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.studio.pk.PKStartBean
import com.rendalia.tianmi.main.see.video.gank.utils.TimeUtils
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.loadThumbnails
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.makeramen.roundedimageview.RoundedImageView

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import kotlinx.android.extensions.LayoutContainer

/**
 * 随机，自动邀请
 */
class LivePKMatchingRandomVH(
    override val containerView: View,
    private val callback: (String, Any) -> Unit
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    // 自动邀请的干扰动画
    private val randomAvatarPlaceHolders = listOf(
        R.mipmap.img_pk_random_1,
        R.mipmap.img_pk_random_2,
        R.mipmap.img_pk_random_3,
        R.mipmap.img_pk_random_4,
        R.mipmap.img_pk_random_5,
        R.mipmap.img_pk_random_6,
        R.mipmap.img_pk_random_7,
        R.mipmap.img_pk_random_8,
        R.mipmap.img_pk_random_9,
        R.mipmap.img_pk_random_10,
        R.mipmap.img_pk_random_11,
        R.mipmap.img_pk_random_21,
        R.mipmap.img_pk_random_22,
        R.mipmap.img_pk_random_23,
        R.mipmap.img_pk_random_24,
        R.mipmap.img_pk_random_25,
        R.mipmap.img_pk_random_26,
        R.mipmap.img_pk_random_27,
        R.mipmap.img_pk_random_28,
        R.mipmap.img_pk_random_29,
    )

    /**
     * The click reads the bean from itemView.tag, which bind sets. Before any bind the tag is not
     * a PKStartBean, so a click does nothing.
     */
    init {
        containerView.findViewById<View>(R.id.cancel).setOnClickCallback {
            (itemView.tag as? PKStartBean)?.let { callback("PK_RANDOM_CANCEL", it) }
        }
    }

    private var isMatching = false
    private var randomTask: Disposable? = null
    private val interval = 500L

    fun bind(item: PKStartBean) {
        itemView.tag = item
        // A pkStatus of 0 means matching is still running. Any other value disables the button,
        // shows the locked text and uses the grey background.
        isMatching = item.pkStatus == 0
        containerView.findViewById<TextView>(R.id.cancel).isEnabled = isMatching
        containerView.findViewById<TextView>(R.id.cancel).setText(if (isMatching) {
            R.string.cancel
        } else {
            R.string.locked
        })
        containerView.findViewById<TextView>(R.id.cancel)
            .setBackgroundResource(if (isMatching) R.drawable.shape_fa5051_20 else R.drawable.shape_bebebe_20)
        containerView.findViewById<TextView>(R.id.info).text = if (item.nickName.isNullOrEmpty()) {
            "?????"
        } else {
            item.nickName
        }

        if (item.profilePicture.isNullOrEmpty()) {
            // With no picture, a placeholder is picked by the current time modulo the 20 entries.
            // For example, a time ending in 1234 ms gives 1234 % 20 = 14, which is
            // img_pk_random_24.
            val pos = (System.currentTimeMillis() % randomAvatarPlaceHolders.size).toInt()
            containerView.findViewById<RoundedImageView>(R.id.iv_icon)
                .setImageResource(randomAvatarPlaceHolders[pos])
        } else {
            containerView.findViewById<ImageView>(R.id.iv_icon).loadThumbnails(item.profilePicture, dpToPx(37))
        }
    }

    fun refreshCountdown(countdownValue: Long) {
        // A countdown of zero or less clears the label instead of formatting it.
        containerView.findViewById<TextView>(R.id.countdown).text =
            if (countdownValue <= 0) "" else TimeUtils.convertCountdown(countdownValue)
    }

    /**
     * flag is the interval tick count, starting from 0. Ticks that arrive after bind set
     * isMatching to false leave the views untouched.
     */
    private fun refresh(flag: Long) {
        if (isMatching) {
            // 动态修改头像
            val pos = (flag % randomAvatarPlaceHolders.size).toInt()
            containerView.findViewById<RoundedImageView>(R.id.iv_icon)
                .setImageResource(randomAvatarPlaceHolders[pos])

            // 匹配中动画
            val pt = when {
                (flag % 3) == 0L -> "..."
                (flag % 5) == 0L -> "."
                else -> ".."
            }
            // The 3 check runs first. So tick 15 gives "...", tick 10 gives "." and tick 7 gives
            // "..".
            containerView.findViewById<TextView>(R.id.state).text =
                "${containerView.findViewById<TextView>(R.id.state).context.getString(R.string.random_matching)}$pt"
        }
    }

    fun start() {
        log("start PKMatchingRandom task")
        // Disposing any earlier ticker first stops repeated start calls from stacking several
        // intervals on the same row.
        randomTask?.dispose()
        // isMatching comes from the last bind. A row that is not matching gets no ticker at all.
        if (isMatching) {
            // The first tick arrives 500 ms after start, not at once.
            randomTask = Observable.interval(interval, TimeUnit.MILLISECONDS)
                .subscribeOnIO()
                .observeOnMain()
                .doOnNext {
                    log("interval start randomTask onNext $it")
                    refresh(it)
                }.subscribe()
        }
    }

    fun stop() {
        log("stop PKMatchingRandom task")
        // randomTask keeps its reference after disposal. A later start disposes it again before
        // replacing it.
        randomTask?.dispose()
    }
}

/*
 * Shows the first three entries of a ranking list as a podium inside one RecyclerView row, with a
 * fixed group of views for each slot. bind fills each slot from the list by position, hides the
 * slot when the list is shorter, and stores the bound ContentBean as the tag of that slot's
 * background view. The click listeners set up in init read that tag back when tapped. That way a
 * tap reports the entry from the latest bind, and a tap on an empty slot does nothing. The action
 * value given at construction decides whether names and pictures come from the receiving or the
 * giving side of each entry, and taps leave through callback as a string key plus the bean.
 */
package com.rendalia.tianmi.main.home.sort

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.studio.gift.ContentBean
import com.rendalia.tianmi.widgets.VerticalImageSpan
import com.rendalia.tianmi.main.see.voice.msg.IMChatHelper
import com.rendalia.tianmi.widgets.Spanny
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.others.appContext
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.loadThumbnails
import com.rendalia.tianmi.tools.others.setOnClickCallback

import kotlinx.android.extensions.LayoutContainer

/**
 * An action equal to 1 makes bind use the receive-side picture and nickname; any other value uses
 * the give-side ones. callback receives either "adapter_item_clicked" or "click_follow" together
 * with the slot's ContentBean.
 */
class RankTop3VH(override val containerView: View,
                 private val action: Int,
                 private val callback: (action: String, or: Any) -> Unit) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    // Views of each podium slot, hidden together when the slot has no entry
    private val layTop1 by lazy {
        // The lookups run once, on first use inside bind, and the same array is reused for every
        // later bind of this holder. The order of views has no effect, since bind gives all of
        // them the same visibility.
        arrayOf(
                containerView.findViewById<View>(R.id.top1Bg),
                containerView.findViewById<View>(R.id.top1Follow),
                containerView.findViewById<View>(R.id.top1Follow),
                containerView.findViewById<View>(R.id.coinsImage1),
                containerView.findViewById<View>(R.id.coins1),
                containerView.findViewById<View>(R.id.nickname1),
                containerView.findViewById<View>(R.id.avatarBorder1),
                containerView.findViewById<View>(R.id.avatarFrame1),
                containerView.findViewById<View>(R.id.living1),
                containerView.findViewById<View>(R.id.living1Anim),
                containerView.findViewById<View>(R.id.living1Cover),
                containerView.findViewById<View>(R.id.avatar1),
                containerView.findViewById<View>(R.id.topIcon1)
        )
    }
    /**
     * Second slot's views; each slot's views must stay in its own array, because bind toggles a
     * whole array at once.
     */
    private val layTop2 by lazy {
        arrayOf(
                containerView.findViewById<View>(R.id.top2Bg),
                containerView.findViewById<View>(R.id.top2Follow),
                containerView.findViewById<View>(R.id.top2Follow),
                containerView.findViewById<View>(R.id.coinsImage2),
                containerView.findViewById<View>(R.id.coins2),
                containerView.findViewById<View>(R.id.nickname2),
                containerView.findViewById<View>(R.id.avatarBorder2),
                containerView.findViewById<View>(R.id.avatarFrame2),
                containerView.findViewById<View>(R.id.living2),
                containerView.findViewById<View>(R.id.living2Anim),
                containerView.findViewById<View>(R.id.living2Cover),
                containerView.findViewById<View>(R.id.avatar2),
                containerView.findViewById<View>(R.id.topIcon2)
        )
    }
    /**
     * Third slot's views, handled the same way as the first two.
     */
    private val layTop3 by lazy {
        arrayOf(
                containerView.findViewById<View>(R.id.top3Bg),
                containerView.findViewById<View>(R.id.top3Follow),
                containerView.findViewById<View>(R.id.top3Follow),
                containerView.findViewById<View>(R.id.coinsImage3),
                containerView.findViewById<View>(R.id.coins3),
                containerView.findViewById<View>(R.id.nickname3),
                containerView.findViewById<View>(R.id.avatarBorder3),
                containerView.findViewById<View>(R.id.avatarFrame3),
                containerView.findViewById<View>(R.id.living3),
                containerView.findViewById<View>(R.id.living3Anim),
                containerView.findViewById<View>(R.id.living3Cover),
                containerView.findViewById<View>(R.id.avatar3),
                containerView.findViewById<View>(R.id.topIcon3)
        )
    }

    /**
     * Listeners are attached once per holder, not on each bind. They look up the bean through the
     * view tag when tapped instead of capturing it, so a recycled holder reports the entry it
     * currently shows.
     */
    init {
        containerView.findViewById<View>(R.id.top1Bg).setOnClickCallback {
            // If the tag is null (empty slot) or is not a ContentBean, the tap is ignored and
            // callback is not called.
            val bean = containerView.findViewById<ImageView>(R.id.top1Bg).tag as? ContentBean ?: return@setOnClickCallback
            callback("adapter_item_clicked", bean)
        }
        containerView.findViewById<View>(R.id.top2Bg).setOnClickCallback {
            val bean = containerView.findViewById<ImageView>(R.id.top2Bg).tag as? ContentBean ?: return@setOnClickCallback
            callback("adapter_item_clicked", bean)
        }
        containerView.findViewById<View>(R.id.top3Bg).setOnClickCallback {
            val bean = containerView.findViewById<ImageView>(R.id.top3Bg).tag as? ContentBean ?: return@setOnClickCallback
            callback("adapter_item_clicked", bean)
        }
        // A follow button has no tag of its own; it reads its slot's background tag, so bind must
        // set that tag for a follow tap to reach callback.
        containerView.findViewById<View>(R.id.top1Follow).setOnClickCallback {
            val bean = containerView.findViewById<ImageView>(R.id.top1Bg).tag as? ContentBean ?: return@setOnClickCallback
            callback("click_follow", bean)
        }
        containerView.findViewById<View>(R.id.top2Follow).setOnClickCallback {
            val bean = containerView.findViewById<ImageView>(R.id.top2Bg).tag as? ContentBean ?: return@setOnClickCallback
            callback("click_follow", bean)
        }
        containerView.findViewById<View>(R.id.top3Follow).setOnClickCallback {
            val bean = containerView.findViewById<ImageView>(R.id.top3Bg).tag as? ContentBean ?: return@setOnClickCallback
            callback("click_follow", bean)
        }
    }

    /**
     * Slots map to list indexes 0, 1 and 2, and entries past the third are ignored. For example, a
     * two-entry list fills slots 1 and 2 and hides slot 3, while an empty list hides all three.
     * Each slot block runs the same steps in the same order.
     */
    fun bind(item: List<ContentBean>) {
        val top1 = item.firstOrNull()
        if (top1 == null) {
            // INVISIBLE rather than GONE keeps the empty slot's space, so the remaining slots hold
            // their podium places. Clearing the tag turns this slot's click listeners into no-ops.
            layTop1.forEach { it.visibility = View.INVISIBLE }
            containerView.findViewById<ImageView>(R.id.top1Bg).tag = null
        } else {
            // Showing the whole array has to come first: the border and live-indicator views are
            // in this array too, and the steps below set their final visibility, which would be
            // undone if this ran later.
            layTop1.forEach { it.visibility = View.VISIBLE }
            containerView.findViewById<ImageView>(R.id.top1Bg).tag = top1
            // With action 1 this picks receiveProfilePicture and receiveMemberNickName; with any
            // other action it picks the give-side fields.
            val picture = if (action == 1) top1.receiveProfilePicture else top1.giveProfilePicture
            val nickname = if (action == 1) top1.receiveMemberNickName else top1.giveMemberNickName
            // A null or empty head frame URL hides the border with GONE; otherwise the frame is
            // loaded at 75 dp with quality 75.
            if (top1.headframeUrl.isNullOrEmpty()) {
                containerView.findViewById<ImageView>(R.id.avatarBorder1).visibility = View.GONE
            } else {
                containerView.findViewById<ImageView>(R.id.avatarBorder1).visibility = View.VISIBLE
                containerView.findViewById<ImageView>(R.id.avatarBorder1).loadThumbnails(top1.headframeUrl, dpToPx(75), quality = 75)
            }
            // The avatar loads at 50 dp and is cropped to a circle by the shared transformation.
            containerView.findViewById<ImageView>(R.id.avatar1).loadThumbnails(picture, dpToPx(50), transformation = Injections.transformCropCircle)
            containerView.findViewById<TextView>(R.id.nickname1).text = nickname
            containerView.findViewById<TextView>(R.id.coins1).text = top1.totalNumber.toString()
            // Only isFollowMember == 1 shows the followed icon; any other value, including 0,
            // shows the unfollow icon.
            containerView.findViewById<ImageView>(R.id.top1Follow).setImageResource(if (top1.isFollowMember == 1) R.mipmap.img_rank_followed else R.mipmap.img_rank_unfollow2)
            arrayOf(containerView.findViewById<ImageView>(R.id.living1),
                    containerView.findViewById<ImageView>(R.id.living1Cover),
                    containerView.findViewById<ImageView>(R.id.living1Anim)).forEach {
                // A liveStatus of 0 shows all three live-indicator views; any other value hides
                // them with GONE.
                it.visibility = if (top1.liveStatus == 0) View.VISIBLE else View.GONE
            }
            (containerView.findViewById<ImageView>(R.id.living1Anim).drawable as? AnimationDrawable)?.let {
                // The animation is started or stopped on every bind, so a recycled holder stops
                // animating when its new entry's liveStatus is not 0. Nothing happens if the
                // drawable is not an AnimationDrawable.
                if (top1.liveStatus == 0) it.start() else it.stop()
            }
            // A new Spanny on each bind replaces the previous level text. When
            // provideFinanceLevelSpan returns null, the text view gets an empty span.
            val spanny = Spanny()
            IMChatHelper.provideFinanceLevelSpan(top1.financeLevel)?.let { bitmap ->
                spanny.append(" ")
                // For example, financeLevel 12 produces the text " finance[12]", where
                // VerticalImageSpan draws the bitmap over "finance[12]" after the leading space.
                spanny.append("finance[${top1.financeLevel}]", VerticalImageSpan(appContext, bitmap))
            }
            containerView.findViewById<TextView>(R.id.imgv_finance_level_top1).text = spanny
        }

        // The second slot repeats the first slot's steps with index 1 and the views numbered 2, so
        // a change to one slot block usually has to be copied to the other two.
        val top2 = item.getOrNull(1)
        if (top2 == null) {
            layTop2.forEach { it.visibility = View.INVISIBLE }
            containerView.findViewById<ImageView>(R.id.top2Bg).tag = null
        } else {
            layTop2.forEach { it.visibility = View.VISIBLE }
            containerView.findViewById<ImageView>(R.id.top2Bg).tag = top2
            val picture = if (action == 1) top2.receiveProfilePicture else top2.giveProfilePicture
            val nickname = if (action == 1) top2.receiveMemberNickName else top2.giveMemberNickName
            if (top2.headframeUrl.isNullOrEmpty()) {
                containerView.findViewById<ImageView>(R.id.avatarBorder2).visibility = View.GONE
            } else {
                containerView.findViewById<ImageView>(R.id.avatarBorder2).visibility = View.VISIBLE
                containerView.findViewById<ImageView>(R.id.avatarBorder2).loadThumbnails(top2.headframeUrl, dpToPx(75), quality = 75)
            }
            containerView.findViewById<ImageView>(R.id.avatar2).loadThumbnails(picture, dpToPx(50), transformation = Injections.transformCropCircle)
            containerView.findViewById<TextView>(R.id.nickname2).text = nickname
            containerView.findViewById<TextView>(R.id.coins2).text = top2.totalNumber.toString()
            containerView.findViewById<ImageView>(R.id.top2Follow).setImageResource(if (top2.isFollowMember == 1) R.mipmap.img_rank_followed else R.mipmap.img_rank_unfollow2)
            arrayOf(containerView.findViewById<ImageView>(R.id.living2),
                    containerView.findViewById<ImageView>(R.id.living2Cover),
                    containerView.findViewById<ImageView>(R.id.living2Anim)).forEach {
                it.visibility = if (top2.liveStatus == 0) View.VISIBLE else View.GONE
            }
            (containerView.findViewById<ImageView>(R.id.living2Anim).drawable as? AnimationDrawable)?.let {
                if (top2.liveStatus == 0) it.start() else it.stop()
            }
            val spanny = Spanny()
            IMChatHelper.provideFinanceLevelSpan(top2.financeLevel)?.let { bitmap ->
                spanny.append(" ")
                spanny.append("finance[${top2.financeLevel}]", VerticalImageSpan(appContext, bitmap))
            }
            containerView.findViewById<TextView>(R.id.imgv_finance_level_top2).text = spanny
        }

        // Third slot, index 2. With fewer than three entries, getOrNull returns null and the slot
        // is hidden instead of throwing.
        val top3 = item.getOrNull(2)
        if (top3 == null) {
            layTop3.forEach { it.visibility = View.INVISIBLE }
            containerView.findViewById<ImageView>(R.id.top3Bg).tag = null
        } else {
            layTop3.forEach { it.visibility = View.VISIBLE }
            containerView.findViewById<ImageView>(R.id.top3Bg).tag = top3
            val picture = if (action == 1) top3.receiveProfilePicture else top3.giveProfilePicture
            val nickname = if (action == 1) top3.receiveMemberNickName else top3.giveMemberNickName
            if (top3.headframeUrl.isNullOrEmpty()) {
                containerView.findViewById<ImageView>(R.id.avatarBorder3).visibility = View.GONE
            } else {
                containerView.findViewById<ImageView>(R.id.avatarBorder3).visibility = View.VISIBLE
                containerView.findViewById<ImageView>(R.id.avatarBorder3).loadThumbnails(top3.headframeUrl, dpToPx(75), quality = 75)
            }
            containerView.findViewById<ImageView>(R.id.avatar3).loadThumbnails(picture, dpToPx(50), transformation = Injections.transformCropCircle)
            containerView.findViewById<TextView>(R.id.nickname3).text = nickname
            containerView.findViewById<TextView>(R.id.coins3).text = top3.totalNumber.toString()
            containerView.findViewById<ImageView>(R.id.top3Follow).setImageResource(if (top3.isFollowMember == 1) R.mipmap.img_rank_followed else R.mipmap.img_rank_unfollow2)
            arrayOf(containerView.findViewById<ImageView>(R.id.living3),
                    containerView.findViewById<ImageView>(R.id.living3Cover),
                    containerView.findViewById<ImageView>(R.id.living3Anim)).forEach {
                it.visibility = if (top3.liveStatus == 0) View.VISIBLE else View.GONE
            }
            (containerView.findViewById<ImageView>(R.id.living3Anim).drawable as? AnimationDrawable)?.let {
                // Start or stop for the third slot, following the same rule as the other two
                // slots.
                if (top3.liveStatus == 0) it.start() else it.stop()
            }
            val spanny = Spanny()
            IMChatHelper.provideFinanceLevelSpan(top3.financeLevel)?.let { bitmap ->
                spanny.append(" ")
                spanny.append("finance[${top3.financeLevel}]", VerticalImageSpan(appContext, bitmap))
            }
            containerView.findViewById<TextView>(R.id.imgv_finance_level_top3).text = spanny
        }

    }
}

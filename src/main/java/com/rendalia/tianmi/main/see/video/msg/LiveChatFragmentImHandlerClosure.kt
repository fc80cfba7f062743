/*
 * Turns IM events for one live room into public-screen chat entries, room and member view-model
 * updates, and tasks posted to the UI thread. Each listener override reads an IMRespDataInfo and,
 * where it shows something, builds a styled Spanny, wraps it in an IMMessage and passes it to
 * addToPublicScreen. The handlers share state read from the fragment: selfRole, roomNo,
 * roomOwnerId, context and the view models. Many handlers compare a user id with self().id to
 * decide whether the local user is the one affected.
 */
package com.rendalia.tianmi.main.see.video.msg

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import com.bumptech.glide.Glide
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.personal.RoomMemberViewersBean
import com.rendalia.tianmi.bean.studio.im.IMRespDataInfo
import com.rendalia.tianmi.widgets.VerticalImageSpan
import com.rendalia.tianmi.main.see.msg.IMMessage
import com.rendalia.tianmi.main.see.msg.IMMessageType
import com.rendalia.tianmi.main.see.msg.listeners.IMReceiveMessageListenerAdapter
import com.rendalia.tianmi.main.see.video.menus.quickmessage.LiveQuickMessageHelper
import com.rendalia.tianmi.main.see.voice.msg.IMChatPreInfoHelper
import com.rendalia.tianmi.widgets.Spanny
import com.rendalia.tianmi.tools.ImageCached
import com.rendalia.tianmi.tools.others.VIPDisplayUtils
import com.rendalia.tianmi.tools.others.colorSpanny
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.getAppContext
import com.rendalia.tianmi.tools.others.getColor
import com.rendalia.tianmi.tools.others.getString
import com.rendalia.tianmi.tools.others.runOnUIThread
import com.rendalia.tianmi.tools.others.safelyColor
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.showToast

//接收IM消息处理
class LiveChatFragmentImHandlerClosure(private val fragment: LiveChatFragment) : IMReceiveMessageListenerAdapter() {

    /**
     * Returns true when the message must be dropped. This only happens when selfRole is 2 and
     * imSendType is 1; then only messages from the local user or the room owner get through.
     * Example: selfRole 2, imSendType 1, sender neither self nor owner gives true. Any other
     * selfRole or imSendType gives false.
     */
    private fun filterBySendType(data: IMRespDataInfo): Boolean {
        if (fragment.selfRole == 2 && data.imSendType == 1) {
            if (data.user?.id != self().id && data.user?.id != fragment.roomOwnerId) {
                fragment.logger.e(
                    "imHandler filterBySendType imUserId[${data.user?.id}] selfId[${self().id}] roomOwnerId[${fragment.roomOwnerId}] imSendType=1 just self and broadcaster can see."
                )
                return true
            }
        }
        return false
    }

    /**
     * The IMMessage is built on the calling thread. Only the closure that receives it runs on the
     * UI thread.
     */
    fun addToPublicScreen(data: IMMessage) {
        runOnUIThread(LiveChatFragmentImHandlerAddToPublicScreenClosure1x1(fragment, data))
    }

    override fun onTip(data: IMRespDataInfo) {
        fragment.logger.i("imHandler onTip content ${data.content} ")
        // Null or empty tip content adds nothing. Otherwise the text is coloured with contentColor
        // through colorSpanny.
        if (data.content?.isNotEmpty() == true) {
            addToPublicScreen(
                IMMessage(
                    type = IMMessageType.TIP,
                    text = data.content.colorSpanny(data.contentColor)
                )
            )
        }
    }

    override fun onChat(channel: String, data: IMRespDataInfo) {
        // Chat for any channel other than this room's number, compared as a string, is ignored
        // before logging or filtering.
        if (channel != fragment.roomNo.toString()) return
        fragment.logger.i("imHandler onChat channel $channel content ${data.content} ")
        if (filterBySendType(data)) return

        if (data.content?.isNotEmpty() == true) {
            // Non-sensitive content is always kept. Sensitive content is kept only for its own
            // sender, so the sender still sees it. For everyone else c becomes "", and the check
            // below then drops the message.
            val c = if (data.sensi && data.user?.id == self().id)
                data.content
            else if (!data.sensi && data.contentColor?.isNotEmpty() == true) data.content
            else if (!data.sensi) data.content
            else ""
            if (c?.isNotEmpty() == true) {
                // If the fragment has no context, it is detached, so the message is discarded
                // without posting.
                val context = fragment.context ?: return
                addToPublicScreen(
                    IMMessage(
                        type = IMMessageType.CHAT,
                        text = IMChatPreInfoHelper.append(context, Spanny(), data.user).apply {
                            data.user?.let {user ->
                                user.nickName?.let {name ->
                                    when(user.identity) {
                                        2 -> {
                                            append(
                                                "${name}:",
                                                ForegroundColorSpan(getColor("#FF517E"))
                                            )
                                        }
                                        3 -> {
                                            append(
                                                "${name}:",
                                                ForegroundColorSpan(getColor("#B980FF"))
                                            )
                                        }
                                        1, 4 -> {
                                            append(
                                                "${name}:",
                                                ForegroundColorSpan(getColor("#4CBCFE"))
                                            )
                                        }
                                        else -> {
                                            append(
                                                "${name}:",
                                                ForegroundColorSpan(getColor("#a1c2ff"))
                                            )
                                        }
                                    }
                                    // The separating space is added only when both the user and
                                    // the nickname exist, so the content follows the prefix
                                    // directly otherwise.
                                    append(" ")
                                }
                            }
                            // contentColor goes through safelyColor before Color.parseColor,
                            // because parseColor throws on a string it cannot parse.
                            append(c, ForegroundColorSpan(Color.parseColor(data.contentColor.safelyColor())))
                        },
                        user = data.user
                    )
                )
            }
        }
    }

    override fun onQuickChat(data: IMRespDataInfo) {
        // Turning the quick-message key into text is left to LiveQuickMessageHelper. The closure
        // receives this handler, so its result can go to the public screen.
        LiveQuickMessageHelper.parseQuickMsg(
            fragment.view,
            data.quickMsgKey,
            LiveChatFragmentImHandlerOnQuickChatClosure1x1(fragment, this, data)
        )
    }

    override fun onReportMessage(data: IMRespDataInfo) {
        // Only the user who was reported sees the notice. selfRole 1 gets the wording for the
        // broadcaster, and every other role gets the wording for a viewer.
        if (data.receiverId == self().id) {
            addToPublicScreen(
                IMMessage(
                    type = IMMessageType.TIP,
                    text = if (fragment.selfRole == 1) fragment.getString(R.string.you_have_been_reported_please_live_civilized).colorSpanny("#8CE7FF")
                    else fragment.getString(R.string.you_have_been_reported_please_watch_the_live_broadcast_civilizedly).colorSpanny("#8CE7FF")
                )
            )
        }
    }

    override fun onSendGift(data: IMRespDataInfo) {
        // Without a context this returns early, which skips both the public-screen entry and the
        // coin update below.
        val context = fragment.context ?: return
        addToPublicScreen(
            IMMessage(
                IMMessageType.TIP,
                1,
                IMChatPreInfoHelper.append(
                    context, Spanny(), data.user, false
                ).run {
                    // Calling toString on a null nickname or a null giftInfo appends the text
                    // "null".
                    append(data.user?.nickName.toString(), ForegroundColorSpan(getColor("#a1c2ff")))
                    append(" " + fragment.getString(R.string.send) + " ")
                    val g = data.gift?.giftInfo.toString()
                    append(g, ForegroundColorSpan(getColor("#ffdb85")))
                    val giftImgUrl = data.gift?.giftImgUrl
                    if (giftImgUrl?.isNotEmpty() == true) {
                        // The thumbnail URL is requested at 15dp, the same size as the bitmap
                        // submitted to Glide below.
                        val url = ImageCached.thumbnail(data.gift?.giftImgUrl, dpToPx(15), 0, 5, 0)
                        fragment.logger.i("onSendGift ${data.gift?.giftName} $url")
                        try {
                            // submit().get() blocks this thread until Glide has loaded the bitmap
                            // or failed. Glide does not allow this on the main thread, so the gift
                            // icon is fetched on the IM callback thread, before the message is
                            // posted.
                            val bitmap = Glide.with(context).asBitmap()
                                .load(url)
                                .submit(dpToPx(15), dpToPx(15)).get()
                            append("." + data.gift?.giftNameByLanguage, VerticalImageSpan(context, bitmap))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // run returns the Spanny itself, so the whole built text becomes the message
                    // body.
                    this
                }
            )
        )
        // The goldBalance carried by the gift updates the room owner's coin count. This happens
        // regardless of whether the icon loaded.
        data.gift?.let {
            fragment.roomViewModel.updateRoomOwnerCoinByIM(
                fragment.roomNo,
                it.goldBalance
            )
        }
    }

    /**
     * Danmaku events add nothing to the screen. They only push the sender's goldBalance into the
     * room owner's coin count.
     */
    override fun onSendDanMu(data: IMRespDataInfo) {
        data.user?.let {
            fragment.roomViewModel.updateRoomOwnerCoinByIM(
                fragment.roomNo,
                it.goldBalance
            )
        }
    }

    override fun onFansSendDanMu(data: IMRespDataInfo) {
        data.user?.let {
            fragment.roomViewModel.updateRoomOwnerCoinByIM(
                fragment.roomNo,
                it.goldBalance
            )
        }
    }

    /**
     * A missing vipDto or vipLevel is looked up as level 0. A missing nickname is passed as null
     * into the format string.
     */
    override fun onVipBuy(data: IMRespDataInfo) {
        addToPublicScreen(
            IMMessage(
                IMMessageType.TIP,
                0,
                Spanny().append(fragment.getString(R.string.vip_buy,
                    data.vipDto?.nickName,
                    VIPDisplayUtils.getVipName(data.vipDto?.vipLevel ?: 0, getAppContext())
                ))
            )
        )
    }

    override fun onVipCharge(data: IMRespDataInfo) {
        addToPublicScreen(
            IMMessage(
                IMMessageType.TIP,
                0,
                Spanny().append(fragment.getString(R.string.obtaining_noble,
                    data.vipDto?.nickName,
                    VIPDisplayUtils.getVipName(data.vipDto?.vipLevel ?: 0, getAppContext())
                ))
            )
        )
    }

    override fun onReceiveLuckBox(data: IMRespDataInfo) {
        addToPublicScreen(
            IMMessage(
                IMMessageType.TIP,
                0,
                Spanny().append(fragment.getString(R.string.treasure_congratulation2,
                    data.boxDto?.luckLevel
                ))
            )
        )
        // The tip is queued first, then a separate UI-thread task handles the luck box itself.
        runOnUIThread(LiveChatFragmentImHandlerOnReceiveLuckBoxClosure1x1(data, fragment))
    }

    override fun onReceiveSuperLuckBox(data: IMRespDataInfo) {
        addToPublicScreen(
            IMMessage(
                IMMessageType.TIP,
                0,
                Spanny().append(fragment.getString(R.string.treasure_congratulation3))
            )
        )
        runOnUIThread(LiveChatFragmentImHandlerOnReceiveSuperLuckBoxClosure1x1(data, fragment))
    }

    override fun onCancelShutup(data: IMRespDataInfo) {
        // Only the local user's mute flag is cleared. Unmuting anyone else changes nothing here.
        if (data.user?.id == self().id) {
            fragment.roomViewModel.updateRoomInfoIsShutUpByIM(
                fragment.roomNo,
                false
            )
        }
    }

    override fun onShutup(data: IMRespDataInfo) {
        if (data.user?.id == self().id) {
            fragment.roomViewModel.updateRoomInfoIsShutUpByIM(
                fragment.roomNo,
                true
            )
            // The toast appears only for the local user, but the closure below runs for a mute of
            // any user.
            showToast("你已被禁言")
        }
        runOnUIThread(LiveChatFragmentImHandlerOnShutupClosure1x1(data, this))
    }

    override fun onEnterFansClub(data: IMRespDataInfo) {
        // The fan count goes up for every join. The welcome line is shown only when selfRole is 1.
        fragment.roomViewModel.updateRoomInfoIncreaseFansCount(fragment.roomNo)
        if (fragment.selfRole == 1) {
            val context = fragment.context ?: return
            addToPublicScreen(
                IMMessage(
                    IMMessageType.TIP,
                    1,
                    IMChatPreInfoHelper.append(
                        context, Spanny(), data.user, false
                    ).run {
                        append(
                            fragment.getString(R.string.fans_join, data.user?.nickName),
                            ForegroundColorSpan(getColor("#FFE0B0"))
                        )
                        this
                    }
                )
            )
        }
    }

    override fun upgradeFansBrand(data: IMRespDataInfo) {
        addToPublicScreen(
            IMMessage(
                IMMessageType.TIP,
                1,
                Spanny().append(
                    fragment.getString(R.string.congratulations_xxx_fan_club_level_has_upgraded_to,
                        data.user?.nickName,
                        data.user?.fbLevel
                    )
                )
            )
        )
    }

    override fun onEnterRoom(data: IMRespDataInfo) {
        fragment.logger.i("imHandler onEnterRoom $data")
        // The entry line is shown when the event is marked local or when someone other than the
        // local user entered. The local user's own non-local entry event is skipped.
        if (data.local || data.user?.id != self().id) {
            val context = fragment.context ?: return
            addToPublicScreen(
                IMMessage(
                    IMMessageType.FLOAT,
                    1,
                    IMChatPreInfoHelper.append(
                        context, Spanny(), data.user, false
                    ).run {
                        // The nickname colour comes from provideVipTextColor, given the user's
                        // vipLevel and the constant passed with it.
                        data.user?.nickName?.let {
                            append(
                                it,
                                ForegroundColorSpan(
                                    provideVipTextColor(
                                        data.user?.vipLevel,
                                        -0x152734
                                    )
                                )
                            )
                        }
                        append(" ")
                        // Nothing separates the name from the joined text except the single space,
                        // even when the nickname is null.
                        getString(R.string.join_the_live).let {
                            append(
                                it,
                                ForegroundColorSpan(getColor("#8CE7FF"))
                            )
                        }
                        this
                    },
                    user = data.user
                )
            )
            // If RoomMemberViewersBean.ContentBean.from returns null, the viewer list is not
            // touched. The room owner is never appended as a joined member.
            data.user?.let {
                RoomMemberViewersBean.ContentBean.from(it)?.let { contentBean ->
                    if (contentBean.id != fragment.roomOwnerId) {
                        fragment.memberViewModel.appendJoinedMember(
                            fragment.roomNo, contentBean
                        )
                    }
                }
            }
        }
    }

    /**
     * When the local user is made admin, the identity flag is updated and a fragment-side closure
     * runs. The second closure runs for every admin event, whoever was promoted.
     */
    override fun onSetAdmin(data: IMRespDataInfo) {
        if (self().id == data.user?.id) {
            fragment.roomViewModel.updateRoomInfoIdentityByIM(
                fragment.roomNo,
                true
            )
            runOnUIThread(LiveChatFragmentImHandlerOnSetAdminClosure1x1(fragment))
        }
        runOnUIThread(LiveChatFragmentImHandlerOnSetAdminClosure1x2(data, this))
    }

    /**
     * Revoking admin only matters for the local user. It updates the identity flag and shows a
     * toast, but adds nothing to the public screen.
     */
    override fun onCancelAdmin(data: IMRespDataInfo) {
        if (self().id == data.user?.id) {
            fragment.roomViewModel.updateRoomInfoIdentityByIM(
                fragment.roomNo,
                false
            )
            showToast(R.string.you_have_been_stripped_of_your_administrator_identity)
        }
    }

    override fun onHostOpenBox(data: IMRespDataInfo) {
        // The owner's own box opening is not shown to the owner. Only other users get the UI task.
        if (self().id != fragment.roomOwnerId) {
            runOnUIThread(LiveChatFragmentImHandlerOnHostOpenBoxClosure1x1(fragment, data))
        }
    }

    override fun onReceiveTurnTableWinnerMsg(data: IMRespDataInfo) {
        // Everything for the turntable winner happens inside the closure on the UI thread. The
        // handler passes itself so the closure can reach it.
        runOnUIThread(LiveChatFragmentImHandlerOnReceiveTurnTableWinnerMsgClosure1x1(data, this))
    }

    override fun onUserUpgrade(data: IMRespDataInfo) {

    }

}

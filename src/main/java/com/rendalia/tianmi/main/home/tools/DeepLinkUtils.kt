/*
 * Turns external links into live-room, profile or post targets and hands them to one registered
 * Callback. A private parser first tries the legacy "alhomepage" form through compat. Otherwise it
 * picks a branch by a substring of the Uri path and reads integer query parameters. Any parameter
 * that is absent becomes 0. A number that cannot be parsed is caught and logged, and the callback
 * is skipped. All dispatch goes through the single listener field, so whatever called setListener
 * last receives every result, and nothing is delivered while it is null.
 */
package com.rendalia.tianmi.main.home.tools

import android.content.Intent
import android.net.Uri
import com.rendalia.tianmi.bean.studio.info.LiveItemBean
import com.rendalia.tianmi.tools.logger.Logger

/**
 * 解析外部应用打开的链接，并分发给 Callback
 */
object DeepLinkUtils {

    /**
     * Holds one listener at a time; setListener replaces it, and passing null silences dispatch.
     */
    private var listener: Callback? = null

    fun setListener(l: Callback?) {
        this.listener = l
    }

    interface Callback {
        fun startLive(data: LiveItemBean)
        fun startUserInfo(memberId: Int)
        fun startDynamic(memberId: Int, dynamicId: Int)
    }

    /**
     * compat runs first, so an "alhomepage" path never reaches the branches below.
     */
    private fun handleUri(link: Uri) {
        logger.i("handleUri $link")

        if (compat(link)) {
            return
        } else {

            // Branches are tested in order: a path such as "/user/live" contains "live" and goes
            // to startLive.
            when {
                link.path?.contains("live") == true -> {
                    try {
                        // For "?roomId=12&roomType=2" the bean gets roomId 12, roomType 2 and
                        // roomNo and roomOwnerId 0; "roomId=abc" throws before startLive, so
                        // nothing fires.
                        val roomId = link.getQueryParameter("roomId")?.toInt() ?: 0
                        val roomNo = link.getQueryParameter("roomNo")?.toInt() ?: 0
                        val roomOwnerId = link.getQueryParameter("roomOwnerId")?.toInt() ?: 0
                        val roomType = link.getQueryParameter("roomType")?.toInt() ?: 0

                        val data = LiveItemBean(
                            roomId = roomId,
                            roomNo = roomNo,
                            roomOwnerId = roomOwnerId,
                            roomType = roomType,
                        )

                        listener?.startLive(data)

                        logger.i("handleUri startLive roomId $roomId roomNo $roomNo roomOwnerId $roomOwnerId roomType $roomType")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // A path without a userId parameter still calls startUserInfo, with 0.
                link.path?.contains("user") == true -> {
                    try {
                        val userId = link.getQueryParameter("userId")?.toInt() ?: 0
                        listener?.startUserInfo(userId)

                        logger.i("handleUri startUserInfo userId $userId")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                link.path?.contains("dynamic") == true -> {
                    try {
                        val memberId = link.getQueryParameter("memberId")?.toInt() ?: 0
                        val dynamicId = link.getQueryParameter("dynamicId")?.toInt() ?: 0
                        listener?.startDynamic(memberId, dynamicId)

                        logger.i("handleUri startDynamic memberId $memberId dynamicId $dynamicId")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }


        }

    }

    /**
     * 处理 alhomepage 路径的链接，已处理时返回 true
     */
    private fun compat(link : Uri) : Boolean {
        when {
            link.path?.contains("alhomepage") == true -> {
                // This form reads "UserId" with a capital U. When it is missing the link still
                // counts as handled, so no other branch runs and no callback fires.
                val userId = link.getQueryParameter("UserId") ?: return true

                try {
                    listener?.startUserInfo(userId.toInt())

                    logger.i("handleUri compat startUserInfo userId $userId")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                return true
            }

            else -> {
                return false
            }
        }
    }

    fun handleDeepLink(intent: Intent) {

        logger.i("handleDeepLink with dynamic intent")
    }

    /**
     * Built lazily on the first log call, tagged with this object's simple class name.
     */
    private val logger: Logger by lazy {
        Logger(
            this@DeepLinkUtils.javaClass.simpleName
        )
    }

}

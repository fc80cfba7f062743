/*
 * Builds the badge prefix shown before a chat message by appending image spans to a Spanny in a
 * fixed order: member level, finance level, role, then medals. The level and role images come from
 * IMChatHelper providers, and each is added only when its provider returns non-null. Medal images
 * are downloaded synchronously through Glide, which blocks, so callers must run this off the main
 * thread.
 */
package com.rendalia.tianmi.main.see.voice.msg

import com.rendalia.tianmi.widgets.Spanny
import android.content.Context
import com.bumptech.glide.Glide
import com.rendalia.tianmi.bean.personal.IMRespUserInfo
import com.rendalia.tianmi.widgets.VerticalImageSpan
import com.rendalia.tianmi.tools.ImageCached
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.isMainThread

object IMChatPreInfoHelper {

    fun append(
        context: Context,
        spanny: Spanny,
        user: IMRespUserInfo?,
        withIdentitySpan: Boolean = true
    ): Spanny {
        // Medal bitmaps are fetched with a blocking submit().get(), so a call on the main thread
        // fails here with IllegalArgumentException before anything is appended.
        require(!isMainThread()) {
            "存在异步网络下载图片逻辑.必须非主线程执行"
        }
        // A null user leaves the spanny unchanged and returns it as is.
        user ?: return spanny

        // 等级
        if (user.memberLevel > 0) {
            // A level of 0 or below adds nothing; when a span is added, it is followed by a single
            // space that separates it from the next badge.
            IMChatHelper.provideBroadcasterLevelSpan(user.memberLevel)?.let {
                spanny.append(
                    "memberLevel[${user.memberLevel}]",
                    VerticalImageSpan(context, it)
                )
                spanny.append(" ")
            }
        }

        // 贵族
        if (user.financeLevel > 0) {
            IMChatHelper.provideFinanceLevelSpan(user.financeLevel)?.let {
                spanny.append(
                    "finance[${user.financeLevel}]",
                    VerticalImageSpan(context, it)
                )
                spanny.append(" ")
            }
        }


        // 角色
        if (withIdentitySpan) {
            if (user.identity != 2 && user.identity != 1 && user.identity != 4) {
                user.identity
            }

            // Identity 2 maps to the broadcaster badge, 3 to host, and both 1 and 4 to admin; any
            // other identity adds no role badge.
            when (user.identity) {
                2 -> {
                    IMChatHelper.provideRoleSpan("broadcaster")?.let {
                        spanny.append("broadcaster", VerticalImageSpan(context, it)).append(" ")
                    }
                }

                3 -> {
                    IMChatHelper.provideRoleSpan("host")?.let {
                        spanny.append("host", VerticalImageSpan(context, it)).append(" ")
                    }
                }

                1,
                4 -> {
                    IMChatHelper.provideRoleSpan("admin")?.let {
                        spanny.append("admin", VerticalImageSpan(context, it)).append(" ")
                    }
                }

                else -> {
                }
            }
        }

        // 勋章
        if (!user.medals.isNullOrEmpty()) {
            // Empty medal strings are skipped, and medals are appended in list order with no
            // spacing between them.
            user.medals.forEach {
                if (it.isNotEmpty()) {
                    // Each medal is requested at a size based on 15 dp, which matches the role and
                    // badge heights.
                    val medalUrl = ImageCached.proportional(it, 15.dpToPx())
                    // If one medal fails to load, only that medal is dropped; its exception is
                    // printed and the loop continues with the rest.
                    try {
                        spanny.append(
                            "[medals]",
                            VerticalImageSpan(
                                context,
                                Glide.with(context).asBitmap()
                                    .load(medalUrl).submit().get()
                            )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        // Returns the same Spanny instance that was passed in, now with the appended spans.
        return spanny
    }
}

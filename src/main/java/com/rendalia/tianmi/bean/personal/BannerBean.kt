/*
 * Describes one banner by its name, image link, jump link and time range, and routes a tap on it.
 * The companion's handle matches the name against the constants, picks an action as a lambda, then
 * runs it.
 */
package com.rendalia.tianmi.bean.personal

import android.content.Context
import com.rendalia.tianmi.basic.Activities
import com.rendalia.tianmi.main.WebJSActivity
import com.rendalia.tianmi.main.game.egg.EggActivity
import com.rendalia.tianmi.main.game.mining.GameMiningDialogFragment
import com.rendalia.tianmi.main.game.zp.GameZPDialogFragment
import com.rendalia.tianmi.main.hd.guoqing.home.NationalDayHomeActivity
import com.rendalia.tianmi.main.hd.qixi.QxHdActivity
import com.rendalia.tianmi.main.hd.rule.HDLoveRuleActivity
import com.rendalia.tianmi.main.hd.zq.ZqActivity

/**
 * Only name is required. handle reads only name and linkUrl, not url, startTime or endTime.
 */
data class BannerBean(
    // 类名
    val name: String,
    // 图片链接
    val url: String = "",
    // 跳转链接
    val linkUrl: String = "",
    // 开始时间
    val startTime: Long = 0,
    // 结束时间
    val endTime: Long = 0,
) {
    companion object {

        // 小窝
        const val HDXiaoWo = "小窝banner"

        // 七夕
        const val HDQiXi = "七夕"

        // 中秋
        const val HDZQ = "中秋"

        // 国庆
        const val HDGQ = "国庆"

        // 黄金矿工
        const val WK = "黄金矿工"

        // 夺宝
        const val DUOBAO = "夺宝"

        // 砸蛋
        const val ZADAN = "砸蛋"

    // Opens the page or game that matches the banner's name; unknown names open linkUrl in the web page
    fun handle(context: Context, data: BannerBean,sourceType: Int = 0,targetId: Int = 0) {
        // Each branch yields an unrun lambda, so nothing opens until the invoke below. Names match
        // only by exact string equality.
        val action = when (data.name) {
            // Shown on the top activity's fragment manager, not on the given context. If no
            // activity is on top, the safe call gives a null manager.
            WK -> {
                {
                    GameMiningDialogFragment.newInstance(
                    ).show(Activities.get().top?.supportFragmentManager)
                }
            }
            HDQiXi -> {
                {
                    QxHdActivity.start(Activities.get().top)
                }
            }

            HDZQ -> {
                {
                    ZqActivity.start(Activities.get().top)
                }
            }
            HDGQ -> {
                {
                    NationalDayHomeActivity.start(Activities.get().top)
                }
            }

            HDXiaoWo -> {
                {
                    HDLoveRuleActivity.start(Activities.get().top)
                }
            }

            // Only this branch and ZADAN use sourceType and targetId. With the defaults, both are
            // 0.
            DUOBAO -> {
                {
                    GameZPDialogFragment.newInstance(
                        sourceType,targetId
                    ).show(Activities.get().top?.supportFragmentManager)
                }
            }

            // Unlike the dialog branches, this uses the caller's context.
            ZADAN -> {
                {
                    EggActivity.start(context, sourceType, targetId)
                }
            }

            else -> {
                {
                    // Any unmatched name opens linkUrl and passes the name along.
                    WebJSActivity.start(context, data.linkUrl, data.name)
                }
            }
        }
        action.invoke()
    }

    }
}

// Part of the stand-in backend server (see StandInServer.kt): tasks, sign-in, noble and VIP, events:
// the daily sign-in (once a day), the host's task centre and claiming its rewards, the
// viewer tasks, VIP ranks bought from the 甜豆 balance ("balance"; 4005 when it is too low).
package standin.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object RoutesTasks : Routes.Part {
    override fun add(r: Routes) {
        // T1: the week's rewards, the streak and whether today is signed.
        r.on("sign/querySignInfo", "sign/querySignInfoV2") { signInfo() }
        r.on("sign/commonSignIn", "sign/commonSignInV2") {
            if (signedToday()) fail(19003, "今天已经签到过了")
            val days = streak() + 1
            world.add("signs", JsonObject().apply { addProperty("memberId", me); addProperty("day", today()); addProperty("streak", days) })
            val award = world.rows("signAwards").let { it[(days - 1) % it.size] }
            world.balance(me).apply { addProperty("balance", this["balance"].asInt + award["giftMoney"].asInt) }
            JsonObject().apply {
                addProperty("giftImg", award["giftImg"].asString); addProperty("giftName", award["giftName"].asString)
                addProperty("giftCount", award["giftCount"].asInt); addProperty("giftValue", award["giftMoney"].asInt)
                addProperty("continuationSignDays", days)
            }
        }
        // T2: the task centre: the user's new and common missions with their flags (0 claimable, 1 to do, 3 claimed).
        r.on("mission/hostMissionList", "mission/memberMissionList") {
            JsonObject().apply {
                add("newMission", group("新手任务", "完成任务领取奖励", "new"))
                add("commMission", group("日常任务", "每天0点刷新", "comm"))
            }
        }
        r.on("mission/receiveMissionGift") {
            val m = world.rows("missions").firstOrNull { it["memberId"].asInt == me && it["missionRecordId"].asLong == long("missionRecordId") }
                ?: fail(1002, "任务不存在")
            if (m["missionFlag"].asInt != 0) fail(1003, "任务未完成或奖励已领取")
            m.addProperty("missionFlag", 3)
            val gifts = m.getAsJsonArray("giftDetail")
            world.balance(me).apply { addProperty("balance", this["balance"].asInt + gifts.sumOf { it.asJsonObject["giftMoney"]?.asInt ?: 0 }) }
            JsonArray().apply { gifts.forEach { g -> add(g.deepCopy().asJsonObject.apply { addProperty("num", this["giftCount"].asInt) }) } }
        }
        r.on("mission/missionDoneNotice") {
            world.rows("missions").firstOrNull { it["memberId"].asInt == me && it["missionIdentify"]?.asString == str("missionIdentify") && it["missionFlag"].asInt == 1 }
                ?.addProperty("missionFlag", 0); null
        }
        // T3: a room's treasure box: its value now, the end of its period (the world's "luckBox" period) and the next pool.
        r.on("mission/currentLuckBox") {
            val box = world.data["luckBox"].asJsonObject; val period = box["periodMs"].asLong
            box.deepCopy().apply { addProperty("boxEndTime", System.currentTimeMillis() / period * period + period) }
        }
        // V2: the National Day CP event: its first page (style, rules), the CP ranking, a CP's detail
        // with its moon-cake boxes, opening a box (status 2, kept), the girls' daily ranks.
        r.on("game/dragonBoat/cpFirstPage") { world.data.get("gqFirstPage") }
        r.on("game/dragonBoat/cpList") { world.rows("gqCps").sortedByDescending { it["balloonCount"].asInt }.drop((int("pageNo", 1) - 1) * int("pageSize", 20)).take(int("pageSize", 20)) }
        r.on("game/dragonBoat/cpDetail") {
            val cp = world.rows("gqCps").firstOrNull { it["memberId"].asInt == int("memberId") } ?: fail(1002, "CP不存在")
            cp.deepCopy().apply {
                add("moonCakeBags", JsonArray().apply { world.rows("gqBoxes").filter { it["cpId"].asString == cp["cpId"].asString }.forEach { add(it) } })
                addProperty("dbUuid", cp["cpId"].asString); addProperty("cpStatus", 1); addProperty("moonCakeCount", 0)
                add("rankTabList", world.data.get("gqRankTabs"))
            }
        }
        r.on("game/dragonBoat/openBox") {
            val box = world.rows("gqBoxes").firstOrNull { it["cpId"].asString == str("dbUuid") && it["boxId"].asInt == int("boxId") } ?: fail(1002, "宝箱不存在")
            if (box["boxStatus"].asInt != 1) fail(1003, "宝箱还不能打开")
            box.addProperty("boxStatus", 2); null
        }
        r.on("game/dragonBoat/dwRankList") {
            JsonObject().apply { add("dbList", JsonArray().apply { world.rows("gqGirlRanks").filter { it["rankType"].asInt == int("rankType") }.forEach { add(it) } }) }
        }
        // M3: a report of a user or a post, kept with its screenshots.
        r.on("report/create") {
            if (str("reportType").isNullOrBlank()) fail(1001, "请选择举报类型")
            world.add("reports", JsonObject().apply {
                addProperty("memberId", me); addProperty("reportId", int("reportId")); addProperty("source", int("source"))
                addProperty("reportType", str("reportType")); addProperty("remark", str("remark").orEmpty()); addProperty("imgUrls", str("imgUrls").orEmpty())
            }); null
        }
        // N1: VIP ranks; buying one takes its price off the 甜豆 balance ("balance", which charging fills).
        r.on("vipApi/vipDetailList") { world.list("vipDetails") }
        r.on("vipApi/buyVip") {
            val vip = world.find("vipDetails", "id", int("vipId")) ?: fail(1002, "档位不存在")
            val price = vip["onePrice"].asString.toInt()
            val b = world.balance(me)
            if (b["balance"].asInt < price) fail(4005, "余额不足")
            b.addProperty("balance", b["balance"].asInt - price)
            val expire = System.currentTimeMillis() + 30L * 24 * 3600 * 1000
            world.user(me)!!.apply { addProperty("vipLevel", vip["vipLevel"].asInt); addProperty("vipFlag", 1); addProperty("vipExpireTime", expire) }
            JsonObject().apply { addProperty("vipLevel", vip["vipLevel"].asInt); addProperty("expireTime", expire) }
        }
    }

    private fun Call.signs() = world.rows("signs").filter { it["memberId"].asInt == me }
    private fun Call.signedToday() = signs().any { it["day"].asString == today() }
    private fun Call.streak(): Int {
        val last = signs().lastOrNull() ?: return 0
        val yesterday = java.text.SimpleDateFormat("yyyyMMdd").format(java.util.Date(System.currentTimeMillis() - 86_400_000))
        return if (last["day"].asString == today() || last["day"].asString == yesterday) last["streak"].asInt else 0
    }

    private fun Call.signInfo() = JsonObject().apply {
        addProperty("continuationSignDays", streak()); addProperty("todaySignFlag", if (signedToday()) 1 else 0)
        addProperty("todaySignDay", streak() + if (signedToday()) 0 else 1); addProperty("isShowSign", 1)
        add("signAwardList", JsonArray().apply { world.rows("signAwards").forEach { add(it) } })
    }

    private fun Call.group(title: String, notice: String, kind: String) = JsonObject().apply {
        addProperty("title", title); addProperty("notice", notice); addProperty("giftFlag", 0)
        add("missionList", JsonArray().apply { world.rows("missions").filter { it["memberId"].asInt == me && it["kind"].asString == kind }.forEach { add(it) } })
    }

    private fun today() = java.text.SimpleDateFormat("yyyyMMdd").format(java.util.Date())
}

// Part of the stand-in backend server (see StandInServer.kt): the main screen, home and discovery
// (recommended users, online count, search, chat-up and greetings, fate invite, rankings, close friends).
package standin.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage

/**
 * Registers the home and discovery endpoints, which read and change the rows of world, with page
 * slicing lists the same way as in the games. chatUp writes a message row flagged chatUp, creates
 * or updates the conversation rows of both sides, raises unread only on the target's side, and
 * inserts the text as a sent message through RongIMClient. chattedUp reads those flagged rows, so
 * each pair can chat up only once, and the recommend lists leave out those already greeted.
 * Creating an invite order closes the caller's earlier open one, found through openOrder. rank
 * answers with a header array first, then one array per user in the same column order.
 */
object RoutesHome : Routes.Part {
    override fun add(r: Routes) {
        // B1: the other gender's users, newest id first, paged.
        r.on("square/api/page") {
            val mine = world.user(me)!!["gender"]?.asInt ?: 0
            page(world.rows("users").filter { it["id"].asInt != me && it["gender"]?.asInt != mine && (it["gender"]?.asInt ?: 0) != 0 }
                .sortedByDescending { it["id"].asInt }).map { friend(it) }
        }
        r.on("square/api/homeTopData") {
            JsonObject().apply {
                addProperty("matchNum", world.rows("users").count { it["onlineStatus"]?.asInt == 1 })
                // The latest pair shown on the card: a boy and a girl of the world other than me.
                for ((g, k) in listOf(1 to "boy", 2 to "girl")) world.rows("users").firstOrNull { it["gender"]?.asInt == g && it["id"].asInt != me }
                    ?.let { add(k + "Name", it["nickName"]); add(k + "Imag", it["profilePicture"]) }
            }
        }
        r.on("version/bannerList") { world.list("banners") }
        // B2: by id or a part of the nickname; an empty word finds nobody.
        r.on("member/indexSearch") {
            val word = str("content")?.trim().orEmpty()
            val found = if (word.isEmpty()) emptyList() else world.rows("users")
                .filter { it["id"].asString == word || it["nickName"]?.asString?.contains(word) == true }
            JsonObject().apply {
                addProperty("number", int("pageNo", 1)); addProperty("size", found.size); addProperty("totalElements", found.size)
                add("content", JsonArray().apply { page(found).forEach { add(searchInfo(it)) } })
            }
        }
        // B3: a chat-up sends the greeting as a message to the user's conversation.
        r.on("privateChat/chatUp") { chatUp(int("chatMemberId"), null); null }
        r.on("privateChat/anchorChatUp") {
            val greeting = world.find("greetings", "chatUpId", int("chatUpId"))?.takeIf { it["memberId"].asInt == me }
            chatUp(int("chatMemberId"), greeting); null
        }
        r.on("privateChat/batchChatUp") {
            str("chatMemberId").orEmpty().split(',').mapNotNull { it.trim().toIntOrNull() }.forEach { chatUp(it, null) }; null
        }
        r.on("privateChat/chatUpCondition") { null }
        r.on("privateChat/recommendChatUpGirlList", "privateChat/newFreeChatUpGirlList") {
            val list = world.rows("users").filter { it["gender"]?.asInt == 2 && it["id"].asInt != me && !chattedUp(me, it["id"].asInt) }
            JsonObject().apply {
                addProperty("anchorNumber", list.size); addProperty("freeChatUpAmount", 3)
                add("memberList", JsonArray().apply { list.forEach { u -> add(JsonObject().apply {
                    addProperty("memberId", u["id"].asInt); add("nickName", u["nickName"]); add("profilePicture", u["profilePicture"]); addProperty("roomNo", u["roomNo"]?.asInt ?: 0)
                }) } })
            }
        }
        r.on("square/api/todayFate") { JsonObject().apply { addProperty("fateStatus", 0); addProperty("fateTime", 0) } }
        // B4: a girl's greetings; the stand-in passes them at once (status 1). type 1 lists only passed ones.
        // An add answers with the new greeting.
        r.on("privateChat/chatUpSet") {
            world.add("greetings", JsonObject().apply {
                addProperty("chatUpId", world.nextId("greetings", "chatUpId")); addProperty("memberId", me)
                addProperty("chatType", int("chatType")); addProperty("chatContent", str("chatContent").orEmpty())
                val img = str("imgUrl").orEmpty().split('#')
                addProperty("imgUrl", img[0]); addProperty("width", img.getOrNull(1)?.toIntOrNull() ?: 0); addProperty("height", img.getOrNull(2)?.toIntOrNull() ?: 0)
                addProperty("videoUrl", str("videoUrl").orEmpty().substringBefore('#'))
                val voice = str("voiceUrl").orEmpty().split('#')
                addProperty("voiceUrl", voice[0]); addProperty("voiceDuration", voice.getOrNull(1)?.toIntOrNull() ?: 0)
                addProperty("status", 1)
            })
        }
        r.on("privateChat/chatUpSetList") {
            world.rows("greetings").filter { it["memberId"].asInt == me && (int("type") != 1 || it["status"].asInt == 1) }
        }
        // B4: the videos she has uploaded, which the add screen offers as a greeting's video.
        r.on("member/videoListV2") { world.rows("coverVideos").filter { it["memberId"]?.asInt == me } }
        r.on("privateChat/deleteChatUp") { world.remove("greetings") { it["chatUpId"].asInt == int("chatUpId") && it["memberId"].asInt == me }; null }
        r.on("privateChat/coverList") { world.rows("chatUpCovers").filter { it["memberId"]?.asInt == me } }
        r.on("privateChat/chatUpCoverSet") {
            world.remove("chatUpCovers") { it["memberId"]?.asInt == me && it["selected"]?.asInt == 1 }
            world.add("chatUpCovers", JsonObject().apply {
                addProperty("memberId", me); addProperty("coverUrl", str("coverUrl")); addProperty("coverType", int("coverType")); addProperty("selected", 1)
                addProperty("width", 0); addProperty("height", 0)
            }); null
        }
        // B5: a boy's order needs a minute's price in his balance; girls take open orders in the hall.
        r.on("call/inviteOrderInfo") {
            val o = openOrder(me)
            JsonObject().apply {
                add("priceList", world.list("inviteOrderPrices")); add("inviteRemark", world.data["inviteOrderRemark"])
                addProperty("orderStatus", if (o == null) 0 else 1); addProperty("orderId", o?.get("orderId")?.asInt ?: 0)
                addProperty("callPrice", o?.get("callPrice")?.asInt ?: world.data["inviteOrderDefaultPrice"].asInt); addProperty("selectExpireTime", o?.get("selectExpireTime")?.asLong ?: 0)
                addProperty("cancelFreezeTime", 0); addProperty("freezeEndTime", 0); addProperty("videoTicketAmount", 0)
            }
        }
        r.on("call/createInviteOrder") {
            val price = int("callPrice")
            if (world.balance(me)["balance"].asInt < price) fail(4005, "余额不足")
            openOrder(me)?.addProperty("orderStatus", 0)
            val o = world.add("inviteOrders", JsonObject().apply {
                addProperty("orderId", world.nextId("inviteOrders", "orderId")); addProperty("memberId", me); addProperty("callPrice", price)
                addProperty("orderStatus", 1); addProperty("selectExpireTime", System.currentTimeMillis() + 5 * 60_000); add("applicants", JsonArray())
            })
            JsonObject().apply { add("orderId", o["orderId"]); addProperty("orderStatus", 1); add("selectExpireTime", o["selectExpireTime"]); addProperty("cancelFreezeTime", 0) }
        }
        r.on("call/cancelInviteOrder") { world.find("inviteOrders", "orderId", int("orderId"))?.takeIf { it["memberId"].asInt == me }?.addProperty("orderStatus", 0); null }
        r.on("call/inviteOrderList") {
            world.rows("inviteOrders").filter { it["orderStatus"].asInt == 1 && it["memberId"].asInt != me }.map { o ->
                val boy = world.user(o["memberId"].asInt)!!
                JsonObject().apply {
                    add("orderId", o["orderId"]); add("memberId", o["memberId"]); add("nickName", boy["nickName"]); add("profilePicture", boy["profilePicture"])
                    add("callPrice", o["callPrice"]); addProperty("orderStatus", if (o.getAsJsonArray("applicants").any { it.asInt == me }) 1 else 0)
                }
            }
        }
        r.on("call/inviteOrderApply") {
            val o = world.find("inviteOrders", "orderId", int("orderId"))
            if (o == null || o["orderStatus"].asInt != 1) fail(13008, "该邀约已结束")
            o.getAsJsonArray("applicants").let { if (it.none { a -> a.asInt == me }) it.add(me) }; null
        }
        r.on("call/inviteOrderMemberList", "call/inviteOrderTicketMemberList") {
            val o = world.find("inviteOrders", "orderId", int("orderId")) ?: openOrder(me)
            val members = o?.getAsJsonArray("applicants")?.mapNotNull { world.user(it.asInt) } ?: emptyList()
            JsonObject().apply {
                add("memberList", JsonArray().apply { members.forEach { u -> add(JsonObject().apply {
                    addProperty("memberId", u["id"].asInt); add("nickName", u["nickName"]); add("gender", u["gender"]); add("profilePicture", u["profilePicture"])
                    add("age", u["age"]); addProperty("realPersonStatus", u["realPersonStatus"]?.asInt ?: 0); addProperty("memberDescribe", u["memberDescribe"]?.asString.orEmpty())
                    addProperty("job", u["job"]?.asString.orEmpty()); addProperty("videoUrl", "")
                }) } })
                addProperty("peopleNumberLimit", 5); addProperty("curPeopleNumber", members.size); addProperty("noticePeopleNumber", world.rows("users").count { it["gender"]?.asInt == 2 })
                addProperty("orderStatus", o?.get("orderStatus")?.asInt ?: 0); addProperty("selectExpireTime", o?.get("selectExpireTime")?.asLong ?: 0)
            }
        }
        r.on("call/inviteOrderSetting") { setting(me) }
        r.on("call/setInviteOrderSetting") { setting(me).apply { addProperty("inviteOrderAutoApply", int("inviteOrderAutoApply")); addProperty("inviteOrderIgnore", int("inviteOrderIgnore")) }; null }
        r.on("activity/getActivityContent") { world.find("activityContents", "busType", int("busType")) ?: fail(1, "活动不存在") }
        // B6: gift rankings from the gift log of the rankingType's time (1 today, 2 the last 7 days, else all); the first row is a header the app skips.
        r.on("ranking/giftEnergyListV3") { rank("targetId") }
        r.on("ranking/giftGiveRankingV3") { rank("memberId") }
        // B7: close friends (intimacy) and the best-friend sign-in rank with its daily wheel.
        r.on("privateChat/intimacyFriend") {
            page(world.rows("intimacy").filter { it["memberId"].asInt == me }.sortedByDescending { it["intimacyScore"].asFloat }).mapNotNull { row ->
                world.user(row["targetId"].asInt)?.let { u -> JsonObject().apply {
                    addProperty("memberId", u["id"].asInt); add("nickName", u["nickName"]); add("profilePicture", u["profilePicture"]); add("intimacyScore", row["intimacyScore"])
                    add("onlineStatus", u["onlineStatus"]); add("age", u["age"]); add("gender", u["gender"]); addProperty("familyFlag", 0); addProperty("lastOnlineTime", 0)
                } }
            }
        }
        r.on("game/friendSign/ranking") {
            val rows = world.rows("intimacy").filter { it["memberId"].asInt == me }.sortedByDescending { it["intimacyScore"].asFloat }
            val u = world.user(me)!!
            JsonObject().apply {
                add("nickName", u["nickName"]); add("profilePicture", u["profilePicture"]); addProperty("ranking", "未上榜"); addProperty("signNumber", "0")
                add("rankingList", JsonArray().apply { rows.forEachIndexed { i, row -> world.user(row["targetId"].asInt)?.let { f -> add(JsonObject().apply {
                    addProperty("memberId", f["id"].asInt); add("nickName", f["nickName"]); add("profilePicture", f["profilePicture"]); add("gender", f["gender"]); add("age", f["age"])
                    addProperty("signNumber", row["intimacyScore"].asInt.toString()); addProperty("appRankIdx", i + 1)
                }) } } })
            }
        }
        r.on("game/friendSign/rule") {
            JsonObject().apply {
                addProperty("ruleContent", "每天可抽奖一次，奖品直接发放到背包")
                addProperty("lotteryNumber", if (world.rows("friendSignLotteries").any { it["memberId"].asInt == me && it["day"].asString == today() }) 0 else 1)
                add("awardPoolList", world.list("friendSignAwards"))
            }
        }
        // One draw a day: the second is refused.
        r.on("game/friendSign/lottery") {
            if (world.rows("friendSignLotteries").any { it["memberId"].asInt == me && it["day"].asString == today() }) fail(1, "今日已抽奖")
            // The awards in turn, as the games' draws.
            val awards = world.rows("friendSignAwards")
            val award = awards[world.rows("friendSignLotteries").size % awards.size]
            world.add("friendSignLotteries", JsonObject().apply { addProperty("memberId", me); addProperty("day", today()); add("awardId", award["awardId"]); addProperty("time", System.currentTimeMillis()) })
            JsonObject().apply { add("awardId", award["awardId"]); add("awardMessage", award["awardMessage"]) }
        }
        // The draws since the timestamp, as the notice's lines.
        r.on("game/friendSign/awardNotice") {
            world.rows("friendSignLotteries").withIndex().filter { (it.value["time"]?.asLong ?: 0) > long("timestamp") }.map { (i, l) ->
                val award = world.find("friendSignAwards", "awardId", l["awardId"].asInt)
                JsonObject().apply { addProperty("recordId", i + 1); addProperty("content", "${world.user(l["memberId"].asInt)?.get("nickName")?.asString.orEmpty()}抽中${award?.get("awardContent")?.asString.orEmpty()}${award?.get("awardNumber")?.asString.orEmpty()}"); addProperty("showGender", 0) }
            }
        }
    }

    private fun Call.page(list: List<JsonObject>): List<JsonObject> {
        val size = int("pageSize", 20).coerceAtLeast(1)
        return list.drop((int("pageNo", 1).coerceAtLeast(1) - 1) * size).take(size)
    }

    private fun Call.friend(u: JsonObject) = JsonObject().apply {
        val id = u["id"].asInt
        addProperty("memberId", id)
        for (k in listOf("profilePicture", "nickName", "gender", "age", "job", "onlineStatus", "videoPrice", "memberDescribe", "realPersonStatus", "vipFlag", "nobleLevel", "memberLevel", "financeLevel")) u[k]?.let { add(k, it) }
        addProperty("position", u["city"]?.asString.orEmpty())
        addProperty("chatUpStatus", if (chattedUp(me, id)) 1 else 0)
        if (!has("vipFlag")) addProperty("vipFlag", 0)
    }

    private fun Call.searchInfo(u: JsonObject) = JsonObject().apply {
        val id = u["id"].asInt
        addProperty("id", id); addProperty("roomNo", u["roomNo"]?.asInt ?: 0); add("nickName", u["nickName"]); add("profilePicture", u["profilePicture"])
        addProperty("isFollowMember", if (world.follows(me, id)) 1 else 0); add("gender", u["gender"]); addProperty("onlineStatus", u["onlineStatus"]?.asInt ?: 0)
        addProperty("age", u["age"]?.asInt ?: 0); addProperty("position", u["city"]?.asString.orEmpty()); addProperty("vipFlag", u["vipFlag"]?.asInt ?: 0)
    }

    private fun Call.chattedUp(from: Int, to: Int) = world.rows("messages").any { it["fromId"]?.asInt == from && it["toId"]?.asInt == to && it["chatUp"]?.asInt == 1 }

    /**
     * The greeting (or a plain hello) goes to both sides' conversation and, as the server's IM
     * message on the caller's behalf, into the app's IM conversation with the user; each chat-up once.
     */
    private fun Call.chatUp(target: Int, greeting: JsonObject?) {
        if (world.user(target) == null) fail(1002, "用户不存在")
        if (chattedUp(me, target)) fail(20003, "已经搭讪过了")
        val text = greeting?.get("chatContent")?.asString?.takeIf { it.isNotEmpty() } ?: "你好，很高兴认识你~"
        val now = System.currentTimeMillis()
        world.add("messages", JsonObject().apply {
            addProperty("fromId", me); addProperty("toId", target); addProperty("content", text); addProperty("time", now); addProperty("chatUp", 1)
            greeting?.let { g -> listOf("imgUrl", "voiceUrl", "videoUrl").forEach { k -> g[k]?.asString?.takeIf { it.isNotEmpty() }?.let { addProperty(k, it) } } }
        })
        for ((a, b) in listOf(me to target, target to me)) {
            val c = world.rows("conversations").firstOrNull { it["memberId"].asInt == a && it["targetId"].asInt == b }
                ?: world.add("conversations", JsonObject().apply { addProperty("memberId", a); addProperty("targetId", b); addProperty("unread", 0) })
            c.addProperty("lastMessage", text); c.addProperty("time", now)
            if (a == target) c.addProperty("unread", (c["unread"]?.asInt ?: 0) + 1)
        }
        RongIMClient.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, target.toString(), Message.SentStatus.SENT, TextMessage.obtain(text), now, null)
    }

    private fun Call.openOrder(uid: Int) = world.rows("inviteOrders").lastOrNull { it["memberId"].asInt == uid && it["orderStatus"].asInt == 1 }

    private fun Call.setting(uid: Int): JsonObject = world.rows("inviteOrderSettings").firstOrNull { it["memberId"].asInt == uid }
        ?: world.add("inviteOrderSettings", JsonObject().apply { addProperty("memberId", uid); addProperty("inviteOrderAutoApply", 0); addProperty("inviteOrderIgnore", 0) })

    /** Totals of the gift log by who (memberId: sent, targetId: received), biggest first. */
    private fun Call.rank(who: String): JsonArray {
        val since = when (int("rankingType")) { 1 -> java.text.SimpleDateFormat("yyyyMMdd").parse(today())!!.time; 2 -> System.currentTimeMillis() - 7 * 86_400_000L; else -> 0L }
        val totals = world.rows("giftLogs").filter { (it["createTime"]?.asLong ?: 0) >= since }.groupBy { it[who].asInt }.mapValues { (_, v) -> v.sumOf { it["total"].asInt } }
        return JsonArray().apply {
            add(JsonArray().apply { listOf("memberId", "nickName", "profilePicture", "totalNumber", "followMember").forEach { add(it) } })
            page(totals.entries.sortedByDescending { it.value }.mapNotNull { (id, total) -> world.user(id)?.let { u -> JsonObject().apply { add("u", u); addProperty("t", total) } } }).forEach { e ->
                val u = e.getAsJsonObject("u")
                add(JsonArray().apply {
                    add(u["id"]); add(u["nickName"]); add(u["profilePicture"]); add(e["t"]); add(if (world.follows(me, u["id"].asInt)) 1 else 0)
                })
            }
        }
    }

    private fun today() = java.text.SimpleDateFormat("yyyyMMdd").format(java.util.Date())
}

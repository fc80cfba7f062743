// Part of the stand-in backend server (see StandInServer.kt): 1v1 video and voice calls (quick match,
// invite, answer, per-minute billing, close), call prices, the girl's call verification and her group
// invite. The other side of a call is a user of the world: the server answers for it and tells the app
// through the RongCloud stand-in, as the real server does (a "peerMessage" command with callInfo).
package standin.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.CommandMessage
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

object RoutesT1v1 : Routes.Part {
    /** The other side's answer comes this long after the invite (a user of the world taking the call). */
    private const val ANSWER_DELAY_MS = 800L
    private val timer = Executors.newSingleThreadScheduledExecutor { Thread(it, "standin-t1v1").apply { isDaemon = true } }

    override fun add(r: Routes) {
        // H1: a boy's quick match (matchType) picks an online girl who is free; a girl's (no
        // matchType) puts her in the match pool, once she has passed the real-person check.
        r.on("call/match") {
            val u = world.user(me)!!
            if (params.containsKey("matchType")) {
                val girl = world.rows("users").firstOrNull {
                    it["gender"]?.asInt == 2 && it["id"].asInt != me && it["onlineStatus"]?.asInt == 1 && call(it["id"].asInt) == null
                } ?: fail(13001, "暂时没有匹配到，请稍后再试")
                world.memberView(girl, me)
            } else {
                if (u["realPersonStatus"]?.asInt != 1) fail(13003, "请先完成真人认证")
                u.addProperty("t1v1Matching", 1)
                // an online boy of the world who is free is matched with her a moment later
                val girl = me
                timer.schedule(Runnable {
                    synchronized(world) {
                        if (world.user(girl)!!["t1v1Matching"] == null || call(girl) != null) return@Runnable
                        val boy = world.rows("users").firstOrNull { it["gender"]?.asInt == 1 && it["onlineStatus"]?.asInt == 1 && call(it["id"].asInt) == null } ?: return@Runnable
                        val c = newCall(boy["id"].asInt, girl, 2, 1)
                        push(boy["id"].asInt, info(c, girl))
                    }
                }, ANSWER_DELAY_MS, TimeUnit.MILLISECONDS)
                null
            }
        }
        r.on("call/cancelMatch") { world.user(me)!!.remove("t1v1Matching"); null }
        // H2: the payer (the boy of the two) needs one minute of the girl's price; a girl of the world
        // then answers: online ones take the call, the others refuse it.
        r.on("call/invite") {
            val other = world.user(int("memberId")) ?: fail(1, "用户不存在")
            if (call(me) != null || call(other["id"].asInt) != null) fail(13006, "对方正在通话中")
            val callType = int("callType", 2)
            val c = newCall(me, other["id"].asInt, callType, int("inviteSource"))
            if (world.balance(c["payerId"].asInt)["balance"].asInt < c["price"].asInt) {
                world.remove("t1v1Calls") { it === c }
                fail(4005, "余额不足，请先充值")
            }
            val receiver = other["id"].asInt
            timer.schedule(Runnable {
                synchronized(world) {
                    if (call(receiver)?.get("callId")?.asInt != c["callId"].asInt || c["callStatus"].asInt != 1) return@Runnable
                    if (other["onlineStatus"]?.asInt == 1) c.addProperty("callStatus", 2) else world.remove("t1v1Calls") { it === c }
                    push(receiver, if (other["onlineStatus"]?.asInt == 1) info(c, c["senderId"].asInt) else JsonObject().apply { addProperty("callStatus", 0) })
                }
            }, ANSWER_DELAY_MS, TimeUnit.MILLISECONDS)
            info(c, me)
        }
        r.on("call/cancelInvite") { world.remove("t1v1Calls") { it["senderId"].asInt == me && it["callStatus"].asInt == 1 }; null }
        // The sender starts a taken call: the first minute is charged at once.
        r.on("call/start") {
            val c = call(me)?.takeIf { it["callStatus"].asInt >= 2 } ?: fail(13002, "通话已结束")
            begin(c); info(c, me)
        }
        // H3: the invited side (the app's user) takes or refuses the call of a user of the world.
        r.on("call/acceptInvite") {
            val c = call(me)?.takeIf { it["receiverId"].asInt == me && it["callStatus"].asInt == 1 } ?: fail(13002, "邀请已过期")
            if (world.balance(c["payerId"].asInt)["balance"].asInt < c["price"].asInt) fail(4005, "对方余额不足")
            begin(c); info(c, me)
        }
        r.on("call/refuseInvite") { world.remove("t1v1Calls") { it["receiverId"].asInt == me && it["callStatus"].asInt == 1 }; null }
        r.on("call/refuseFakeInvite") { null }
        // Billing: each minute begun costs the price (at the start, at each heartbeat and at the end).
        r.on("call/close") {
            call(me)?.let { c ->
                if (c["callStatus"].asInt == 3) {
                    bill(c)
                    world.add("t1v1MatchLog", JsonObject().apply {
                        addProperty("id", world.nextId("t1v1MatchLog")); addProperty("ownerId", c["senderId"].asInt)
                        val o = world.user(c["receiverId"].asInt)!!
                        addProperty("memberId", o["id"].asInt); add("nickName", o["nickName"]); add("profilePicture", o["profilePicture"])
                        addProperty("age", o["age"]?.asInt ?: 0); addProperty("gender", o["gender"]?.asInt ?: 0)
                        addProperty("callStartTime", c["callStartTime"].asLong); addProperty("talkTime", System.currentTimeMillis() - c["callStartTime"].asLong)
                        addProperty("callType", c["callType"].asInt)
                    })
                    world.income("callIncomes", earner(c), JsonObject().apply {
                        addProperty("type", c["callType"].asInt); addProperty("talkTime", System.currentTimeMillis() - c["callStartTime"].asLong); addProperty("income", c["chargedAmount"]?.asInt ?: 0)
                    })
                }
                world.remove("t1v1Calls") { it === c }
            }
            null
        }
        r.on("call/reportTime") { null }
        // The app's heartbeat (OnlineHeartbeatHelper) polls the call: an invite waiting for the user, a
        // running call's minutes (billed here as they begin) and time left.
        r.on("member/reportActive") {
            val c = call(me)
            if (c != null && c["callStatus"].asInt == 3) bill(c)
            JsonObject().apply {
                c?.let { add("callHeartInfo", info(it, me)) }
                addProperty("isCalling", if (c?.get("callStatus")?.asInt == 3) 1 else 0)
            }
        }
        r.on("privateChat/callSendMsg") { null }
        r.on("call/girlInviteRemind") { world.data.getAsJsonObject("t1v1FakeInvite") ?: JsonObject().apply { addProperty("inviteRemind", 0) } }
        r.on("call/matchLog") { world.rows("t1v1MatchLog").filter { it["ownerId"].asInt == me }.reversed().let { val size = int("pageSize", 20).coerceAtLeast(1); it.drop((int("pageNo", 1).coerceAtLeast(1) - 1) * size).take(size) } }
        r.on("call/boyMatchData") {
            // The lowest prices of the girls online, whom a match may reach.
            val girls = world.rows("users").filter { it["gender"]?.asInt == 2 && it["onlineStatus"]?.asInt == 1 }
            JsonObject().apply {
                addProperty("onlineNumber", girls.size)
                addProperty("videoPrice", girls.minOfOrNull { it["videoPrice"]?.asInt ?: 0 } ?: 0); addProperty("voicePrice", girls.minOfOrNull { it["voicePrice"]?.asInt ?: 0 } ?: 0)
            }
        }
        r.on("call/girlMatchData") {
            JsonObject().apply {
                addProperty("boyOnlineNumber", world.rows("users").count { it["gender"]?.asInt == 1 && it["onlineStatus"]?.asInt == 1 })
                // the calls going on now, and the user's calls begun today and with how many
                val today = callLog().filter { java.text.SimpleDateFormat("yyyyMMdd").run { format(java.util.Date(it["callStartTime"].asLong)) == format(java.util.Date()) } }
                addProperty("chatNumber", world.rows("t1v1Calls").count { it["callStatus"].asInt == 3 }); addProperty("todayCallNumber", today.size)
                addProperty("todayCallPeopleNumber", today.map { if (it["ownerId"].asInt == me) it["memberId"].asInt else it["ownerId"].asInt }.distinct().size)
            }
        }
        r.on("call/onlineBoyList") {
            world.rows("users").filter { it["gender"]?.asInt == 1 && it["id"].asInt != me }.map { JsonObject().apply { add("profilePicture", it["profilePicture"]) } }
        }
        // H5: the girl's price, one of the steps, in the names of both clients' beans.
        r.on("call/getVideoPriceRange", "call/getVideoPeRangeV2") {
            val steps = world.list("videoPriceSteps")
            val price = world.user(me)!!["videoPrice"]?.asInt ?: steps.first().asInt
            // the video call time of this week and the last (weeks from Monday), from the call rows
            val week = java.util.Calendar.getInstance().apply {
                firstDayOfWeek = java.util.Calendar.MONDAY; set(java.util.Calendar.DAY_OF_WEEK, java.util.Calendar.MONDAY)
                for (f in listOf(java.util.Calendar.HOUR_OF_DAY, java.util.Calendar.MINUTE, java.util.Calendar.SECOND, java.util.Calendar.MILLISECOND)) set(f, 0)
            }.timeInMillis
            fun time(from: Long) = callLog().filter { it["callType"]?.asInt != 1 && it["callStartTime"].asLong in from until from + 7 * 86_400_000L }.sumOf { it["talkTime"].asLong }
            JsonObject().apply {
                addProperty("lastWeekVideoCallTime", time(week - 7 * 86_400_000L)); addProperty("thisWeekVideoCallTime", time(week))
                addProperty("minConfigVideoPrice", steps.first().asInt); addProperty("maxConfigVideoPrice", steps.last().asInt)
                addProperty("currentVideoPrice", price); addProperty("nowVideoPe", price)
                add("callPriceList", steps); add("videoPeList", steps)
                addProperty("priceInstructions", "通话时长越长，可设置的价格越高"); addProperty("peInstructions", "通话时长越长，可设置的价格越高")
            }
        }
        r.on("call/setVideoPe", "call/configVideoPrice") {
            val price = int("videoPe", int("videoPrice", -1))
            if (world.list("videoPriceSteps").none { it.asInt == price }) fail(1, "价格不在可选档位内")
            world.user(me)!!.addProperty("videoPrice", price); null
        }
        // H6: the checklist reads the user's flags.
        r.on("call/verifyInfo") {
            val u = world.user(me)!!
            // real name: member/identityVerify (RoutesProfile) sets realNameStatus
            val real = if ((u["realNameStatus"]?.asInt ?: 0) > 0) 1 else 0
            val photo = u["photoStatus"]?.asInt ?: 0
            val video = u["videoStatus"]?.asInt ?: 0
            JsonObject().apply {
                addProperty("verifyFlag", if (real == 1 && photo == 2 && video == 2) 1 else 0)
                addProperty("realNameFlag", real); addProperty("photoStatus", photo); addProperty("videoStatus", video)
                addProperty("showFamilyInvite", 0); addProperty("verifyNumber", u["verifyNumber"]?.asInt ?: world.data["verifyNumber"].asInt)
            }
        }
        // H7: a girl may send a group invite at most once a minute.
        r.on("call/quickInviteCondition") {
            JsonObject().apply { addProperty("quickInviteFlag", if (world.user(me)!!["gender"]?.asInt == 2) 1 else 0); addProperty("nicePageFlag", 0) }
        }
        r.on("call/quickInvite") {
            val u = world.user(me)!!
            if (u["gender"]?.asInt != 2) fail(1, "仅女用户可发起")
            val now = System.currentTimeMillis()
            if (now - (u["t1v1GroupInviteTime"]?.asLong ?: 0) < 60_000) fail(1, "邀请太频繁，请稍后再试")
            u.addProperty("t1v1GroupInviteTime", now)
            null
        }
    }

    /** The ended calls the user was a side of (the match log's rows: ownerId the caller, memberId the other). */
    private fun Call.callLog() = world.rows("t1v1MatchLog").filter { it["ownerId"].asInt == me || it["memberId"].asInt == me }

    private fun Call.call(uid: Int) = world.rows("t1v1Calls").firstOrNull { it["senderId"].asInt == uid || it["receiverId"].asInt == uid }

    private fun Call.newCall(from: Int, to: Int, callType: Int, source: Int) = JsonObject().also { newCallIn(world, it, from, to, callType, source) }

    /** A call of [from] to [to] waiting for its answer (tests: a user of the world calls the app's user). */
    fun newCallIn(w: World, c: JsonObject, from: Int, to: Int, callType: Int, source: Int) {
        val sender = w.user(from)!!; val receiver = w.user(to)!!
        val girl = if (receiver["gender"]?.asInt == 2) receiver else sender
        c.addProperty("callId", w.nextId("t1v1Calls", "callId")); c.addProperty("callStatus", 1)
        c.addProperty("senderId", from); c.addProperty("receiverId", to); c.addProperty("callType", callType); c.addProperty("callSource", source)
        c.addProperty("roomNo", (receiver["roomNo"]?.asInt ?: 0).takeIf { it > 0 } ?: to)
        c.addProperty("payerId", if (girl === receiver) from else to)
        c.addProperty("price", girl[if (callType == 1) "voicePrice" else "videoPrice"]?.asInt ?: w.data["defaultCallPrice"].asInt)
        w.add("t1v1Calls", c)
    }

    /** The call goes live: the first minute is charged now. */
    private fun Call.begin(c: JsonObject) {
        c.addProperty("callStatus", 3); c.addProperty("callStartTime", System.currentTimeMillis()); bill(c)
    }

    /** Charges the minutes begun since the start that are not charged yet. */
    private fun Call.bill(c: JsonObject) {
        val due = ((System.currentTimeMillis() - c["callStartTime"].asLong) / 60_000).toInt() + 1
        charge(c, due - (c["chargedMinutes"]?.asInt ?: 0))
        c.addProperty("chargedMinutes", due)
    }

    /** The minutes' price goes from the payer to the other side's income (kept on the call for its income row). */
    private fun Call.charge(c: JsonObject, minutes: Int) {
        if (minutes <= 0) return
        val cost = minOf(world.balance(c["payerId"].asInt)["balance"].asInt, minutes * c["price"].asInt)
        world.pay(c["payerId"].asInt, earner(c), cost, if (c["callType"].asInt == 1) "语音通话" else "视频通话")
        c.addProperty("chargedAmount", (c["chargedAmount"]?.asInt ?: 0) + cost)
    }

    private fun earner(c: JsonObject) = if (c["payerId"].asInt == c["senderId"].asInt) c["receiverId"].asInt else c["senderId"].asInt

    private fun Call.info(c: JsonObject, viewer: Int) = infoIn(world, c, viewer)

    /** The call as T1v1StatusInfo shows it to one side: memberId is the other side. */
    private fun infoIn(w: World, c: JsonObject, viewer: Int) = JsonObject().apply {
        val otherId = if (c["senderId"].asInt == viewer) c["receiverId"].asInt else c["senderId"].asInt
        val other = w.user(otherId)!!
        for (k in listOf("callStatus", "callSource", "callId", "callType", "roomNo", "callStartTime")) c[k]?.let { add(k, it) }
        addProperty("memberId", otherId); add("nickName", other["nickName"]); add("profilePicture", other["profilePicture"])
        addProperty("callPrice", "${c["price"].asInt}甜豆/分钟"); addProperty("deductionMemberId", c["payerId"].asInt)
        val left = w.balance(c["payerId"].asInt)["balance"].asInt / maxOf(1, c["price"].asInt)
        addProperty("timeLeft", left * 60_000L); addProperty("balanceStatus", if (left >= 1) 0 else if (c["payerId"].asInt == viewer) 1 else 2)
        if (c["callStatus"].asInt == 3) addProperty("callTime", System.currentTimeMillis() - c["callStartTime"].asLong)
    }

    /** A call signal from user [from] to the app: the "peerMessage" command the app's IM helper reads. */
    private fun push(from: Int, callInfo: JsonObject) {
        val text = JsonObject().apply {
            addProperty("method", "peerMessage"); add("data", JsonObject().apply { add("callInfo", callInfo) })
        }.toString()
        val cmd = CommandMessage(JsonObject().apply { addProperty("name", "peerMessage"); addProperty("data", text) }.toString().toByteArray())
        RongIMClient.receive(Message.obtain(from.toString(), Conversation.ConversationType.PRIVATE, cmd))
    }
}

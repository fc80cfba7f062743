// Part of the stand-in backend server (see StandInServer.kt): live rooms (jobs F1..F12). Rooms are the
// world's "rooms" rows {roomNo, memberId (the host), roomName, roomImageUrl, status (1 live), peopleNumber};
// roomId is the roomNo. Who is in a room is kept in "roomMembers" {roomNo, memberId}; sent gifts lower the
// sender's balance and go to "giftLogs" (the live end's income and the home ranks read it), as the chat
// part's gifts do.
package standin.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage

object RoutesLive : Routes.Part {

    private fun Call.room(roomNo: Int = int("roomNo")): JsonObject =
        world.find("rooms", "roomNo", roomNo) ?: fail(6001, "直播已结束")

    /** A room as the app's LiveItemBean / RespLiveItemBean reads it (the Following feed's live strip too). */
    fun Call.item(r: JsonObject): JsonObject {
        val no = r["roomNo"].asString.toInt()
        val host = world.user(r["memberId"].asInt)
        return JsonObject().apply {
            addProperty("roomId", no); addProperty("roomNo", no); addProperty("roomOwnerId", r["memberId"].asInt)
            addProperty("status", r["status"]?.asInt ?: 0); addProperty("videoType", 1); addProperty("roomType", r["roomType"]?.asInt ?: 1)
            add("roomName", r["roomName"]); add("roomImageUrl", r["roomImageUrl"])
            host?.let { add("roomOwnerNickName", it["nickName"]); add("roomOwnerProfilePicture", it["profilePicture"]) }
            addProperty("peopleNumber", world.rows("roomMembers").count { it["roomNo"].asInt == no })
            addProperty("isFollowMember", if (world.follows(me, r["memberId"].asInt)) 1 else 0)
            // identity: 2 the host, 1 a room manager ("roomManagers" {roomNo, memberId}), 0 a viewer (the app's LiveIdentity).
            addProperty("identity", if (r["memberId"].asInt == me) 2 else if (world.rows("roomManagers").any { it["roomNo"].asInt == no && it["memberId"].asInt == me }) 1 else 0); addProperty("imEnable", 1)
            addProperty("barragePrice", world.data["barragePrice"].asInt)
        }
    }

    /** A message the server sends on room no's channel: the plain {method, data} that the room's IM parser reads. */
    private fun channel(no: Int, method: String, data: JsonObject) = RongIMClient.receive(Message.obtain(no.toString(), Conversation.ConversationType.CHATROOM,
        TextMessage.obtain(JsonObject().apply { addProperty("method", method); add("data", data) }.toString())))

    override fun add(r: Routes) {
        // F1: enter, read, stay in and leave a room; the end screen's similar rooms.
        r.on("room/join") {
            val room = room()
            if (room["status"]?.asInt != 1) fail(6001, "直播已结束")
            val no = room["roomNo"].asString.toInt()
            world.remove("roomMembers") { it["memberId"].asInt == me }
            world.add("roomMembers", JsonObject().apply { addProperty("roomNo", no); addProperty("memberId", me) })
            JsonObject().apply { addProperty("identity", if (room["memberId"].asInt == me) 1 else 0); add("msgInfo", JsonArray()) }
        }
        r.on("room/detail") { item(room()) }
        r.on("room/exit") { world.remove("roomMembers") { it["memberId"].asInt == me }; null }
        r.on("room/heartbeat", "room/hostLeave", "room/hostComeback") { room(); null }
        r.on("room/relativeRooms") { world.rows("rooms").filter { it["status"]?.asInt == 1 && it["roomNo"].asString != str("roomNo") }.map { item(it) } }
        r.on("room/roomUserListV2", "room/roomMemberViewers") {
            val no = int("roomNo"); val size = int("pageSize", 20).coerceAtLeast(1)
            val all = world.rows("roomMembers").filter { it["roomNo"].asInt == no }
            val content = all.drop((int("pageNo", 1).coerceAtLeast(1) - 1) * size).take(size).mapNotNull { m ->
                world.user(m["memberId"].asInt)?.let { u ->
                    JsonObject().apply { addProperty("id", u["id"].asInt); add("nickName", u["nickName"]); add("profilePicture", u["profilePicture"]); addProperty("gender", u["gender"]?.asInt ?: 0) }
                }
            }
            JsonObject().apply { addProperty("totalElements", all.size); add("content", JsonArray().apply { content.forEach { add(it) } }) }
        }
        // F2: the host's prepare screen, going live and stopping.
        r.on("room/createRoomCondition") {
            JsonObject().apply {
                addProperty("zegoCaptureHeight", 1280); addProperty("zegoCaptureWidth", 720); addProperty("zegoBitrate", 1500); addProperty("zegoFps", 25)
                addProperty("vipGuideFlag", 0); addProperty("privilegeUsingFlag", 0); addProperty("videoProvider", 1); addProperty("voiceRoomFlag", 0); addProperty("unlockVoiceRoomPrice", 0)
            }
        }
        r.on("room/labelList") { JsonArray() }
        r.on("room/create") {
            val u = world.user(me)!!
            // The app sends the user's room number; one with none (0) opens a room under their id.
            val no = (str("roomNo")?.toIntOrNull() ?: u["roomNo"]?.asInt)?.takeIf { it > 0 } ?: me
            val room = world.find("rooms", "roomNo", no) ?: world.add("rooms", JsonObject().apply { addProperty("roomNo", no.toString()); addProperty("memberId", me) })
            room.addProperty("status", 1); room.addProperty("roomName", str("roomTitle") ?: ""); room.addProperty("roomImageUrl", str("roomImageUrl") ?: "")
            room.addProperty("roomType", if (str("roomType") == "1") 2 else 1)
            room.addProperty("startTime", System.currentTimeMillis())
            null
        }
        r.on("room/stop", "room/autoStop") {
            val room = room()
            if (room["memberId"].asInt != me) fail(1, "不是你的直播间")
            room.addProperty("status", 0)
            val no = room["roomNo"].asString.toInt()
            val watched = world.rows("roomMembers").count { it["roomNo"].asInt == no && it["memberId"].asInt != me }
            world.remove("roomMembers") { it["roomNo"].asInt == no }
            val income = world.rows("giftLogs").filter { it["targetId"]?.asInt == me && (it["roomNo"]?.asInt ?: -1) == no }.sumOf { it["total"].asInt }
            val secs = (System.currentTimeMillis() - (room["startTime"]?.asLong ?: System.currentTimeMillis())) / 1000
            val u = world.user(me)!!
            JsonObject().apply {
                addProperty("duration", String.format("%02d:%02d:%02d", secs / 3600, secs / 60 % 60, secs % 60))
                addProperty("income", income.toFloat()); addProperty("incFollowNum", 0); addProperty("propelNumber", watched)
                add("nickName", u["nickName"]); add("profilePicture", u["profilePicture"]); add("roomName", room["roomName"]); add("roomImage", room["roomImageUrl"])
            }
        }
        // F6: a room's PK, from the world's "pks" rows {pkId, roomNo, pkRoomNo, pkStartTime, pkEndTime, punishEndTime}:
        // the other side's room and host, the two rooms' gifts since its start; a room in none (or past its punishment) is closed (3).
        r.on("live/pk/info") {
            val no = int("roomNo")
            val pk = world.rows("pks").lastOrNull { (it["roomNo"].asInt == no || it["pkRoomNo"].asInt == no) && it["punishEndTime"].asLong > System.currentTimeMillis() }
                ?: return@on JsonObject().apply { addProperty("pkStatus", 3) }
            val other = room(pk[if (pk["roomNo"].asInt == no) "pkRoomNo" else "roomNo"].asInt)
            val otherNo = other["roomNo"].asString.toInt()
            val host = world.user(other["memberId"].asInt)!!
            fun income(room: Int) = world.rows("giftLogs").filter { it["roomNo"]?.asInt == room && it["createTime"].asLong >= pk["pkStartTime"].asLong }.sumOf { it["total"].asInt }.toFloat()
            JsonObject().apply {
                addProperty("pkId", pk["pkId"].asInt); addProperty("pkStatus", 2); addProperty("roomId", otherNo); addProperty("roomNo", otherNo)
                addProperty("memberId", host["id"].asInt); add("nickName", host["nickName"]); add("profilePicture", host["profilePicture"])
                add("pkStartTime", pk["pkStartTime"]); add("pkEndTime", pk["pkEndTime"]); add("punishEndTime", pk["punishEndTime"])
                addProperty("pkIncome", income(no)); addProperty("totalPkIncome", income(no) + income(otherNo))
            }
        }
        // F3: a gift to the host of the room; the balance goes down (4005 without enough).
        r.on("gift/give") {
            val room = room()
            val gift = world.find("gifts", "id", int("giftId")) ?: fail(1001, "礼物不存在")
            val amount = int("amount", 1).coerceAtLeast(1)
            val total = gift["giftPrice"].asInt * amount
            val b = world.balance(me)
            if (b["balance"].asInt < total) fail(4005, "余额不足，请先充值")
            world.pay(me, room["memberId"].asInt, total, "送礼物")
            world.add("giftLogs", JsonObject().apply {
                addProperty("memberId", me); addProperty("targetId", room["memberId"].asInt); addProperty("total", total); addProperty("createTime", System.currentTimeMillis())
                addProperty("roomNo", room["roomNo"].asString.toInt()); addProperty("giftId", gift["id"].asInt); addProperty("amount", amount)
            })
            JsonObject().apply { addProperty("memberId", room["memberId"].asInt); addProperty("goldBeanNum", b["balance"].asInt); addProperty("diamondNum", b["balance"].asInt) }
        }
        r.on("gift/fansGiftList") { JsonArray() }
        // F9: the host or a room manager mutes or kicks out a member: kept in "roomMutes" / "roomKickOuts"
        // {roomNo, memberId} (a kicked member leaves the room), and told to the room on its channel.
        r.on("room/mute", "room/kickOutRoom") {
            val room = room(); val no = room["roomNo"].asString.toInt()
            val who = world.user(int("memberId")) ?: fail(1002, "用户不存在")
            if (room["memberId"].asInt != me && world.rows("roomManagers").none { it["roomNo"].asInt == no && it["memberId"].asInt == me }) fail(1, "没有权限")
            val kick = path == "room/kickOutRoom"
            world.add(if (kick) "roomKickOuts" else "roomMutes", JsonObject().apply { addProperty("roomNo", no); add("memberId", who["id"]) })
            if (kick) world.remove("roomMembers") { it["roomNo"].asInt == no && it["memberId"].asInt == who["id"].asInt }
            val user = JsonObject().apply { add("id", who["id"]); add("nickName", who["nickName"]) }
            channel(no, if (kick) "kickOutRoom" else "shutup", JsonObject().apply { add("user", user); addProperty("content", if (kick) "你已被踢出直播间" else "你已被禁言") })
            null
        }
        // F10: a private room from a chat's room link: free for its host, for who paid and when it has no fee
        // ("privateFee"); paying moves the fee to the host ("privatePaid" {roomNo, memberId}; 4005 without enough).
        r.on("room/checkJoinPrivate") {
            val room = room(); val fee = room["privateFee"]?.asInt ?: 0
            val free = fee == 0 || room["memberId"].asInt == me || world.rows("privatePaid").any { it["roomNo"].asString == room["roomNo"].asString && it["memberId"].asInt == me }
            JsonObject().apply { addProperty("joinPrivateRoomFlag", if (free) 1 else 0); addProperty("fee", fee) }
        }
        r.on("room/joinPrivatePurchase") {
            val room = room(); val fee = room["privateFee"]?.asInt ?: 0
            if (world.balance(me)["balance"].asInt < fee) fail(4005, "余额不足，请先充值")
            world.pay(me, room["memberId"].asInt, fee, "进入私密直播间")
            world.add("privatePaid", JsonObject().apply { add("roomNo", room["roomNo"]); addProperty("memberId", me) })
            null
        }
        // F4: a barrage costs the world's barragePrice (4005 without enough); the quick messages.
        r.on("room/sendBarrage") {
            val room = room()
            val price = world.data["barragePrice"].asInt
            val b = world.balance(me)
            if (b["balance"].asInt < price) fail(4005, "余额不足，请先充值")
            world.pay(me, room["memberId"].asInt, price, "弹幕")
            JsonObject().apply { addProperty("diamondNum", b["balance"].asInt) }
        }
        r.on("common/quickMessageList") { world.list("quickMessages") }
        // F4: the user's fans-club brands ("fansBrands" {memberId, ownerId, fcUuid, fbUuid, fbName, fbLevel, ...}),
        // the one of this room's host first
        r.on("fans/brandList") {
            val host = room()["memberId"].asInt
            val mine = if (int("pageNo", 1) > 1) emptyList() else world.rows("fansBrands").filter { it["memberId"].asInt == me }.map { b ->
                b.deepCopy().apply {
                    addProperty("fbStatus", 1)
                    world.user(b["ownerId"].asInt)?.let { add("nickName", it["nickName"]); add("profilePicture", it["profilePicture"]) }
                    addProperty("roomNo", world.find("rooms", "memberId", b["ownerId"].asInt)?.get("roomNo")?.asInt ?: 0)
                }
            }
            JsonObject().apply {
                mine.firstOrNull { it["ownerId"].asInt == host }?.let { add("fansBrandDto", it) }
                add("brandDtos", JsonArray().apply { mine.filter { it["ownerId"].asInt != host }.forEach { add(it) } })
            }
        }
    }
}

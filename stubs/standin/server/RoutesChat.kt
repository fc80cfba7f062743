// Part of the stand-in backend server (see StandInServer.kt): chat (the messages tab, private chat and
// its paid letters, truth words, aliases, gifts and the backpack in chat, system messages, the chat square).
package standin.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage

object RoutesChat : Routes.Part {
    override fun add(r: Routes) {
        // The IM token: the RongCloud stand-in takes it as the user's id. As the IM server would on
        // connecting, the user's letters of the world (conversations) reach the app's IM, once each
        // (the row is marked delivered; a world reset to its seed delivers them again).
        r.on("member/getRongCloudToken") {
            world.rows("conversations").filter { it["memberId"].asInt == me && !it.has("delivered") }.forEach { c ->
                c.addProperty("delivered", true)
                RongIMClient.receive(Message.obtain(c["targetId"].asString, Conversation.ConversationType.PRIVATE,
                    TextMessage.obtain(c["lastMessage"]?.asString.orEmpty())).apply { c["time"]?.asLong?.let { sentTime = it } })
            }
            // A real RongCloud token is issued by RongCloud's server API; here the user id as text
            // takes its place.
            JsonObject().apply { addProperty("rongCloudToken2", me.toString()) }
        }
        r.on("api-msg/serverSend") { null }
        // E1: the members of my conversations (comma-joined ids), friends (I follow them) and strangers.
        r.on("privateChat/privateLetterList") {
            val ids = str("memberIds").orEmpty().split(',').mapNotNull { it.trim().toIntOrNull() }
            val people = ids.mapNotNull { world.user(it) }.map { person(it) }
            JsonObject().apply {
                add("friendList", JsonArray().apply { people.filter { world.follows(me, it["memberId"].asInt) }.forEach { add(it) } })
                add("strangeList", JsonArray().apply { people.filter { !world.follows(me, it["memberId"].asInt) }.forEach { add(it) } })
            }
        }
        r.on("member/quickMemberDetail") {
            val u = world.user(int("memberId")) ?: fail(1002, "用户不存在")
            JsonObject().apply { addProperty("memberId", u["id"].asInt); add("nickName", alias(u)); add("profilePicture", u["profilePicture"]); addProperty("realPersonStatus", u["realPersonStatus"]?.asInt ?: 0) }
        }
        // E2: the chat's other member: intimacy and whether letters can be sent.
        r.on("privateChat/privateDeatil") {
            val u = world.user(int("chatMemberId")) ?: fail(1002, "用户不存在")
            JsonObject().apply {
                addProperty("memberId", u["id"].asInt); add("nickName", alias(u)); add("profilePicture", u["profilePicture"])
                addProperty("intimacy", world.rows("messages").count { it["fromId"]?.asInt == me && it["toId"]?.asInt == u["id"].asInt })
                addProperty("showIntimacy", 0); addProperty("isCustomerService", 0); addProperty("canSendType", 1)
                add("expLevelList", JsonArray()); addProperty("levelDescribe", ""); add("gift", world.list("gifts").firstOrNull() ?: JsonObject())
            }
        }
        r.on("privateChat/privateCheckBalance") { price(int("chatMemberId")).let { if (it > balance()) fail(4005, "余额不足") }; null }
        // A letter (privateType 0 text, 1 image, 2 voice, 3 video) is charged to the receiver's income
        // (its day's row of "chatIncomes") and kept as a "messages" row (the chat info's intimacy counts
        // them); the server sends no IM message.
        r.on("privateChat/privateDeduction") {
            val to = int("chatMemberId")
            if (world.user(to) == null) fail(1002, "用户不存在")
            val price = price(to)
            charge(to, price, "私信")
            if (price > 0) (world.rows("chatIncomes").firstOrNull { it["memberId"].asInt == to && it["day"].asString == today() }
                ?: world.income("chatIncomes", to, JsonObject().apply { addProperty("messageNum", 0); addProperty("income", 0) })).apply {
                addProperty("messageNum", this["messageNum"].asInt + 1); addProperty("income", this["income"].asInt + price)
            }
            letter(to, str("content").orEmpty(), int("privateType"))
            null
        }
        r.on("privateChat/aliasNameSet") {
            val other = int("otherMemberId")
            val name = str("aliasName")?.trim().orEmpty()
            if (name.isEmpty()) fail(1001, "备注名不能为空")
            world.remove("aliases") { it["memberId"].asInt == me && it["otherMemberId"].asInt == other }
            world.add("aliases", JsonObject().apply { addProperty("memberId", me); addProperty("otherMemberId", other); addProperty("aliasName", name) })
            null
        }
        // The truth-words game: a question from the templates, charged when sent.
        r.on("trueWords/getTrueWordsTemplate") { world.list("truthTemplates").let { it[(world.rows("messages").size) % it.size()] } }
        r.on("trueWords/sendTrueWords") {
            val t = world.find("truthTemplates", "id", int("msgId")) ?: fail(1001, "题目不存在")
            charge(int("memberId"), world.data["truthWordsPrice"].asInt, "真心话")
            letter(int("memberId"), "[真心话]" + t["trueWordsContent"].asString, 4)
            null
        }
        // E3: gifts and the backpack (memberBag rows {memberId, giftId, count}).
        r.on("gift/list") { world.list("gifts") }
        r.on("gift/chatSendGift") {
            val gift = world.find("gifts", "id", int("giftId")) ?: fail(1001, "礼物不存在")
            val amount = int("amount", 1).coerceAtLeast(1)
            charge(int("memberId"), gift["giftPrice"].asInt * amount, "送礼物")
            giftLog(int("memberId"), gift, amount)
            giveBean(int("memberId"))
        }
        r.on("memberBag/bagDetail") {
            world.rows("memberBag").filter { it["memberId"].asInt == me && it["count"].asInt > 0 }.mapNotNull { b ->
                world.find("gifts", "id", b["giftId"].asInt)?.deepCopy()?.apply { addProperty("count", b["count"].asInt) }
            }
        }
        r.on("memberBag/sendGift") {
            val bag = world.rows("memberBag").firstOrNull { it["memberId"].asInt == me && it["giftId"].asInt == int("giftId") }
            val amount = int("amount", 1).coerceAtLeast(1)
            if (bag == null || bag["count"].asInt < amount) fail(4006, "背包礼物不足")
            bag.addProperty("count", bag["count"].asInt - amount)
            world.pay(null, int("receiveMemberId"), giftLog(int("receiveMemberId"), world.find("gifts", "id", int("giftId"))!!, amount)["total"].asInt, "收礼物")
            giveBean(int("receiveMemberId"))
        }
        // E4: system messages, newest first, paged; the tab shows the newest.
        r.on("system/message/lastMessage") {
            world.rows("systemMessages").maxByOrNull { it["releaseTime"].asLong }?.let { m ->
                JsonObject().apply { add("msgContent", m["msgContent"]); add("releaseTime", m["releaseTime"]); addProperty("isRead", 0) }
            }
        }
        r.on("system/message/list") {
            val size = int("pageSize", 20).coerceAtLeast(1)
            val all = world.rows("systemMessages").sortedByDescending { it["releaseTime"].asLong }
            JsonObject().apply { add("content", JsonArray().apply { all.drop((int("pageNo", 1).coerceAtLeast(1) - 1) * size).take(size).forEach { add(it) } }) }
        }
        // E5: the chat square: its room, its members (of a gender), a search by name or id.
        r.on("chatSquare/join") { JsonObject().apply { addProperty("chatRoomNo", "square1") } }
        r.on("chatSquare/memberList") {
            val word = str("content")?.trim().orEmpty()
            squarePage(world.rows("users").filter { it["id"].asInt != me && (int("gender") == 0 || it["gender"]?.asInt == int("gender")) && (word.isEmpty() || matches(it, word)) })
        }
        r.on("chatSquare/search") {
            val word = str("content")?.trim().orEmpty()
            squarePage(if (word.isEmpty()) emptyList() else world.rows("users").filter { it["id"].asInt != me && matches(it, word) })
        }

        // E6: families (the seed's "families"); joining sets the user's familyInfo, so memberDetail shows it.
        r.on("family/homeRecommendList") { world.rows("families").map { family(it) } }
        r.on("family/detail") { family(world.find("families", "familyId", int("familyId")) ?: fail(1001, "家族不存在")) }
        r.on("family/apply") {
            val f = world.find("families", "familyId", int("familyId")) ?: fail(1001, "家族不存在")
            f.addProperty("familyPeopleNumber", (f["familyPeopleNumber"]?.asInt ?: 0) + 1)
            world.user(me)!!.add("familyInfo", family(f))
            JsonObject().apply { addProperty("applyStatus", 1) }
        }
        r.on("family/sendGroupMsg") {
            val f = world.find("families", "familyId", int("familyId")) ?: fail(1001, "家族不存在")
            letter(f["familyId"].asInt, str("content").orEmpty(), 10)
            null
        }
    }

    private fun family(f: JsonObject) = f.deepCopy().apply {
        for (k in listOf("familyExp", "lvUpExp", "familyLevelExp", "familyLevel", "signStatus", "familyRole", "familyVoiceFlag")) if (!has(k)) addProperty(k, 0)
        addProperty("joinStatus", 1); addProperty("familyPeopleNumberLimit", 100)
    }

    private fun Call.person(u: JsonObject) = JsonObject().apply {
        addProperty("memberId", u["id"].asString); add("nickName", alias(u)); add("headImg", u["profilePicture"]); addProperty("rongCloudId", u["id"].asString)
    }

    /** The name I gave the member, else the member's nickname. */
    private fun Call.alias(u: JsonObject) = world.rows("aliases").firstOrNull { it["memberId"].asInt == me && it["otherMemberId"].asInt == u["id"].asInt }?.get("aliasName") ?: u["nickName"]

    private fun Call.balance() = world.balance(me)["balance"]?.asInt ?: 0

    /** What a private letter costs a man writing to a host (anchorType 1, the world's "letterPrice"); others write free. */
    private fun Call.price(to: Int): Int {
        val sender = world.user(me)!!
        val target = world.user(to) ?: return 0
        return if (sender["gender"]?.asInt == 1 && target["anchorType"]?.asInt == 1) world.data["letterPrice"].asInt else 0
    }

    /** The amount goes from my balance to the receiver's income; 4005: not enough balance (the app then offers to recharge). */
    private fun Call.charge(to: Int, amount: Int, content: String) {
        if (amount > balance()) fail(4005, "余额不足")
        world.pay(me, to, amount, content)
    }

    private fun Call.letter(to: Int, content: String, type: Int) {
        val now = System.currentTimeMillis()
        world.add("messages", JsonObject().apply { addProperty("fromId", me); addProperty("toId", to); addProperty("content", content); addProperty("privateType", type); addProperty("time", now) })
    }

    /** A sent gift in the gift log that the rankings read, worth its price times the amount, and in both sides' gift incomes (type 0 got, 1 sent). */
    private fun Call.giftLog(to: Int, gift: JsonObject, amount: Int) = world.add("giftLogs", JsonObject().apply {
        addProperty("memberId", me); addProperty("targetId", to); addProperty("giftId", gift["id"].asInt); addProperty("amount", amount)
        addProperty("total", gift["giftPrice"].asInt * amount); addProperty("createTime", System.currentTimeMillis())
        for ((uid, other, type) in listOf(Triple(to, me, 0), Triple(me, to, 1))) world.income("chatGiftIncomes", uid, JsonObject().apply {
            addProperty("type", type); addProperty("incomeTime", System.currentTimeMillis()); add("nickName", world.user(other)?.get("nickName"))
            add("giftName", gift["giftName"]); addProperty("giftNum", amount); addProperty("income", gift["giftPrice"].asInt * amount)
        })
    })

    private fun Call.giveBean(to: Int) = JsonObject().apply {
        addProperty("intimacy", 1); addProperty("memberId", to); addProperty("goldBeanNum", balance().toFloat())
    }

    private fun today() = java.text.SimpleDateFormat("yyyy-MM-dd").format(java.util.Date())

    private fun matches(u: JsonObject, word: String) = u["id"].asString == word || u["nickName"]?.asString?.contains(word) == true

    private fun Call.squarePage(list: List<JsonObject>): List<JsonObject> {
        val size = int("pageSize", 20).coerceAtLeast(1)
        return list.drop((int("pageNo", 1).coerceAtLeast(1) - 1) * size).take(size).map { u ->
            JsonObject().apply { addProperty("memberId", u["id"].asInt); add("nickName", u["nickName"]); add("profilePicture", u["profilePicture"]); addProperty("gender", u["gender"]?.asInt ?: 0); addProperty("roomNo", (u["roomNo"]?.asInt ?: 0).toString()) }
        }
    }
}

// Part of the stand-in backend server (see StandInServer.kt): the account settings paths of the
// login part (anti-harassment, blacklist, bind phone, delete account) and the anchor's live records.
package standin.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object RoutesLogin : Routes.Part {
    override fun add(r: Routes) {
        // 防骚扰 type 1: video calls, 2: private messages; status 1 on, 0 off.
        r.on("member/preventHarassSet") {
            world.user(me)!!.addProperty(if (int("type") == 1) "preventHarassVideo" else "preventHarassSms", int("status"))
            null
        }
        // blacklist: rows {memberId, blackMemberId}; the page asked for shows the blacked users.
        r.on("member/blackList") {
            val all = world.rows("blacklist").filter { it["memberId"].asInt == me }.mapNotNull { world.user(it["blackMemberId"].asInt) }
            val size = int("pageSize", 20).coerceAtLeast(1)
            val content = all.drop((int("pageNo", 1).coerceAtLeast(1) - 1) * size).take(size)
                .map { u -> JsonObject().apply { for (k in listOf("nickName", "profilePicture", "gender", "age", "memberLevel", "financeLevel", "vipFlag")) u[k]?.let { add(k, it) }; addProperty("memberId", u["id"].asInt) } }
            JsonObject().apply {
                add("content", JsonArray().apply { content.forEach { add(it) } })
                addProperty("number", int("pageNo", 1)); addProperty("size", content.size); addProperty("totalElements", all.size)
            }
        }
        r.on("member/thirdBindPhone") {
            val want = world.data["smsCode"]?.asString
            if (want != null && str("code") != want) fail(1001, "验证码错误")
            world.user(me)!!.addProperty("phone", str("phone"))
            null
        }
        // 注销账号: the user and its token are gone.
        r.on("member/cancelAccount") {
            val id = me
            world.loggedOut.add(id)
            world.remove("users") { it["id"].asInt == id }
            null
        }
        // 开播记录: rows {memberId, id, time, duration (ms), income}.
        r.on("room/roomHistory") {
            val mine = world.rows("roomHistory").filter { it["memberId"].asInt == me }
            val size = int("pageSize", 20); val from = (int("pageNo", 1) - 1) * size
            JsonObject().apply { add("content", JsonArray().apply { mine.drop(from).take(size).forEach { add(it) } }) }
        }
    }
}

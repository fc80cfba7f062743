// Part of the stand-in backend server (see StandInServer.kt): login, start-up and own-profile paths.
package standin.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object RoutesAccount : Routes.Part {
    override fun add(r: Routes) {
        // SMS code: the seed's "smsCode" is the one every phone receives.
        r.on("member/register/send") { null }
        r.on("member/checkCode") { checkCode(); null }
        // Phone + code: a known phone logs its user in; a new one registers a user without a gender, numbered (roomNo, the 甜觅ID) as the world's users are.
        r.on("login") {
            checkCode()
            val phone = str("phone")
            val u = world.userByPhone(phone) ?: world.add("users", JsonObject().apply {
                world.nextId("users").let { addProperty("id", it); addProperty("roomNo", it + 10000) }; addProperty("phone", phone); addProperty("gender", 0)
                addProperty("nickName", "用户" + phone.orEmpty().takeLast(4)); addProperty("firstFlag", 1)
            })
            loginReply(u)
        }
        // One-key, WeChat and QQ logins carry a token from their SDK: the seeded login user.
        r.on("login/phoneQuick", "member/login/wechat", "member/login/qq") { loginReply(world.user(world.loginUserId)!!) }
        r.on("member/logout") { world.loggedOut.add(me); null }
        // M5: a newer version when the world names one ("appVersion": versionNo, minVersion, remark, title, linkUrl).
        r.on("version/info") { world.data.getAsJsonObject("appVersion") ?: versionInfo() }
        r.on("version/startInitSys") {
            JsonObject().apply {
                add("versionInfoDto", versionInfo()); addProperty("pureBagFlag", 0)
                addProperty("homePageStyle", 0); addProperty("maxVersion", 0)   // sysAccountConfig: only the real server's key makes it
            }
        }
        r.on("member/memberDetail") { world.memberView(world.user(int("memberId", me)) ?: fail(1002, "用户不存在"), me) }
        // Own profile fields; numbers stay numbers.
        r.on("member/update") {
            val u = world.user(me)!!
            for ((k, v) in params) {
                if (k == "id" || k == "token") continue
                if (u[k]?.asJsonPrimitive?.isNumber == true || k == "gender") u.addProperty(k, v.toLongOrNull() ?: 0) else u.addProperty(k, v)
            }
            JsonObject().apply { add("awardList", JsonArray()) }
        }
    }

    private fun Call.checkCode() {
        val want = world.data["smsCode"]?.asString
        if (want != null && str("code") != want) fail(1001, "验证码错误")
    }

    private fun Call.loginReply(u: JsonObject): JsonObject {
        val id = u["id"].asInt
        world.loggedOut.remove(id)
        return u.deepCopy().apply {
            addProperty("token", world.tokenOf(id))
            if (!has("firstFlag")) addProperty("firstFlag", 0)
            addProperty("registerType", "0"); addProperty("pureAccount", 0)
            add("awardList", JsonArray())
        }
    }

    /** versionNo 0: never above the app's versionCode, so no update is offered; review mode off. */
    private fun versionInfo() = JsonObject().apply {
        addProperty("versionNo", "0"); addProperty("minVersion", "0"); addProperty("isCheckChannel", 0)
        addProperty("title", "已是最新版本"); addProperty("remark", "")
    }
}

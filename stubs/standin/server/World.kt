// Part of the stand-in backend server (see StandInServer.kt): its in-memory world.
package standin.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * The server's data, seeded from world.json beside this file plus any world-<part>.json a part adds
 * (arrays are joined, objects merged), and changed by the calls: what one call writes the next reads.
 * "{base}" in the seed's strings becomes the server's base URL (images are served under img/).
 * Tables are JSON arrays of objects whose fields carry the names of the app's beans.
 */
class World {
    var baseUrl = "http://127.0.0.1/"
    lateinit var data: JsonObject; private set
    /** Users who called member/logout: their token no longer works. */
    val loggedOut = HashSet<Int>()

    @Synchronized fun reset() {
        val seed = JsonObject()
        for (f in Routes.list { it == "world.json" || it.matches(Regex("world-[\\w-]+\\.json")) }) {
            val text = World::class.java.classLoader.getResourceAsStream("standin/server/$f")!!.reader(Charsets.UTF_8).use { it.readText() }
            merge(seed, JsonParser.parseString(text.replace("{base}", baseUrl)).asJsonObject)
        }
        data = seed
        loggedOut.clear()
    }

    /** The user who logs in (the seed's "loginUserId"). */
    val loginUserId get() = data["loginUserId"].asInt

    /** A table (created empty when the seed has none). */
    fun list(name: String): JsonArray = data.getAsJsonArray(name) ?: JsonArray().also { data.add(name, it) }
    fun rows(name: String): List<JsonObject> = list(name).map { it.asJsonObject }
    fun find(name: String, key: String, value: Any): JsonObject? = rows(name).firstOrNull { it[key]?.asString == value.toString() }
    fun remove(name: String, pred: (JsonObject) -> Boolean) { list(name).removeAll { pred(it.asJsonObject) } }
    fun add(name: String, row: JsonObject): JsonObject = row.also { list(name).add(it) }
    /** One more than the largest value of key in the table. */
    fun nextId(name: String, key: String = "id"): Long = (rows(name).mapNotNull { it[key]?.asLong }.maxOrNull() ?: 0) + 1

    fun user(id: Int): JsonObject? = find("users", "id", id)
    fun userByPhone(phone: String?): JsonObject? = phone?.let { find("users", "phone", it) }

    /** The token handed out at login, and the user it names. */
    fun tokenOf(uid: Int) = "tk$uid"
    fun uidOf(token: String): Int? = token.removePrefix("tk").toIntOrNull()?.takeIf { user(it) != null && it !in loggedOut }

    /** A user's balances (the seed's "balances" keyed by user id; the field names of ChargeDataBean). */
    fun balance(uid: Int): JsonObject {
        val all = data.getAsJsonObject("balances") ?: JsonObject().also { data.add("balances", it) }
        return all.getAsJsonObject(uid.toString()) ?: JsonObject().also {
            for (k in listOf("balance", "goldBalance", "pointsBalance", "cashBalance", "coinNum")) it.addProperty(k, 0)
            all.add(uid.toString(), it)
        }
    }

    /** A wallet record of the user ("walletRecords": kind 1 甜豆, 2 金币; type 1 income, 2 expenditure). */
    fun record(uid: Int, kind: Int, type: Int, amount: Int, content: String) = add("walletRecords", JsonObject().apply {
        addProperty("id", nextId("walletRecords")); addProperty("memberId", uid); addProperty("kind", kind); addProperty("type", type)
        addProperty("amount", amount); addProperty("content", content); addProperty("createTime", System.currentTimeMillis())
    })

    /**
     * A money move: amount of the payer's 甜豆 (balance; none for a backpack gift, from null) becomes the
     * receiver's income (goldBalance), and both sides' wallet records are written. The caller checks the balance.
     */
    fun pay(from: Int?, to: Int, amount: Int, content: String) {
        if (amount <= 0) return
        from?.let { balance(it).addProperty("balance", (balance(it)["balance"]?.asInt ?: 0) - amount); record(it, 1, 2, amount, content) }
        balance(to).addProperty("goldBalance", (balance(to)["goldBalance"]?.asInt ?: 0) + amount); record(to, 2, 1, amount, content)
    }

    /** A row of today in one of the user's income lists (chatIncomes, chatGiftIncomes, callIncomes). */
    fun income(table: String, uid: Int, row: JsonObject) = add(table, row.apply {
        addProperty("id", nextId(table)); addProperty("memberId", uid); addProperty("day", java.text.SimpleDateFormat("yyyy-MM-dd").format(java.util.Date()))
    })

    /** follows: rows {memberId, followMemberId}. */
    fun follows(memberId: Int, other: Int) = rows("follows").any { it["memberId"].asInt == memberId && it["followMemberId"].asInt == other }

    /** A user as memberDetail shows it to viewer: counts, follow flag and own balances worked out from the tables. */
    fun memberView(u: JsonObject, viewer: Int): JsonObject = u.deepCopy().apply {
        val id = u["id"].asInt
        addProperty("memberId", id)
        addProperty("followNum", rows("follows").count { it["memberId"].asInt == id })
        addProperty("fanNum", rows("follows").count { it["followMemberId"].asInt == id })
        addProperty("dynamicNum", rows("posts").count { it["memberId"]?.asInt == id })
        addProperty("isFollowMember", if (follows(viewer, id)) 1 else 0)
        // the viewer's WeChat request to this user: none -1, waiting 0, accepted 1, refused -2
        addProperty("wechatState", when (val s = rows("wechatApplies").lastOrNull { it["memberId"].asInt == viewer && it["targetId"].asInt == id }?.get("applyStatus")?.asInt) { null, 3 -> -1; 2 -> -2; else -> s })
        if (id == viewer) balance(id).let {
            addProperty("diamondNum", it["pointsBalance"]?.asInt ?: 0); addProperty("goldBeanNum", it["balance"]?.asInt ?: 0)
        }
    }

    companion object {
        fun merge(into: JsonObject, from: JsonObject) {
            for ((k, v) in from.entrySet()) {
                val old: JsonElement? = into[k]
                when {
                    old is JsonArray && v is JsonArray -> old.addAll(v)
                    old is JsonObject && v is JsonObject -> merge(old, v)
                    else -> into.add(k, v)
                }
            }
        }
    }
}

// Part of the stand-in backend server (see StandInServer.kt): the games. The server draws
// every result: the next prize of world-games.json in turn (the seed's "gameDraws" counts the draws),
// so a test knows what comes. A bet lowers the user's balance, a win raises it; a bet over the
// balance answers 4005 (NO_MONEY_ERR), the low-balance code the games send to the recharge page.
// The round table's answers carry EncryptedInfo, which only the real server's key makes: null here.
// The games' settings (cooling, the miner's round, the diamond turntable's draw numbers, the crazy
// games' multiple, the round table's fees) are the world's.
package standin.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Registers the game endpoints on the Routes it is given; each handler reads its request values
 * through int, str and long, and changes rows of world. pay checks and lowers the caller's balance
 * row, so a failed check stops the handler before any prize is drawn or recorded, and win raises
 * that same row. draw, the golden miner's lotteryResult and the crazy games all advance one shared
 * gameDraws counter, so a play in one game shifts what the others give next. For example, with 5
 * prizes and gameDraws at 7, draw returns prize index 2 and stores 8. page slices from pageNo 1,
 * so pageNo 2 with pageSize 20 gives rows 21 to 40.
 */
object RoutesGames : Routes.Part {
    private fun Call.pay(cost: Int) {
        val b = world.balance(me)
        if (b["balance"].asInt < cost) fail(4005, "余额不足，请先充值")
        b.addProperty("balance", b["balance"].asInt - cost)
    }

    private fun Call.win(amount: Int) = world.balance(me).let { it.addProperty("balance", it["balance"].asInt + amount) }

    /** The next prize in turn. */
    private fun Call.draw(): JsonObject {
        val n = world.data["gameDraws"]?.asInt ?: 0
        world.data.addProperty("gameDraws", n + 1)
        val prizes = world.rows("gamePrizes")
        return prizes[n % prizes.size]
    }

    private fun Call.record(table: String, row: JsonObject): JsonObject = world.add(table, row.apply {
        addProperty("recordId", world.nextId(table, "recordId")); addProperty("memberId", me); addProperty("createTime", System.currentTimeMillis())
    })

    private fun Call.mine(table: String) = JsonArray().apply { page(world.rows(table).filter { it["memberId"].asInt == me }.reversed()).forEach { add(it) } }

    /** The page asked for (pageNo from 1, pageSize). */
    private fun Call.page(rows: List<JsonObject>): List<JsonObject> {
        val size = int("pageSize", 20).coerceAtLeast(1)
        return rows.drop((int("pageNo", 1).coerceAtLeast(1) - 1) * size).take(size)
    }

    /** Everyone's draws of a record table since the timestamp, as the marquee's lines (PaoDaoInfo). */
    private fun Call.tips(table: String) = world.rows(table).filter { it["createTime"].asLong > long("timestamp") }.map { r ->
        JsonObject().apply { add("recordId", r["recordId"]); addProperty("content", "${world.user(r["memberId"].asInt)?.get("nickName")?.asString.orEmpty()} ${r["titleName"].asString}"); addProperty("showGender", 0) }
    }

    /** The week's rank of a game (GameWeekBean): the players of the last 7 days by the worth of their prizes. */
    private fun Call.weekRank(table: String) = world.rows(table).filter { it["createTime"].asLong > System.currentTimeMillis() - 7 * 86_400_000L }
        .groupBy { it["memberId"].asInt }.entries.sortedByDescending { (_, rs) -> rs.sumOf { it["giftPrice"]?.asInt ?: 0 } }.mapNotNull { (uid, rs) ->
            world.user(uid)?.let { u -> JsonObject().apply {
                add("profilePicture", u["profilePicture"]); add("nickName", u["nickName"]); addProperty("tianDouCount", rs.sumOf { it["giftPrice"]?.asInt ?: 0 })
                add("giftList", JsonArray().apply { rs.forEach { r -> add(JsonObject().apply { add("giftImgUrl", r["giftIcon"]); add("prizeGiftCount", r["giftCount"]) }) } })
            } }
        }

    /** The room's round table (roundTables rows: roomNo, status 1 open 2 playing 4 closed, price, type, players). */
    private fun Call.table() = world.rows("roundTables").firstOrNull { it["roomNo"].asInt == int("roomNo") }

    /** The user joins the room's open table, paying its fee. */
    private fun Call.join() {
        val t = table()?.takeIf { it["status"].asInt == 1 } ?: fail(1, "游戏未开启")
        val players = t.getAsJsonArray("players")
        if (players.any { it.asJsonObject["memberId"].asString == me.toString() }) return
        pay(t["price"].asInt)
        val u = world.user(me)!!
        players.add(JsonObject().apply { addProperty("memberId", me.toString()); add("nickName", u["nickName"]); add("profilePicture", u["profilePicture"]); addProperty("roomNo", t["roomNo"].asString); addProperty("can_resurgence", 0); addProperty("resurgence_amount", 0); addProperty("win_total_amount", 0) })
        t.addProperty("total_amount", (players.size() * t["price"].asInt).toString())
        t.addProperty("rewardPool", players.size() * t["price"].asInt)
    }
    private fun Call.gamePrice() = world.data["gamePrice"]?.asInt ?: 20

    /** The prizes as the wheels and the zp / egg games show them (twelve places, the seed's prizes in turn). */
    private fun Call.giftList() = JsonArray().apply {
        val prizes = world.rows("gamePrizes")
        for (i in 0 until 12) prizes[i % prizes.size].let { p ->
            add(JsonObject().apply { addProperty("id", p["rewardId"].asInt); addProperty("giftName", p["rewardName"].asString); addProperty("giftPrice", p["rewardPrice"].asInt); add("giftImgUrl", p["rewardurl"]); addProperty("count", p["rewardCount"].asInt) })
        }
    }

    private fun Call.gameInfo() = JsonObject().apply {
        add("giftList", giftList())
        add("buttonList", JsonArray().apply { world.rows("gameButtons").forEach { b -> add(b.deepCopy().apply { add("subText", JsonObject().apply { addProperty("content", "${b["price"].asInt}钻") }) }) } })
        addProperty("activityRuleUrl", "${world.baseUrl}rule.html")
    }

    /** A zp or egg draw with button [buttonId]: its price paid, as many prizes drawn as its count says. */
    private fun Call.zpDraw(table: String, buttonId: Int): JsonObject {
        val button = world.rows("gameButtons").firstOrNull { it["id"].asInt == buttonId } ?: fail(1, "参数错误")
        pay(button["price"].asInt)
        val won = JsonArray()
        repeat(button["count"].asInt) {
            val p = draw(); win(p["rewardPrice"].asInt)
            won.add(JsonObject().apply { addProperty("id", p["rewardId"].asInt); addProperty("giftName", p["rewardName"].asString); add("giftImgUrl", p["rewardurl"]); addProperty("count", p["rewardCount"].asInt) })
            record(table, JsonObject().apply { addProperty("titleName", "抽中 ${p["rewardName"].asString}"); addProperty("giftPrice", p["rewardPrice"].asInt); addProperty("time", System.currentTimeMillis()); add("giftIcon", p["rewardurl"]); addProperty("giftCount", p["rewardCount"].asInt); addProperty("prizeStatus", 1) })
        }
        return JsonObject().apply { add("giftList", won); add("tips", JsonArray()) }
    }

    private fun Call.rewards() = JsonObject().apply {
        addProperty("version", 1); addProperty("drawConsumption", gamePrice())
        add("numberList", world.list("diamondDrawNumbers")); add("winAwardList", JsonArray())
        add("gameRewardNameInfoDto", world.list("gamePrizes"))
    }

    /** The golden miner's current round (ids from the round's start), with the user's bets in it. */
    private fun Call.miningRound(): JsonObject {
        val betMs = world.data["miningBetMs"].asLong; val roundMs = world.data["miningRoundMs"].asLong
        val now = System.currentTimeMillis(); val start = now - now % roundMs
        val bets = world.rows("miningBets").filter { it["memberId"].asInt == me && it["gameId"].asLong == start / 1000 }
        return JsonObject().apply {
            addProperty("id", start / 1000); addProperty("betStartTime", start); addProperty("betEndTime", start + betMs); addProperty("gameEndTime", start + roundMs)
            addProperty("betTotalAmount", bets.sumOf { it["betAmount"].asInt })
            add("betInfos", JsonArray().apply { bets.forEach { b -> add(JsonObject().apply { addProperty("awardId", b["awardId"].asInt); addProperty("betAmount", b["betAmount"].asString) }) } })
        }
    }

    override fun add(r: Routes) {
        // G5: the hub's games; G9: the cooling check, which a reported round of guess fist / number starts.
        r.on("game/luckLottery/gamesList") { world.list("gameHub") }
        r.on("game/littleGames/getGameIsCooling") {
            val until = world.rows("gameCooling").firstOrNull { it["memberId"].asInt == me && it["gameType"].asInt == int("gameType") }?.get("until")?.asLong ?: 0
            if (until > System.currentTimeMillis()) fail(1, "游戏冷却中，请稍后再玩")
            0
        }
        r.on("game/littleGames/reportGameResult") {
            world.remove("gameCooling") { it["memberId"].asInt == me && it["gameType"].asInt == int("gameType") }
            world.add("gameCooling", JsonObject().apply { addProperty("memberId", me); addProperty("gameType", int("gameType")); addProperty("until", System.currentTimeMillis() + world.data["gameCoolingMs"].asLong) })
            record("littleGameResults", JsonObject().apply { addProperty("gameType", int("gameType")); addProperty("gameResult", str("gameResult")); addProperty("targetId", int("targetId")) })
            0
        }
        // G6: the lucky-draw wheel.
        r.on("game/luckLottery/zpInfo", "game/smashGoldenEggs/info") { gameInfo() }
        r.on("game/luckLottery/zpLuckyDraw") { zpDraw("zpRecords", int("id")) }
        r.on("game/luckLottery/lotteryHistory") { mine("zpRecords") }
        // The day's grand prize: the dearest of the game's prizes.
        r.on("game/luckLottery/todayBigPrize") {
            val p = world.rows("gamePrizes").maxByOrNull { it["rewardPrice"].asInt }!!
            JsonObject().apply { add("postGiftName", p["rewardName"]); add("prizeGiftIcon", p["rewardurl"]); add("prizeGiftCount", p["rewardCount"]); add("rankPrizeList", JsonArray()) }
        }
        r.on("game/luckLottery/weekRank") { weekRank("zpRecords") }
        r.on("game/smashGoldenEggs/weekRank") { weekRank("eggRecords") }
        // The draws of each day, by prize, with their winners (OpenHistoryBean).
        r.on("game/luckLottery/openAwardHistory") {
            world.rows("zpRecords").groupBy { java.text.SimpleDateFormat("yyyy-MM-dd").format(java.util.Date(it["createTime"].asLong)) }.entries.reversed().map { (day, rs) -> JsonObject().apply {
                addProperty("leveTime", day); addProperty("levelName", "幸运夺宝")
                add("prizeItemList", JsonArray().apply { rs.groupBy { it["titleName"].asString }.forEach { (title, ws) -> add(JsonObject().apply {
                    addProperty("rankName", ""); addProperty("giftName", title.removePrefix("抽中 ")); addProperty("giftCount", ws.sumOf { it["giftCount"].asInt })
                    add("prizeNumberList", JsonArray().apply { ws.forEach { w -> world.user(w["memberId"].asInt)?.let { u -> add(JsonObject().apply { add("prizeNo", w["recordId"]); add("profilePicture", u["profilePicture"]); add("nickName", u["nickName"]) }) } } })
                }) } })
            } }
        }
        r.on("game/luckLottery/gamePrizeResult") { JsonObject().apply { addProperty("status", 0); addProperty("prizeContent", ""); addProperty("prizeGiftIcon", ""); addProperty("prizeGiftCount", 0); add("prizeList", JsonArray()) } }
        r.on("game/luckLottery/zpLuckyDrawHistoryTip") { tips("zpRecords") }
        r.on("game/smashGoldenEggs/drawHistoryTip") { tips("eggRecords") }
        r.on("game/goldenMiner/awardHistoryTip") {
            world.rows("miningResults").filter { it["id"].asLong > long("lastRecordId") }.map { JsonObject().apply { add("recordId", it["id"]); addProperty("content", "本轮开出${it["awardName"].asString}"); addProperty("showGender", 0) } }
        }
        // G8: smash golden eggs.
        r.on("game/smashGoldenEggs/draw") { zpDraw("eggRecords", int("id")) }
        r.on("game/smashGoldenEggs/record") { mine("eggRecords") }
        // G7: the golden miner: bet on a mine in the betting time, the round drawn when it ends.
        r.on("game/goldenMiner/baseInfo") {
            JsonObject().apply { add("awardList", world.list("miningAwards")); add("buttonList", world.list("miningButtons")); addProperty("activityRuleUrl", "${world.baseUrl}rule.html") }
        }
        r.on("game/goldenMiner/betInfo") { miningRound() }
        r.on("game/goldenMiner/bet") {
            val round = miningRound()
            if (System.currentTimeMillis() > round["betEndTime"].asLong) fail(1, "本轮下注已结束")
            val amount = world.rows("miningButtons").firstOrNull { it["id"].asInt == int("buttonId") }?.get("betAmount")?.asInt ?: fail(1, "参数错误")
            pay(amount)
            world.add("miningBets", JsonObject().apply { addProperty("memberId", me); addProperty("gameId", int("id")); addProperty("awardId", int("awardId")); addProperty("betAmount", amount) })
            miningRound()
        }
        r.on("game/goldenMiner/lotteryResult") {
            val gameId = long("id")
            val result = world.rows("miningResults").firstOrNull { it["id"].asLong == gameId } ?: world.add("miningResults", JsonObject().apply {
                val awards = world.rows("miningAwards"); val n = world.data["gameDraws"]?.asInt ?: 0
                world.data.addProperty("gameDraws", n + 1)
                val award = awards[n % awards.size]
                addProperty("id", gameId); addProperty("awardId", award["awardId"].asInt); addProperty("awardName", award["awardName"].asString); addProperty("appIndex", n % awards.size)
                addProperty("awardImg", award["awardImageUrl"]?.asString ?: ""); addProperty("multiple", award["awardMsg"].asString.removePrefix("x").toIntOrNull() ?: 0)
            })
            val bets = world.rows("miningBets").filter { it["memberId"].asInt == me && it["gameId"].asLong == gameId && it["awardId"].asInt == result["awardId"].asInt && it["paid"] == null }
            val won = bets.sumOf { it.addProperty("paid", 1); it["betAmount"].asInt * result["multiple"].asInt }
            if (won > 0) win(won)
            JsonObject().apply {
                addProperty("lastRecordId", gameId); add("awardIds", JsonArray().apply { add(result["awardId"].asInt) })
                addProperty("awardResultMessage", if (won > 0) "恭喜获得${won}金币" else "本轮开出${result["awardName"].asString}")
            }
        }
        r.on("game/goldenMiner/openAwardHistory") { JsonArray().apply { world.rows("miningResults").reversed().take(7).forEach { add(it) } } }
        // The user's bets of the drawn rounds (SelfMiningPlayHistoryInfo).
        r.on("game/goldenMiner/memberAwardhistory") {
            page(world.rows("miningBets").filter { it["memberId"].asInt == me }.reversed()).mapNotNull { b -> world.rows("miningResults").firstOrNull { it["id"].asLong == b["gameId"].asLong }?.let { res ->
                JsonObject().apply { add("recordId", b["gameId"]); addProperty("awardMsg", "押${b["betAmount"].asInt}，开出${res["awardName"].asString}"); addProperty("time", b["gameId"].asLong * 1000) }
            } }
        }
        // G1: the gift turntable of a room: a low wheel (draw type 1) and a high one (type 2, ten times the price), a prize a spin.
        r.on("game/getGiftTurntableItemList") {
            JsonObject().apply {
                add("itemList", JsonArray().apply {
                    for (times in listOf(1, 10)) add(JsonObject().apply { add("gameRewardNameInfoDto", world.list("gamePrizes")); addProperty("drawConsumption", gamePrice() * times) })
                })
                add("awardList", JsonArray())
            }
        }
        r.on("game/giftTurntableDrawRequest") {
            val price = gamePrice() * (if (int("type") == 2) 10 else 1)
            pay(price)
            val p = draw()
            win(p["rewardPrice"].asInt)
            record("lotteryRecords", JsonObject().apply { addProperty("drawType", int("type")); add("rewardType", p["rewardType"]); add("rewardId", p["rewardId"]); add("rewardUrl", p["rewardurl"]); add("rewardNum", p["rewardCount"]); addProperty("costAmount", price) })
            JsonObject().apply {
                addProperty("recordId", world.nextId("lotteryRecords", "recordId") - 1); addProperty("position", p["position"].asInt); addProperty("amount", p["rewardPrice"].asInt)
                add("name", p["rewardName"]); add("imgUrl", p["rewardurl"]); addProperty("result", "ok"); add("resultDetail", p["rewardName"])
            }
        }
        r.on("game/giftTurntableDrawRecordList") { page(world.rows("lotteryRecords").filter { it["memberId"].asInt == me && it["drawType"].asInt == int("type") }.reversed()) }
        // G3: the diamond (lucky) turntable and its records; G4: the happy wheel of a room.
        r.on("game/queryLuckyTurntableItemList", "game/queryRoomGameInfo") { rewards() }
        r.on("game/playCrazyDiamond") {
            // drawTime: the index of the draw number chosen (numberList)
            val times = world.list("diamondDrawNumbers")[int("drawTime")].asInt
            pay(gamePrice() * times)
            val p = draw()
            val amount = p["rewardPrice"].asInt * times
            win(amount)
            record("diamondRecords", JsonObject().apply { addProperty("winDiamond", amount); addProperty("winPoints", 0); addProperty("drawTime", times); addProperty("costAmount", gamePrice() * times) })
            JsonObject().apply { addProperty("winStatus", if (amount > 0) 1 else 0); addProperty("winAmount", amount); addProperty("position", p["position"].asInt) }
        }
        r.on("game/luckyTurntableDrawRecordList") { mine("diamondRecords") }
        r.on("game/luckyTurntableDrawDetailList") {
            world.rows("diamondRecords").filter { it["memberId"].asInt == me && it["recordId"].asInt == int("recordId") }.map { JsonObject().apply { add("awardRecordId", it["recordId"]); addProperty("awardType", 1); add("awardAmounts", it["winDiamond"]) } }
        }
        r.on("game/roomGameDrawRequest") {
            pay(gamePrice())
            val p = draw(); win(p["rewardPrice"].asInt)
            JsonObject().apply { addProperty("amount", p["rewardPrice"].asInt); add("imgUrl", p["rewardurl"]); add("name", p["rewardName"]); addProperty("result", "ok"); add("position", p["position"]); addProperty("resultDetail", "获得${p["rewardName"].asString}") }
        }
        // G4: crazy car and crazy fruits: bets on items (a JSON body); the drawn item pays its bets the world's "crazyMultiple" times over.
        r.on("game/queryCrazyCarItemList", "game/queryCrazyFruitItemList") { world.list("crazyItems") }
        r.on("game/crazyPriceList") { world.list("crazyPrices") }
        r.on("game/playCrazyCar", "game/playCrazyFruit") {
            val bets = json?.asJsonObject?.getAsJsonArray("itemList")?.map { it.asJsonObject } ?: fail(1, "请先下注")
            if (bets.isEmpty()) fail(1, "请先下注")
            pay(bets.sumOf { it["buyAmount"].asInt })
            val items = world.rows("crazyItems")
            val n = world.data["gameDraws"]?.asInt ?: 0
            world.data.addProperty("gameDraws", n + 1)
            val drawn = items[n % items.size]["itemId"].asInt
            val multiple = world.data["crazyMultiple"].asInt
            JsonObject().apply {
                addProperty("winLuckyFlag", 0)
                add("winItems", JsonArray().apply {
                    bets.forEach { b ->
                        val hit = b["itemId"].asInt == drawn
                        if (hit) win(b["buyAmount"].asInt * multiple)
                        add(JsonObject().apply { addProperty("itemId", b["itemId"].asInt); addProperty("multiple", multiple); addProperty("buyAmount", b["buyAmount"].asInt); addProperty("winAmount", if (hit) b["buyAmount"].asInt * multiple else 0); addProperty("winFlag", if (hit) 1 else 0) })
                    }
                })
            }
        }
        // G2: the round table of a room: opened with its fee (joinAmount) and mode (type), the opener in it
        // when join is 1; others join (paying the fee) and leave, the owner starts or closes it. The
        // encrypted answers stay null.
        r.on("game/roundTable/info") { table() ?: JsonObject().apply { addProperty("status", 0); add("players", JsonArray()); addProperty("createTime", 0) } }
        r.on("game/roundTable/priceList") { world.list("roundTablePrices") }
        r.on("game/roundTable/init") {
            world.remove("roundTables") { it["roomNo"].asInt == int("roomNo") }
            world.add("roundTables", JsonObject().apply {
                addProperty("id", world.nextId("roundTables")); addProperty("roomNo", int("roomNo")); addProperty("status", 1); addProperty("price", int("joinAmount")); addProperty("type", int("type"))
                addProperty("createTime", System.currentTimeMillis()); add("players", JsonArray())
            })
            if (int("join") == 1) join()
            null
        }
        r.on("game/roundTable/join") { join(); null }
        r.on("game/roundTable/exit") { table()?.getAsJsonArray("players")?.removeAll { it.asJsonObject["memberId"].asString == me.toString() }; null }
        r.on("game/roundTable/start") { table()?.addProperty("status", 2); null }
        r.on("game/roundTable/close") { table()?.apply { addProperty("status", 4); addProperty("is_owner_close", 1) }; null }
        r.on("game/roundTable/outerRevive") { null }
    }
}

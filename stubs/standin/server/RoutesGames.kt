// Part of the stand-in backend server (see StandInServer.kt): the games (issue 9). The server draws
// every result: the next prize of world-games.json in turn (the seed's "gameDraws" counts the draws),
// so a test knows what comes. A bet lowers the user's balance, a win raises it; a bet over the
// balance answers 4005 (NO_MONEY_ERR), the low-balance code the games send to the recharge page.
// The round table's answers carry EncryptedInfo, which only the real server's key makes: null here.
package standin.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object RoutesGames : Routes.Part {
    /** Game cooling after a reported round of guess fist / guess number, in ms. */
    private const val COOLING_MS = 60_000L
    /** Golden miner: a round takes bets for 30 s, then is drawn and settled for 10 s (the world's "miningBetMs" / "miningRoundMs" when set). */
    private const val BET_MS = 30_000L
    private const val ROUND_MS = 40_000L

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

    private fun Call.mine(table: String) = JsonArray().apply { world.rows(table).filter { it["memberId"].asInt == me }.reversed().forEach { add(it) } }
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

    /** A zp or egg draw with button [buttonId]: its price paid, as many prizes drawn as it says. */
    private fun Call.zpDraw(table: String, buttonId: Int): JsonObject {
        val button = world.rows("gameButtons").firstOrNull { it["id"].asInt == buttonId } ?: fail(1, "参数错误")
        pay(button["price"].asInt)
        val won = JsonArray()
        repeat(button["id"].asInt) {
            val p = draw(); win(p["rewardPrice"].asInt)
            won.add(JsonObject().apply { addProperty("id", p["rewardId"].asInt); addProperty("giftName", p["rewardName"].asString); add("giftImgUrl", p["rewardurl"]); addProperty("count", p["rewardCount"].asInt) })
            record(table, JsonObject().apply { addProperty("titleName", "抽中 ${p["rewardName"].asString}"); addProperty("time", System.currentTimeMillis()); add("giftIcon", p["rewardurl"]); addProperty("giftCount", p["rewardCount"].asInt); addProperty("prizeStatus", 1) })
        }
        return JsonObject().apply { add("giftList", won); add("tips", JsonArray()) }
    }

    private fun Call.rewards() = JsonObject().apply {
        addProperty("version", 1); addProperty("drawConsumption", gamePrice())
        add("numberList", JsonArray().apply { add(1); add(10); add(100) }); add("winAwardList", JsonArray())
        add("gameRewardNameInfoDto", world.list("gamePrizes"))
    }

    /** The golden miner's current round (ids from the round's start), with the user's bets in it. */
    private fun Call.miningRound(): JsonObject {
        val betMs = world.data["miningBetMs"]?.asLong ?: BET_MS; val roundMs = world.data["miningRoundMs"]?.asLong ?: ROUND_MS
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
            world.add("gameCooling", JsonObject().apply { addProperty("memberId", me); addProperty("gameType", int("gameType")); addProperty("until", System.currentTimeMillis() + COOLING_MS) })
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
        r.on("game/luckLottery/weekRank", "game/smashGoldenEggs/weekRank", "game/luckLottery/openAwardHistory") { JsonArray() }
        r.on("game/luckLottery/gamePrizeResult") { JsonObject().apply { addProperty("status", 0); addProperty("prizeContent", ""); addProperty("prizeGiftIcon", ""); addProperty("prizeGiftCount", 0); add("prizeList", JsonArray()) } }
        r.on("game/luckLottery/zpLuckyDrawHistoryTip", "game/smashGoldenEggs/drawHistoryTip", "game/goldenMiner/awardHistoryTip") { JsonArray() }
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
            pay(int("buttonId"))
            world.add("miningBets", JsonObject().apply { addProperty("memberId", me); addProperty("gameId", int("id")); addProperty("awardId", int("awardId")); addProperty("betAmount", int("buttonId")) })
            miningRound()
        }
        r.on("game/goldenMiner/lotteryResult") {
            val gameId = long("id")
            val result = world.rows("miningResults").firstOrNull { it["id"].asLong == gameId } ?: world.add("miningResults", JsonObject().apply {
                val awards = world.rows("miningAwards"); val n = world.data["gameDraws"]?.asInt ?: 0
                world.data.addProperty("gameDraws", n + 1)
                val a = awards[n % awards.size]
                addProperty("id", gameId); addProperty("awardId", a["awardId"].asInt); addProperty("awardName", a["awardName"].asString); addProperty("appIndex", n % awards.size)
                addProperty("awardImg", a["awardImageUrl"]?.asString ?: ""); addProperty("multiple", a["awardMsg"].asString.removePrefix("x").toIntOrNull() ?: 0)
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
        r.on("game/goldenMiner/memberAwardhistory") { JsonArray() }
        // G1: the gift turntable of a room: one draw (type 0) or ten (type 1).
        r.on("game/getGiftTurntableItemList") {
            JsonObject().apply {
                add("itemList", JsonArray().apply {
                    for (times in listOf(1, 10)) add(JsonObject().apply { add("gameRewardNameInfoDto", world.list("gamePrizes")); addProperty("drawConsumption", gamePrice() * times) })
                })
                add("awardList", JsonArray())
            }
        }
        r.on("game/giftTurntableDrawRequest") {
            val times = if (int("type") == 1) 10 else 1
            pay(gamePrice() * times)
            val prizes = (1..times).map { draw() }
            prizes.forEach { p ->
                win(p["rewardPrice"].asInt)
                record("lotteryRecords", JsonObject().apply { addProperty("drawType", int("type")); add("rewardType", p["rewardType"]); add("rewardId", p["rewardId"]); add("rewardUrl", p["rewardurl"]); add("rewardNum", p["rewardCount"]); addProperty("costAmount", gamePrice()) })
            }
            val p = prizes.last()
            JsonObject().apply {
                addProperty("recordId", world.nextId("lotteryRecords", "recordId") - 1); addProperty("position", p["position"].asInt); addProperty("amount", prizes.sumOf { it["rewardPrice"].asInt })
                add("name", p["rewardName"]); add("imgUrl", p["rewardurl"]); addProperty("result", "ok")
                addProperty("resultDetail", prizes.joinToString("，") { it["rewardName"].asString })
            }
        }
        r.on("game/giftTurntableDrawRecordList") { JsonArray().apply { mine("lotteryRecords").filter { it.asJsonObject["drawType"].asInt == int("type") }.forEach { add(it) } } }
        // G3: the diamond (lucky) turntable and its records; G4: the happy wheel of a room.
        r.on("game/queryLuckyTurntableItemList", "game/queryRoomGameInfo") { rewards() }
        r.on("game/playCrazyDiamond") {
            val times = int("drawTime", 1)
            pay(gamePrice() * times)
            val p = draw()
            val amount = p["rewardPrice"].asInt * times
            win(amount)
            record("diamondRecords", JsonObject().apply { addProperty("winDiamond", amount); addProperty("winPoints", 0); addProperty("drawTime", times); addProperty("costAmount", gamePrice() * times) })
            JsonObject().apply { addProperty("winStatus", if (amount > 0) 1 else 0); addProperty("winAmount", amount); addProperty("position", p["position"].asInt) }
        }
        r.on("game/luckyTurntableDrawRecordList") { mine("diamondRecords") }
        r.on("game/luckyTurntableDrawDetailList") { JsonArray() }
        r.on("game/roomGameDrawRequest") {
            pay(gamePrice())
            val p = draw(); win(p["rewardPrice"].asInt)
            JsonObject().apply { addProperty("amount", p["rewardPrice"].asInt); add("imgUrl", p["rewardurl"]); add("name", p["rewardName"]); addProperty("result", "ok"); add("position", p["position"]); addProperty("resultDetail", "获得${p["rewardName"].asString}") }
        }
        // G4: crazy car and crazy fruits: bets on items (a JSON body); the drawn item pays its bets three times over.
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
            JsonObject().apply {
                addProperty("winLuckyFlag", 0)
                add("winItems", JsonArray().apply {
                    bets.forEach { b ->
                        val hit = b["itemId"].asInt == drawn
                        if (hit) win(b["buyAmount"].asInt * 3)
                        add(JsonObject().apply { addProperty("itemId", b["itemId"].asInt); addProperty("multiple", 3); addProperty("buyAmount", b["buyAmount"].asInt); addProperty("winAmount", if (hit) b["buyAmount"].asInt * 3 else 0); addProperty("winFlag", if (hit) 1 else 0) })
                    }
                })
            }
        }
        // G2: the round table (no game open in the seed; the encrypted answers stay null).
        r.on("game/roundTable/info") { JsonObject().apply { addProperty("status", 0); add("players", JsonArray()) } }
        r.on("game/roundTable/priceList") { JsonArray() }
        r.on("game/roundTable/init", "game/roundTable/close", "game/roundTable/exit", "game/roundTable/join", "game/roundTable/start", "game/roundTable/outerRevive") { null }
    }
}

// Part of the stand-in backend server (see StandInServer.kt): wallet, pay and income paths.
package standin.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Products (world-wallet.json "chargeProducts"), orders ("walletOrders"), balances (World.balance:
 * balance 甜豆, goldBalance income/charm, pointsBalance diamonds, cashBalance withdrawable), records
 * ("walletRecords": kind 1 甜豆, 2 金币; type 1 income, 2 expenditure), exchanges of income into
 * diamonds ("exchanges") and withdrawals.
 * An order is created unpaid; only paid() (a test's own call, standing in for the pay platform's
 * notice) credits it.
 */
object RoutesWallet : Routes.Part {
    override fun add(r: Routes) {
        r.on("charge/getChargeData") { chargeData() }
        // After start-up and a recharge: the own user and whether the first-recharge reward was given.
        r.on("version/startInitUser") {
            JsonObject().apply { add("baseInfo", world.memberView(world.user(me)!!, me)); addProperty("checkIfRewarded", if (firstRecharge() == 0) 1 else 0) }
        }
        r.on("charge/getProductList") {
            val products = world.list("chargeProducts")
            JsonObject().apply {
                addProperty("balance", world.balance(me)["balance"]?.asInt ?: 0)
                addProperty("firstRechargeFlag", firstRecharge()); addProperty("weixinPayType", 2)
                addProperty("selectedChargeId", products.map { it.asJsonObject }.firstOrNull { it["defaultSelected"].asInt == 1 }?.get("chargeId")?.asInt ?: 0)
                addProperty("hotChargeId", products.map { it.asJsonObject }.firstOrNull { it["isHot"].asInt == 1 }?.get("chargeId")?.asInt ?: 0)
                addProperty("exchangeInstructions", "")
                add("chargeList", products.deepCopy()); add("exchangeRuleList", world.list("exchangeRules").deepCopy())
            }
        }
        r.on("charge/getQuickProductList") {
            JsonObject().apply {
                add("chargeRuleList", world.list("chargeProducts").deepCopy())
                addProperty("firstRechargeFlag", firstRecharge()); addProperty("weixinPayType", 2)
            }
        }
        // Alipay: the signed order string only the real server's key makes stays empty.
        r.on("alipay/createOrder") {
            val p = product("productId", str("productId")) ?: fail(3001, "商品不存在")
            JsonObject().apply { addProperty("body", "out_trade_no=" + order(p)); addProperty("type", "alipay") }
        }
        // WeChat: the order as a JSON string (WXPayEntry); prepay id and sign stay null.
        r.on("charge/getOrderNo") {
            val p = product("chargeId", int("changeId")) ?: fail(3001, "商品不存在")
            JsonObject().apply {
                addProperty("orderNo", order(p)); addProperty("money", p["money"].asString); addProperty("body", p["buyAmount"].asString + "甜豆")
            }.toString()
        }
        // In a room: the first-recharge rewards, and each product's daily-recharge rewards (taken once
        // a paid order of that product stands).
        r.on("charge/firstChargeGiftList") { world.list("firstChargeRewards").deepCopy() }
        r.on("charge/dailyChargeGiftList") {
            JsonArray().apply {
                for (p in world.rows("chargeProducts")) add(JsonObject().apply {
                    addProperty("productId", p["productId"].asString); add("firstChargeRewardDtos", world.list("firstChargeRewards").deepCopy())
                    addProperty("isCharged", if (world.rows("walletOrders").any { it["memberId"].asInt == me && it["status"].asInt == 1 && it["chargeId"] == p["chargeId"] }) 1 else 0)
                })
            }
        }
        r.on("charge/sweetPeaRecord") { records(1) }
        r.on("charge/goldRecord") { records(2) }
        r.on("charge/diamondLog") {
            JsonObject().apply { add("list", JsonArray().apply { page(world.rows("walletOrders").filter { it["memberId"].asInt == me }.reversed()).forEach { add(it) } }) }
        }
        // Income (goldBalance) into diamonds (pointsBalance) by one of the exchange rules.
        r.on("charge/exchangeDiamond") {
            val rule = world.find("exchangeRules", "id", str("exchangeId") ?: "") ?: fail(3001, "兑换档位不存在")
            val b = world.balance(me)
            val cost = rule["needAmount"].asInt
            val gold = b["goldBalance"]?.asInt ?: 0
            if (gold < cost) fail(3002, "余额不足")
            b.addProperty("goldBalance", gold - cost)
            b.addProperty("pointsBalance", (b["pointsBalance"]?.asInt ?: 0) + rule["exchangeAmount"].asInt)
            world.add("exchanges", JsonObject().apply {
                addProperty("id", world.nextId("exchanges")); addProperty("memberId", me); addProperty("type", int("type"))
                addProperty("payTime", System.currentTimeMillis()); addProperty("costAmount", cost); add("diamondAmount", rule["exchangeAmount"])
            })
            null
        }
        r.on("withdraw/queryUsdBalance") {
            val b = world.balance(me)
            JsonObject().apply {
                addProperty("usdBalance", b["cashBalance"]?.asFloat ?: 0f); addProperty("totalIncome", b["goldBalance"]?.asFloat ?: 0f)
                addProperty("withdrawIncome", 0f); addProperty("exchangeDiamondIncome", 0f)
                addProperty("lastName", ""); addProperty("lastAccount", world.user(me)?.get("zfbAccount")?.asString ?: "")
            }
        }
        // W4: more than the withdrawable cash is refused.
        r.on("withdraw/apply") {
            val amount = int("withdrawUsd")
            val b = world.balance(me)
            val cash = b["cashBalance"]?.asInt ?: 0
            if (amount <= 0 || amount > cash) fail(3003, "提现余额不足")
            b.addProperty("cashBalance", cash - amount)
            world.add("withdrawals", JsonObject().apply {
                addProperty("id", world.nextId("withdrawals")); addProperty("memberId", me); addProperty("withdrawUsd", amount)
                addProperty("withdrawType", int("withdrawType")); addProperty("status", 0); addProperty("createTime", System.currentTimeMillis())
            })
            null
        }
        r.on("withdraw/withDrawLog") { JsonArray().apply { page(world.rows("withdrawals").filter { it["memberId"].asInt == me }.reversed()).forEach { add(it) } } }
        // W7: the users one invited ("invites": memberId the inviter, inviteeId, inviteTime, earnings);
        // today's and all of them (inviteDetailList type 0 today, 1 all).
        r.on("inviteApi/inviteIncomeDetail") {
            val all = invites(); val today = all.filter { isToday(it["inviteTime"].asLong) }
            JsonObject().apply {
                addProperty("todayInviteNum", today.size); addProperty("todayEarnings", today.sumOf { it["earnings"].asDouble })
                addProperty("totalInviteNum", all.size); addProperty("totalEarnings", all.sumOf { it["earnings"].asDouble })
            }
        }
        r.on("inviteApi/inviteDetailList") {
            JsonArray().apply {
                page(invites().filter { int("type") != 0 || isToday(it["inviteTime"].asLong) }).forEach { i ->
                    val u = world.user(i["inviteeId"].asInt) ?: return@forEach
                    add(JsonObject().apply {
                        addProperty("nickName", u["nickName"]?.asString); addProperty("profilePicture", u["profilePicture"]?.asString)
                        addProperty("roomNo", u["id"].asInt); addProperty("inviteTime", i["inviteTime"].asLong)
                    })
                }
            }
        }
        // W6: the private-chat income of a month ("yyyy-MM"), by day ("chatIncomes": memberId, day, messageNum, income).
        r.on("income/privateChatIncomeDetail") {
            JsonArray().apply { world.rows("chatIncomes").filter { it["memberId"].asInt == me && it["day"].asString.startsWith(str("month") ?: "") }.forEach { add(it) } }
        }
        // W6, W5: the other incomes by kind and the exchanges, each the user's rows of its table.
        r.on("income/privateChatGiftIncomeDetail") { mine("chatGiftIncomes") }
        r.on("income/incomeList") { mine("callIncomes") }
        r.on("mission/incomeDetail") { mine("taskIncomes") }
        r.on("family/memberDetailList") { mine("familyIncomes") }
        r.on("charge/coinsToDiamondHistory") { JsonObject().apply { add("content", JsonArray().apply { mine("exchanges").forEach { add(it) } }) } }
    }

    /** The pay platform's notice that an order was paid: the order's 甜豆 go into its owner's balance once. */
    fun paid(world: World, orderNo: String): Boolean {
        val o = world.find("walletOrders", "orderNo", orderNo) ?: return false
        if (o["status"].asInt == 1) return false
        o.addProperty("status", 1)
        val uid = o["memberId"].asInt
        val b = world.balance(uid)
        b.addProperty("balance", (b["balance"]?.asInt ?: 0) + o["buyAmount"].asInt)
        world.record(uid, 1, 1, o["buyAmount"].asInt, "充值")
        return true
    }

    private fun Call.chargeData() = world.balance(me).deepCopy().apply {
        addProperty("totalMoney", this["cashBalance"]?.asFloat ?: 0f); addProperty("totalGoldBalance", this["goldBalance"]?.asFloat ?: 0f)
        if (!has("withdrawInstructions")) addProperty("withdrawInstructions", "")
        add("balanceList", JsonArray().apply {
            for (t in 0..7) add(JsonObject().apply { addProperty("goldType", t); addProperty("withdrawMoney", 0f); addProperty("totalGold", 0f) })
        })
    }

    private fun Call.invites() = world.rows("invites").filter { it["memberId"].asInt == me }

    private fun isToday(t: Long) = java.text.SimpleDateFormat("yyyyMMdd").run { format(java.util.Date(t)) == format(java.util.Date()) }

    private fun Call.firstRecharge() = if (world.rows("walletOrders").any { it["memberId"].asInt == me && it["status"].asInt == 1 }) 0 else 1

    private fun Call.product(key: String, value: Any?) = value?.let { world.find("chargeProducts", key, it) }

    /** A new unpaid order of the product; its number. */
    private fun Call.order(p: JsonObject): String {
        val no = "TM" + System.nanoTime()
        world.add("walletOrders", JsonObject().apply {
            addProperty("orderNo", no); addProperty("memberId", me); addProperty("chargeId", p["chargeId"].asInt)
            addProperty("money", p["money"].asString); addProperty("buyAmount", p["buyAmount"].asInt); addProperty("status", 0)
            addProperty("createTime", System.currentTimeMillis())
        })
        return no
    }

    private fun Call.records(kind: Int) = JsonArray().apply {
        page(world.rows("walletRecords").filter { it["memberId"].asInt == me && it["kind"].asInt == kind && it["type"].asInt == int("type", 1) }.reversed()).forEach { add(it) }
    }

    /** The user's rows of a table, newest first and paged; the type and month (or time) sent narrow them to rows of that type and day. */
    private fun Call.mine(table: String): List<JsonObject> {
        val month = str("month") ?: str("time") ?: ""
        return page(world.rows(table).filter { r ->
            r["memberId"].asInt == me && (str("type") == null || r["type"]?.asString == str("type")) && r["day"]?.asString?.startsWith(month) != false
        }.reversed())
    }

    /** The page asked for (pageNo from 1, pageSize). */
    private fun Call.page(rows: List<JsonObject>): List<JsonObject> {
        val size = int("pageSize", 20).coerceAtLeast(1)
        return rows.drop((int("pageNo", 1).coerceAtLeast(1) - 1) * size).take(size)
    }
}

// Part of the stand-in backend server (see StandInServer.kt): the me tab and profile part
// (a user's homepage and visits, profile editing, album and private photos, follows and fans lists,
// real-person check, withdrawal bindings, points mall and equipment, anchor interactions).
package standin.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Registers the profile, photo, follow, binding, mall, equipment, interaction and WeChat-exchange
 * handlers on the given Routes; each handler reads call parameters through int, str or ids and
 * reads or changes rows of world in place. List handlers pass their rows through page, which cuts
 * by pageNo and pageSize (defaults 1 and 20, each raised to at least 1), so pageNo 2 with pageSize
 * 20 gives rows 21 to 40. contact builds a user card with follow flags, and contacts pages those
 * cards under a total count. wear takes off the user's other items of the same type before putting
 * one on, and answer lets a WeChat request be answered only while its status is still 0.
 */
object RoutesProfile : Routes.Part {
    override fun add(r: Routes) {
        // D2: a visit to another user's homepage: one row per visitor and user, its time renewed and
        // its count raised on each visit.
        r.on("member/saveMemberViewRecord") {
            val target = int("roomOwnerId")
            if (target != me && world.user(target) != null) {
                val v = world.rows("visits").firstOrNull { it["memberId"].asInt == me && it["targetId"].asInt == target }
                if (v == null) world.add("visits", JsonObject().apply {
                    addProperty("memberId", me); addProperty("targetId", target); addProperty("viewTime", System.currentTimeMillis()); addProperty("viewNum", 1)
                }) else { v.addProperty("viewTime", System.currentTimeMillis()); v.addProperty("viewNum", v["viewNum"].asInt + 1) }
            }
            null
        }
        // D5: my visitors, newest first; follows and fans from the follow table, paged.
        r.on("member/myVisitorRecord") {
            page(world.rows("visits").filter { it["targetId"].asInt == me }.sortedByDescending { it["viewTime"].asLong }).mapNotNull { v ->
                world.user(v["memberId"].asInt)?.let { u -> contact(u).apply { add("viewTime", v["viewTime"]); add("viewNum", v["viewNum"]) } }
            }
        }
        // D2: follow and unfollow a user (the follows rows that memberView counts).
        r.on("room/follow") {
            val target = int("roomOwnerId")
            if (world.user(target) == null) fail(1002, "用户不存在")
            val first = !world.follows(me, target)
            if (first) world.add("follows", JsonObject().apply { addProperty("memberId", me); addProperty("followMemberId", target) })
            JsonObject().apply { addProperty("firstFollow", if (first) 1 else 0) }
        }
        r.on("room/cancelFollow") {
            val target = int("roomOwnerId")
            world.remove("follows") { it["memberId"].asInt == me && it["followMemberId"].asInt == target }; null
        }
        r.on("contacts/followMemberList") { contacts(world.rows("users").filter { it["id"].asInt != me && world.follows(me, it["id"].asInt) }) }
        r.on("contacts/fanMemberList") { contacts(world.rows("users").filter { it["id"].asInt != me && world.follows(it["id"].asInt, me) }) }
        // D3: tags, hobbies and the voice signature are kept on the user (member/update stands in RoutesAccount).
        r.on("memberLabel/list") { world.list("labels") }
        r.on("memberLabel/save") {
            val ids = ids("labelIds")
            world.user(me)!!.add("labels", JsonArray().apply { world.rows("labels").filter { it["id"].asInt in ids }.forEach { add(it) } }); null
        }
        r.on("memberHobby/getHobbyInfos") {
            val type = int("hobbyType", 1)
            JsonObject().apply {
                addProperty("hobbyType", type); addProperty("id", type)
                add("hobbyList", JsonArray().apply { world.rows("hobbies").filter { it["hobbyType"].asInt == type }.forEach { add(it) } })
            }
        }
        r.on("memberHobby/save") {
            val ids = ids("hobbyIds"); val type = int("hobbyType", 1)
            world.user(me)!!.add("hobbyList", JsonArray().apply { add(JsonObject().apply {
                addProperty("hobbyType", type); addProperty("id", type)
                add("hobbyList", JsonArray().apply { world.rows("hobbies").filter { it["id"].asInt in ids }.forEach { add(it) } })
            }) }); null
        }
        r.on("member/voiceSignatureTemplate") { world.list("voiceSignatureTemplates") }
        r.on("member/uploadVoiceSignature") { world.user(me)!!.apply { addProperty("voiceSignature", str("voiceSignatureUrl").orEmpty()); addProperty("voiceSignatureStatus", 1) }; null }
        r.on("member/removeVoiceSignature") { world.user(me)!!.apply { remove("voiceSignature"); addProperty("voiceSignatureStatus", 0) }; null }
        // D4: the album (headImages on the user) and private photos.
        r.on("member/headImageList") { world.user(int("memberId", me))?.getAsJsonArray("headImages") ?: JsonArray() }
        r.on("member/uploadHeadImage") {
            val u = world.user(me)!!
            val album = u.getAsJsonArray("headImages") ?: JsonArray().also { u.add("headImages", it) }
            str("imageUrls").orEmpty().split(',').filter { it.isNotBlank() }.forEach { url ->
                album.add(JsonObject().apply { addProperty("imageId", world.nextId("imageIds", "id")); addProperty("headImageUrl", url) })
                world.add("imageIds", JsonObject().apply { addProperty("id", world.nextId("imageIds", "id")) })
            }
            null
        }
        r.on("member/updateHeadImage") {
            val gone = ids("delImageIds")
            val u = world.user(me)!!
            u.add("headImages", JsonArray().apply { (u.getAsJsonArray("headImages") ?: JsonArray()).filter { it.asJsonObject["imageId"].asInt !in gone }.forEach { add(it) } })
            null
        }
        r.on("member/privateImageList") {
            page(world.rows("privateImages").filter { it["memberId"].asInt == int("memberId", me) })
        }
        r.on("member/uploadPrivateImages") {
            str("imgs").orEmpty().split(',').filter { it.isNotBlank() }.forEach { url ->
                world.add("privateImages", JsonObject().apply { addProperty("id", world.nextId("privateImages", "id")); addProperty("memberId", me); addProperty("imgUrl", url); addProperty("status", 1) })
            }
            null
        }
        // D6: the selfie is taken as passed.
        r.on("member/realPersonCheck") {
            if (str("realPersonImg").isNullOrBlank()) fail(1, "请上传认证照片")
            world.user(me)!!.apply { addProperty("realPersonStatus", 1); addProperty("realPersonImg", str("realPersonImg")) }; null
        }
        // D7: real name, Alipay and bank card for withdrawals.
        r.on("member/identityVerify", "member/identityVerifyChange") {
            val name = (str("realName") ?: str("name")).orEmpty().trim(); val card = str("idCardNumber") ?: str("idCard") ?: ""
            if (name.isEmpty() || card.length !in listOf(15, 18)) fail(4024, "身份信息有误，请重新绑定")
            world.user(me)!!.apply { addProperty("realName", name); addProperty("idCardNumber", card); addProperty("realNameStatus", 2) }; null
        }
        r.on("member/bindZfb") {
            if (str("account").isNullOrBlank()) fail(1, "请输入支付宝账号")
            world.user(me)!!.addProperty("zfbAccount", str("account")); world.balance(me).addProperty("bindZfbFlag", 1); null
        }
        r.on("member/bindBankCard") {
            if (str("account").isNullOrBlank()) fail(1, "请输入银行卡号")
            world.user(me)!!.apply { addProperty("bankCard", str("account")); addProperty("bankName", str("bankName").orEmpty()) }
            world.balance(me).addProperty("bindBankFlag", 1); null
        }
        r.on("member/checkIdentityVerify") {
            val u = world.user(me)!!
            JsonObject().apply {
                addProperty("idCardNumStatus", if (u["realNameStatus"]?.asInt == 2) 1 else 0)
                addProperty("zfbStatus", if (u["zfbAccount"] != null) 1 else 0)
                addProperty("bankStatus", if (u["bankCard"] != null) 1 else 0)
            }
        }
        // D8: points mall and my equipment; an exchange spends points and adds the item to my bag.
        r.on("pointsMall/productList") { world.rows("mallProducts").filter { it["mallType"].asInt == int("mallType", 1) } }
        r.on("pointsMall/exchange") {
            val p = world.find("mallProducts", "productId", int("productId")) ?: fail(1, "商品不存在")
            val b = world.balance(me)
            val points = b["pointsBalance"]?.asInt ?: 0
            val price = p["discountPrice"].asInt
            if (points < price) fail(4005, "积分不足")
            b.addProperty("pointsBalance", points - price)
            world.add("equipments", JsonObject().apply {
                addProperty("id", world.nextId("equipments", "id")); addProperty("memberId", me); add("equipmentId", p["equipmentId"])
                add("equipmentName", p["equipmentName"]); add("imgUrl", p["imgUrl"]); add("equipmentType", p["mallType"])
                addProperty("expireTime", System.currentTimeMillis() + p["periodDay"].asInt * 86_400_000L); addProperty("useFlag", if (int("useFlag") == 1) 1 else 0)
                addProperty("willExpire", 0); addProperty("seenFlag", 0); addProperty("showStyle", 0)
            }); null
        }
        r.on("equipmentApi/getMyEquipments") {
            val mine = world.rows("equipments").filter { it["memberId"].asInt == me && it["equipmentType"].asInt == int("equipmentType", 3) }
            JsonObject().apply {
                addProperty("number", int("pageNo", 1)); addProperty("size", mine.size); addProperty("totalElements", mine.size)
                add("content", JsonArray().apply { page(mine).forEach { add(it) } })
            }
        }
        r.on("equipmentApi/useEquipment") { wear(true); null }
        r.on("equipmentApi/notUseEquipment") { wear(false); null }
        // D1: the anchor's interactions, each a talent paid with a gift.
        r.on("interact/configList") { world.list("interactTemplates") }
        r.on("interact/anchorInteractConfig") { world.rows("interacts").filter { it["memberId"].asInt == int("memberId", me) } }
        r.on("interact/anchorInteractSave") {
            val t = world.find("interactTemplates", "id", int("interactId")) ?: fail(1, "互动不存在")
            val gift = world.find("gifts", "id", int("giftId")) ?: fail(1, "礼物不存在")
            world.add("interacts", JsonObject().apply {
                addProperty("id", world.nextId("interacts", "id")); addProperty("memberId", me); addProperty("interactId", t["id"].asInt); add("interactContent", t["interactContent"])
                addProperty("giftId", int("giftId")); add("giftName", gift["giftName"]); add("giftImgUrl", gift["giftImgUrl"]); add("giftPrice", gift["giftPrice"]); addProperty("giftAmount", 1)
                addProperty("srcUrl", ""); addProperty("srcUrl540", "")
            }); null
        }
        r.on("interact/anchorInteractRemove") { world.remove("interacts") { it["id"].asInt == int("anchorInteractId") && it["memberId"].asInt == me }; null }
        // D10: my WeChat id, requests to exchange ids, accept or refuse (a request lasts a day).
        r.on("wechat/updateWechat") {
            if (str("wechat").isNullOrBlank()) fail(1, "请输入微信号")
            world.user(me)!!.addProperty("wechatId", str("wechat")!!.trim()); null
        }
        r.on("wechat/applyFriend") {
            val target = int("memberId")
            if (world.user(target) == null) fail(1002, "用户不存在")
            if (world.rows("wechatApplies").any { it["memberId"].asInt == me && it["targetId"].asInt == target && it["applyStatus"].asInt == 0 }) fail(1, "已申请，等待对方同意")
            world.add("wechatApplies", JsonObject().apply {
                addProperty("applyId", world.nextId("wechatApplies", "applyId")); addProperty("memberId", me); addProperty("targetId", target)
                addProperty("applyStatus", 0); addProperty("applyTime", System.currentTimeMillis())
            }); null
        }
        r.on("wechat/applyList") {
            page(world.rows("wechatApplies").filter { it["targetId"].asInt == me }.sortedByDescending { it["applyId"].asLong }).mapNotNull { a ->
                world.user(a["memberId"].asInt)?.let { u -> JsonObject().apply {
                    addProperty("memberId", u["id"].asInt); for (k in listOf("nickName", "gender", "profilePicture", "age", "roomNo")) u[k]?.let { add(k, it) }
                    add("applyId", a["applyId"])
                    addProperty("applyStatus", if (a["applyStatus"].asInt == 0 && System.currentTimeMillis() - a["applyTime"].asLong > 86_400_000L) 3 else a["applyStatus"].asInt)
                } }
            }
        }
        r.on("wechat/acceptFriend") { answer(1) }
        r.on("wechat/refuseFriend") { answer(2) }
        r.on("inviteApi/inviteQrCodeUrl") {
            JsonObject().apply { addProperty("qrCodeUrl", ""); addProperty("shareLinkUrl", ""); addProperty("invitationCode", "T$me") }
        }
    }

    private fun Call.page(list: List<JsonObject>): List<JsonObject> {
        val size = int("pageSize", 20).coerceAtLeast(1)
        return list.drop((int("pageNo", 1).coerceAtLeast(1) - 1) * size).take(size)
    }

    // Wearing one item takes off the others of its type; a head frame also shows on the user.
    private fun Call.wear(use: Boolean) {
        val e = world.rows("equipments").firstOrNull { it["memberId"].asInt == me && it["equipmentId"].asInt == int("equipmentId") } ?: fail(1, "装备不存在")
        if (use) world.rows("equipments").filter { it["memberId"].asInt == me && it["equipmentType"] == e["equipmentType"] }.forEach { it.addProperty("useFlag", 0) }
        e.addProperty("useFlag", if (use) 1 else 0)
        if (e["equipmentType"].asInt == 3) world.user(me)!!.addProperty("headframeUrl", if (use) e["imgUrl"].asString else "")
    }

    // The request to me, still open, gets the answer; accepting gives the asker my WeChat id.
    private fun Call.answer(status: Int): Any? {
        val a = world.find("wechatApplies", "applyId", int("applyId"))?.takeIf { it["targetId"].asInt == me } ?: fail(1, "申请不存在")
        if (a["applyStatus"].asInt != 0) fail(1, "该申请已处理")
        a.addProperty("applyStatus", status)
        return if (status == 1) JsonObject().apply { addProperty("wechat", world.user(me)!!["wechatId"]?.asString.orEmpty()) } else null
    }

    private fun Call.ids(name: String) = str(name).orEmpty().split(',').mapNotNull { it.trim().toIntOrNull() }.toSet()

    private fun Call.contact(u: JsonObject) = JsonObject().apply {
        val id = u["id"].asInt
        addProperty("memberId", id)
        for (k in listOf("nickName", "profilePicture", "gender", "age", "roomNo", "memberDescribe", "city", "province", "job", "vipFlag", "nobleLevel", "financeLevel")) u[k]?.let { add(k, it) }
        addProperty("isFollowMember", if (world.follows(me, id)) 1 else 0)
        addProperty("followMember", if (world.follows(me, id)) 1 else 0)
        if (!has("vipFlag")) addProperty("vipFlag", 0)
    }

    private fun Call.contacts(users: List<JsonObject>) = JsonObject().apply {
        addProperty("totalElements", users.size)
        add("content", JsonArray().apply { page(users).forEach { add(contact(it)) } })
    }
}

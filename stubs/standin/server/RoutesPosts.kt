// Part of the stand-in backend server (see StandInServer.kt): the posts part (the All and Following
// feeds, a post's detail, likes, comments, publishing, post reminders, my posts).
package standin.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object RoutesPosts : Routes.Part {
    override fun add(r: Routes) {
        // C1: type 1 all posts, type 2 the posts of the users I follow; newest first, paged.
        r.on("dynamic/dynamicApi/getMemberDynamiclist") {
            val all = world.rows("posts").filter { int("type", 1) != 2 || world.follows(me, it["memberId"].asInt) }
            page(newest(all)).map { post(it) }
        }
        // C8: one member's posts (mine from the me tab).
        r.on("dynamic/dynamicApi/personalDynamicList") {
            val uid = int("memberId").takeIf { it != 0 } ?: me
            page(newest(world.rows("posts").filter { it["memberId"].asInt == uid })).map { post(it) }
        }
        // C2: a post with its likers and the newest comments.
        r.on("dynamic/dynamicApi/getDynamicDetail") { post(postOf(int("dynamicId"))) }
        r.on("dynamic/dynamicApi/dynamicCommentList") {
            val list = world.rows("comments").filter { it["dynamicId"].asInt == int("dynamicId") }.sortedByDescending { it["createTime"].asLong }
            JsonObject().apply { add("content", JsonArray().apply { page(list).forEach { add(comment(it)) } }) }
        }
        // C2: a like counts once; a second one answers the first.
        r.on("dynamic/dynamicApi/dynamicPraise") {
            val p = postOf(int("dynamicId"))
            val id = p["dynamicId"].asInt
            val row = world.rows("praises").firstOrNull { it["dynamicId"].asInt == id && it["memberId"].asInt == me }
                ?: world.add("praises", JsonObject().apply { addProperty("dynamicId", id); addProperty("memberId", me) }).also {
                    remind(p, 1, null)
                }
            praise(row)
        }
        // C3: a comment (commentType 1) or a reply to a comment (commentType 2, commentId); empty text is refused.
        r.on("dynamic/dynamicApi/doComment") {
            val p = postOf(int("dynamicId"))
            val text = str("content")?.trim().orEmpty()
            if (text.isEmpty()) fail(1001, "评论内容不能为空")
            val to = if (int("commentType", 1) == 2) world.find("comments", "id", int("commentId")) ?: fail(1002, "评论不存在") else null
            val row = world.add("comments", JsonObject().apply {
                addProperty("id", world.nextId("comments")); addProperty("dynamicId", p["dynamicId"].asInt); addProperty("memberId", me)
                addProperty("commentContent", text); addProperty("type", int("commentType", 1)); addProperty("createTime", System.currentTimeMillis())
                to?.let { addProperty("toMemberId", it["memberId"].asInt) }
            })
            remind(p, 0, text)
            comment(row)
        }
        // C3: only one's own comment can be deleted.
        r.on("dynamic/dynamicApi/deleteComment") {
            val c = world.find("comments", "id", int("commentId")) ?: fail(1002, "评论不存在")
            if (c["memberId"].asInt != me) fail(1003, "只能删除自己的评论")
            world.remove("comments") { it === c }; null
        }
        // C4/C5: a published post comes first in the feeds (imgs: the uploaded urls joined by commas).
        r.on("dynamic/dynamicApi/createDynamic") {
            val imgs = str("imgs").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
            if (imgs.size > 9) fail(1004, "最多9张图片")
            if (str("dynamicContent").isNullOrBlank() && imgs.isEmpty() && str("videoUrl").isNullOrBlank()) fail(1001, "内容不能为空")
            world.add("posts", JsonObject().apply {
                addProperty("dynamicId", world.nextId("posts", "dynamicId")); addProperty("memberId", me)
                addProperty("dynamicType", int("dynamicType")); addProperty("dynamicContent", str("dynamicContent").orEmpty())
                add("dynamicImgList", JsonArray().apply { imgs.forEach { u -> add(JsonObject().apply { addProperty("imgUrl", u); addProperty("width", 600); addProperty("height", 800) }) } })
                str("videoUrl")?.takeIf { it.isNotEmpty() }?.let { addProperty("videoUrl", it); addProperty("videoCoverPicture", str("videoCoverPicture")) }
                addProperty("createTime", System.currentTimeMillis())
            }); null
        }
        // C8: only one's own post can be deleted; its comments and likes go with it. The answer
        // carries the deleted post's id.
        r.on("dynamic/dynamicApi/deleteDynamic") {
            val p = postOf(int("dynamicId"))
            if (p["memberId"].asInt != me) fail(1003, "只能删除自己的动态")
            val id = p["dynamicId"].asInt
            world.remove("posts") { it === p }
            world.remove("comments") { it["dynamicId"].asInt == id }
            world.remove("praises") { it["dynamicId"].asInt == id }
            JsonObject().apply { addProperty("dynamicId", id) }
        }
        // C7: reminders of likes and comments (and gifts) on my posts; reading the list reads them all.
        r.on("dynamic/dynamicApi/getUnreadDynamicMessageCount") {
            JsonObject().apply { addProperty("count", world.rows("postReminders").count { it["toId"].asInt == me && it["read"]?.asInt != 1 }) }
        }
        r.on("dynamic/dynamicApi/getDynamicMessageList") {
            val mine = world.rows("postReminders").filter { it["toId"].asInt == me }.sortedByDescending { it["createTime"].asLong }
            val shown = page(mine).map { m ->
                m.addProperty("read", 1)
                m.deepCopy().apply { world.user(m["memberId"].asInt)?.let { u -> add("nickName", u["nickName"]); add("profilePicture", u["profilePicture"]) } }
            }
            JsonObject().apply { add("content", JsonArray().apply { shown.forEach { add(it) } }) }
        }
        // C1: the followed users who are live now (the Following feed's head row).
        r.on("room/followMemberLive") {
            JsonObject().apply {
                add("content", JsonArray().apply {
                    page(world.rows("rooms").filter { it["status"]?.asInt == 1 && world.follows(me, it["memberId"].asInt) }).forEach { add(with(RoutesLive) { item(it) }) }
                })
            }
        }
    }

    private fun newest(list: List<JsonObject>) = list.sortedByDescending { it["createTime"].asLong }

    private fun Call.page(list: List<JsonObject>): List<JsonObject> {
        val size = int("pageSize", 10).coerceAtLeast(1)
        return list.drop((int("pageNo", 1).coerceAtLeast(1) - 1) * size).take(size)
    }

    private fun Call.postOf(id: Int) = world.find("posts", "dynamicId", id) ?: fail(1002, "动态不存在")

    /** A post as DynamicItemBean: its author, my like, its counts, its likers and newest three comments. */
    private fun Call.post(p: JsonObject) = p.deepCopy().apply {
        val id = p["dynamicId"].asInt
        world.user(p["memberId"].asInt)?.let { u -> for (k in listOf("nickName", "gender", "age", "profilePicture", "vipFlag", "nobleLevel", "realPersonStatus")) u[k]?.let { add(k, it) } }
        val praises = world.rows("praises").filter { it["dynamicId"].asInt == id }
        val comments = newest(world.rows("comments").filter { it["dynamicId"].asInt == id })
        addProperty("isPraise", if (praises.any { it["memberId"].asInt == me }) 1 else 0)
        addProperty("dynamicPraiseNum", praises.size)
        addProperty("dynamicCommentNum", comments.size)
        addProperty("isFollowMember", if (world.follows(me, p["memberId"].asInt)) 1 else 0)
        add("praiseMemberInfos", JsonArray().apply { praises.forEach { add(praise(it)) } })
        add("commentTopThreeList", JsonArray().apply { comments.take(3).forEach { add(comment(it)) } })
    }

    private fun Call.praise(row: JsonObject) = JsonObject().apply {
        addProperty("dynamicId", row["dynamicId"].asInt); addProperty("memberId", row["memberId"].asInt)
        world.user(row["memberId"].asInt)?.let { u -> add("nickName", u["nickName"]); add("profilePicture", u["profilePicture"]) }
    }

    private fun Call.comment(row: JsonObject) = row.deepCopy().apply {
        world.user(row["memberId"].asInt)?.let { u ->
            add("commentMemberNickName", u["nickName"]); add("profilePicture", u["profilePicture"]); add("commentMemberSex", u["gender"]); add("age", u["age"])
        }
        row["toMemberId"]?.let { t -> world.user(t.asInt)?.let { add("toCommentMemberNickName", it["nickName"]) } }
    }

    /** A reminder to the post's author (type 0 comment, 1 like, 2 gift as DynamicMessageDto reads them), unless the author did it. */
    private fun Call.remind(p: JsonObject, type: Int, content: String?) {
        val to = p["memberId"].asInt
        if (to == me) return
        world.add("postReminders", JsonObject().apply {
            addProperty("id", world.nextId("postReminders")); addProperty("toId", to); addProperty("memberId", me)
            addProperty("dynamicId", p["dynamicId"].asInt); addProperty("type", type); addProperty("content", content)
            addProperty("createTime", System.currentTimeMillis())
            p.getAsJsonArray("dynamicImgList")?.firstOrNull()?.asJsonObject?.get("imgUrl")?.let { add("imgUrl", it) }
        })
    }
}

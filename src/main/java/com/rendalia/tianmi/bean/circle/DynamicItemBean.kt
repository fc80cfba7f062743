/*
 * A serializable data holder for one feed post, with helpers that turn its fields into styled text
 * for display. The gender/age badge and the praise text are rebuilt on every call. The three
 * top-comment texts and the fitted nickname are built on first read and kept in instance fields.
 * Comment texts prefer the topmost activity as context, fall back to the app context, and have
 * emoticon markup turned into drawables at 0.8 scale. Because these caches are filled only once,
 * later changes to mutable fields such as commentTopThreeList do not update text that has already
 * been cached.
 */
package com.rendalia.tianmi.bean.circle

import android.text.Spannable
import android.text.TextPaint
import android.text.style.ForegroundColorSpan

import com.rendalia.tianmi.basic.Activities
import com.rendalia.tianmi.main.dynamic.widgets.DynamicPraiseHelper
import com.rendalia.tianmi.main.letter.panel.EmotionHelper
import com.rendalia.tianmi.main.personal.profile.NickNameUtil
import com.rendalia.tianmi.main.personal.profile.UserInfoSpanUtil
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.widgets.Spanny
import com.rendalia.tianmi.widgets.VerticalImageSpan

import java.io.Serializable

/**
 * Flag-like Int fields are compared against 1 where this class reads them, as with vipFlag in
 * displayNickname.
 */
data class DynamicItemBean(
    /** 动态总评论数量 */
    var totalComment: Int = 0,
    /** 动态类型 */
    val dynamicType: Int = 0,
    /** 发布视频的url */
    var videoUrl: String? = null,
    /**创建时间*/
    val createTime: Long = 0L,
    /** 动态评论数量 */
    var dynamicCommentNum: Int = 0,
    /** 动态内容 */
    val dynamicContent: String = "",
    val dynamicId: Int = 0,
    /** 动态点赞数量 */
    var dynamicPraiseNum: Int = 0,
    val memberId: Int = 0,
    /** 是否是关注的人 */
    var isFollowMember: Int = 0,
    /** 登录会员是否点赞该动态 */
    var isPraise: Int = 0,
    /** 发布位置 */
    var position: String? = null,
    val nickName: String = "",
    val gender: Int = 0,
    val profilePicture: String = "",
    /** 发布的图片 */
    var dynamicImgList: List<DynamicImage>? = null,
    val age: Int = 0,
    /** 视频的封面 */
    val videoCoverPicture: String? = null,
    /** 会员点赞信息 */
    var praiseMemberInfos: List<DynamicPraise>? = null,
    var commentTopThreeList: List<DynamicComment>? = null,
    val vipFlag: Int = 0,
    val chatUpStatus: Int = 0,
    /** 是否是真人认证的会员*/
    val realPersonStatus: Int = 0,
    /**会员头像框*/
    val headframeUrl: String? = null,
    /**会员贵族等级*/
    val nobleLevel: Int? = 0,
    val dynamicViewNum: Int = 0,
    val chatStatus: Int = 0,
    val customerService: Int = 0
) : Serializable {

    /** 评论计算的span */
    val calcSpan: String = ""

    /**
     * Builds the badge fresh on each call. If provideGenderAgeSpan2 yields null, an empty Spanny
     * is returned. Otherwise the placeholder text "[gender#age]" is appended carrying the image
     * span.
     */
    fun getGenderAgeSpan(): Spannable {
        val spanny = Spanny()
        UserInfoSpanUtil.provideGenderAgeSpan2(gender, age)?.apply {
            spanny.append(
                "[gender#age]",
                VerticalImageSpan(Util.getAppContext(), this)
            )
        }
        return spanny
    }

    /**
     * 生成点赞的跳转
     */
    val praiseSpan: Spannable get() {
        // Not cached, so it always reflects the current dynamicPraiseNum and praise list. A null
        // list is passed as an empty one.
        return DynamicPraiseHelper.create(praiseMemberInfos ?: emptyList(), dynamicPraiseNum)
    }

    /**
     * Transient keeps the rendered spans out of Java serialization. After deserialization the
     * caches start null and are rebuilt on first read.
     */
    @Transient
    private var cache1: Spannable? = null

    @Transient
    private var cache2: Spannable? = null

    @Transient
    private var cache3: Spannable? = null

    /**
     * 获取第一条[emojiFirstComment]
     */
    val emojiFirstComment: Spannable get() {
        // Later reads return the first rendering, even if commentTopThreeList has changed since.
        cache1?.let { return it }
        // Emoticon drawables are resolved against the top activity when one exists, otherwise
        // against the application context.
        cache1 = (Activities.get().top ?: Util.getAppContext()).let { context ->
            return@let Spanny().also {
                // With no comments the result is an empty span, and that empty result is still
                // cached.
                commentTopThreeList?.firstOrNull()?.apply {
                    // Without a reply target only the content is shown. With one, the text reads
                    // as a reply, e.g. target "A" and content "hi" give "回复 A hi", with the name
                    // in a lighter grey.
                    if (toCommentMemberNickName.isNullOrEmpty()) {
                        it.append(commentContent)
                    } else {
                        it.append("回复", ForegroundColorSpan(Util.getColor("#777777")))
                        it.append(
                            " ${toCommentMemberNickName}",
                            ForegroundColorSpan(Util.getColor("#939393"))
                        )
                        it.append(
                            " $commentContent",
                            ForegroundColorSpan(Util.getColor("#777777"))
                        )
                    }
                }
            }.let { spanny ->
                EmotionHelper.replaceEmotionToDrawable(spanny, context, scale = 0.8f)
            }
        }
        return cache1!!
    }

    /**
     * 获取第二条[emojiSecondComment]
     */
    val emojiSecondComment: Spannable get() {
        // Cached in cache2 independently of the first comment's cache.
        cache2?.let { return it }
        cache2 = (Activities.get().top ?: Util.getAppContext()).let { context ->
            Spanny().also {
                (commentTopThreeList ?: emptyList()).let { lst ->
                    if (lst.size > 1) {
                        lst[1].apply {
                            if (toCommentMemberNickName.isNullOrEmpty()) {
                                it.append(commentContent)
                            } else {
                                it.append("回复", ForegroundColorSpan(Util.getColor("#777777")))
                                it.append(
                                    " ${toCommentMemberNickName}",
                                    ForegroundColorSpan(Util.getColor("#939393"))
                                )
                                it.append(
                                    " $commentContent",
                                    ForegroundColorSpan(Util.getColor("#777777"))
                                )
                            }
                        }
                    }
                }
            }.let { spanny ->
                EmotionHelper.replaceEmotionToDrawable(spanny, context, scale = 0.8f)
            }
        }
        return cache2!!
    }

    /**
     * 获取第三条[emojiThirdComment]
     */
    val emojiThirdComment: Spannable get() {
        // Cached in cache3 independently of the other comment caches.
        cache3?.let { return it }
        cache3 = (Activities.get().top ?: Util.getAppContext()).let { context ->
            Spanny().also {
                (commentTopThreeList ?: emptyList()).let { lst ->
                    if (lst.size > 2) {
                        lst[2].apply {
                            if (toCommentMemberNickName.isNullOrEmpty()) {
                                it.append(commentContent)
                            } else {
                                it.append("回复", ForegroundColorSpan(Util.getColor("#777777")))
                                it.append(
                                    " ${toCommentMemberNickName}",
                                    ForegroundColorSpan(Util.getColor("#939393"))
                                )
                                it.append(
                                    " $commentContent",
                                    ForegroundColorSpan(Util.getColor("#777777"))
                                )
                            }
                        }
                    }
                }
            }.let { spanny ->
                (EmotionHelper.replaceEmotionToDrawable(spanny, context, scale = 0.8f))
            }
        }
        return cache3!!
    }

    /**
     * Holds the first fitted nickname.
     */
    private var cacheNickname: CharSequence? = null

    /**
     * 展示
     */
    fun displayNickname(paint: TextPaint): CharSequence {
        // The paint is used only on the first call. Later calls return the cached text even if a
        // different paint is passed.
        cacheNickname?.let {
            return it
        }
        // VIP members reserve an extra 24 dp, presumably for a badge beside the name.
        val vipWidth = if (vipFlag == 1) {
            24
        } else {
            0
        }
        // Available width is the screen width minus 128 dp, or 152 dp for VIP. For example, on a
        // 1080 px screen at 3 px per dp, a VIP member gets 1080 − 456 = 624 px.
        val maxWidth =
            (Util.getScreenWidth() - Util.dpToPx(128 + vipWidth))
        val calResult = NickNameUtil.calc(
            maxWidth, nickName, paint
        )
        cacheNickname = calResult
        return calResult
    }
}

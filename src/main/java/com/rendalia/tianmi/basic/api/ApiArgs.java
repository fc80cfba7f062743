/*
 * Builds OkHttp form bodies for the app's server calls. Every builder except register starts from
 * uidAndTokenBody, which puts the stored user id and token first, then adds its own fields as text
 * and builds the body. The class keeps no fields of its own, so each body uses the credentials
 * SpManager holds at the moment it is built. Callers reach the single shared instance through
 * get(). createBaseDynamicRBV2 is the one method that hands back an unbuilt builder, so the caller
 * can add more fields before calling build().
 */
package com.rendalia.tianmi.basic.api;

import com.rendalia.tianmi.main.personal.account.SpManager;

import okhttp3.FormBody;
import okhttp3.RequestBody;

@Deprecated
public class ApiArgs {

    /**
     * Lazy-holder idiom: the JVM creates INSTANCE only when get() first touches Holder, and class
     * initialization makes that creation happen once even when several threads call get() at the
     * same time.
     */
    private static class Holder {
        private static final ApiArgs INSTANCE = new ApiArgs();
    }

    /**
     * Private, so get() is the only way to obtain an instance.
     */
    private ApiArgs() {
    }

    public static ApiArgs get() {
        return Holder.INSTANCE;
    }

    /**
     * Returns a new two-element array on each call, with the user id at index 0 and the token at
     * index 1, both read fresh from SpManager rather than cached.
     */
    public String[] readUidAndToken() {
        return new String[]{
                SpManager.INSTANCE.getUId(),
                SpManager.INSTANCE.getUToken()
        };
    }

    /**
     * 创建只含 id 和 token 的请求体
     */
    @Deprecated
    public RequestBody emptyBody() {
        // Yields a body with exactly two fields, id and token, and no endpoint-specific data.
        return uidAndTokenBody().build();
    }

    public FormBody.Builder uidAndTokenBody() {
        // A new builder on each call, so fields one caller adds never leak into another caller's
        // body.
        FormBody.Builder args = new FormBody.Builder();
        // readUidAndToken runs twice, once per field, so SpManager is read twice; id and token are
        // always the first two fields of the body.
        args.add("id", readUidAndToken()[0]);
        args.add("token", readUidAndToken()[1]);
        return args;
    }

    @Deprecated
    public RequestBody followBroadcaster(Integer roomOwnerId, Integer roomId, String roomNo) {
        FormBody.Builder args = uidAndTokenBody();
        // Concatenating with an empty string gives the decimal text, e.g. 42 becomes "42".
        args.add("roomOwnerId", roomOwnerId + "");
        // roomId is sent only when it is present and positive; null, 0 or a negative value leaves
        // the key out, e.g. roomId 0 gives a body with no roomId field.
        if (roomId != null && roomId > 0)
            args.add("roomId", roomId + "");
        args.add("roomNo", roomNo);
        return args.build();
    }

    /** 删除动态 */
    public RequestBody getDeleteDynamicRB(int dynamicId) {
        FormBody.Builder args = uidAndTokenBody();
        args.add("dynamicId", "" + dynamicId);
        return args.build();
    }

    /** 动态点赞 (type 1 赞) */
    public RequestBody getDoDynamicPraiseRB(int type, int dynamicId) {
        FormBody.Builder args = uidAndTokenBody();
        args.add("dynamicId", "" + dynamicId);
        // type goes out as its decimal text; per the Javadoc, 1 means a like.
        args.add("type", "" + type);
        return args.build();
    }

    /** 举报动态: the post's id as reportId, the reason as reportType */
    public RequestBody getDoReportDynamicRB(String dynamicId, String reportType) {
        FormBody.Builder args = uidAndTokenBody();
        // The post id is sent under the key reportId, not dynamicId.
        args.add("reportId", dynamicId);
        args.add("reportType", reportType);
        return args.build();
    }

    @Deprecated
    public RequestBody setLiveRemind(int roomOwnerId, int remindStatus) {
        FormBody.Builder builder = uidAndTokenBody();
        builder.add("roomOwnerId", "" + roomOwnerId);
        builder.add("remindStatus", "" + remindStatus);
        return builder.build();
    }

    @Deprecated
    public RequestBody setCancelFollow(int roomOwnerId, int roomId) {
        FormBody.Builder args = uidAndTokenBody();
        args.add("roomOwnerId", roomOwnerId + "");
        args.add("roomId", roomId + "");
        return args.build();
    }

    @Deprecated
    public RequestBody exchangeDiamond(String exchangeId, int type) {
        FormBody.Builder args = uidAndTokenBody();
        args.add("exchangeId", exchangeId);
        // String.valueOf and "" + do the same int-to-text conversion used elsewhere in the class.
        args.add("type", String.valueOf(type));
        return args.build();
    }

    @Deprecated
    public RequestBody search(String content, int pageNo, int pageSize) {
        FormBody.Builder args = uidAndTokenBody();
        args.add("content", content);
        args.add("pageNo", "" + pageNo);
        args.add("pageSize", "" + pageSize);
        return args.build();
    }

    /**
     * 手机号 + 密码 + 短信验证码注册 (member/register)
     */
    public RequestBody register(String phone, String password, String code) {
        // Starts from a bare builder, so this body carries no id or token fields, only phone,
        // password and code.
        FormBody.Builder args = new FormBody.Builder();
        args.add("phone", phone);
        args.add("password", password);
        args.add("code", code);
        return args.build();
    }

    /**
     * 分页: pageNo, pageSize
     */
    public RequestBody roomHistory2(int pageNo, int pageSize) {
        FormBody.Builder args = uidAndTokenBody();
        // Same paging fields as roomHistory, but without a type field.
        args.add("pageNo", "" + pageNo);
        args.add("pageSize", "" + pageSize);
        return args.build();
    }

    /**
     * 分页: pageNo, pageSize, type
     */
    public RequestBody roomHistory(int pageNo, int pageSize, int type) {
        FormBody.Builder args = uidAndTokenBody();
        args.add("pageNo", "" + pageNo);
        args.add("pageSize", "" + pageSize);
        args.add("type", "" + type);
        return args.build();
    }

    @Deprecated
    public RequestBody getBlackUserParams(String roomNo, String memberId, String blackType) {
        FormBody.Builder builder = uidAndTokenBody();
        // A null or empty roomNo is sent as "0", e.g. "" becomes "0", so the roomNo key is always
        // present.
        builder.add("roomNo", roomNo == null || "".equals(roomNo) ? "0" : roomNo);
        builder.add("blackType", blackType);
        // memberId is left out entirely when it is null or empty, rather than sent blank.
        if (memberId != null && !"".equals(memberId))
            builder.add("memberId", memberId);
        return builder.build();
    }

    @Deprecated
    public FormBody.Builder createBaseDynamicRBV2(int dynamicId, int commentId, int pageNo, int pageSize) {
        // Returns the builder unbuilt; the caller must add any extra fields and call build()
        // itself.
        FormBody.Builder builder = uidAndTokenBody();
        builder.add("dynamicId", "" + dynamicId);
        builder.add("commentId", "" + commentId);
        builder.add("pageNo", "" + pageNo);
        builder.add("pageSize", "" + pageSize);
        return builder;
    }

    /** 动态的送礼榜: type, the post, and the page */
    public RequestBody giftGiveRankParamsForDynamic(String type, String dynamicId, int pageNo, int pageSize) {
        FormBody.Builder args = uidAndTokenBody();
        // type and dynamicId pass through as given; only the page numbers are converted from int.
        args.add("type", type);
        args.add("dynamicId", dynamicId);
        args.add("pageNo", "" + pageNo);
        args.add("pageSize", "" + pageSize);
        return args.build();
    }


    // live: the room, link-mic, moderation and list bodies

    /**
     * 开播: 房间号, 标题, 封面, 标签, 是否私密房 (room/create)
     */
    public RequestBody createRoom(boolean locked, String roomNo, String title, String cover, int label) {
        FormBody.Builder args = uidAndTokenBody();
        args.add("roomNo", roomNo);
        args.add("roomTitle", title);
        args.add("roomImageUrl", cover);
        // The int label id is sent as decimal text under the key labelId.
        args.add("labelId", "" + label);
        // The boolean becomes the room type flag: locked gives "1", unlocked gives "0".
        args.add("roomType", locked ? "1" : "0");
        return args.build();
    }

    /**
     * 退出直播间
     */
    public RequestBody exitRoom(String roomId, String roomNo) {
        FormBody.Builder args = uidAndTokenBody();
        // roomId and roomNo are both sent; this method does no check that they belong to the same
        // room.
        args.add("roomId", roomId);
        args.add("roomNo", roomNo);
        return args.build();
    }

    /**
     * 直播间详情
     */
    public RequestBody roomDetail(String roomNo) {
        FormBody.Builder args = uidAndTokenBody();
        args.add("roomNo", roomNo);
        return args.build();
    }

    /**
     * 停播
     */
    public RequestBody stopRoom(String roomNo) {
        FormBody.Builder args = uidAndTokenBody();
        args.add("roomNo", roomNo);
        return args.build();
    }

    /**
     * 直播间心跳
     */
    public RequestBody roomHeartbeat(String roomId, String roomNo) {
        FormBody.Builder args = uidAndTokenBody();
        args.add("roomId", roomId);
        args.add("roomNo", roomNo);
        return args.build();
    }

    /**
     * 发弹幕
     */
    public RequestBody getSendBarrageParams(String roomNo, String content, int screenType) {
        FormBody.Builder args = uidAndTokenBody();
        args.add("roomNo", roomNo);
        args.add("content", content);
        // screenType is converted from int to decimal text; roomNo and content pass through
        // unchanged.
        args.add("screenType", "" + screenType);
        return args.build();
    }

    /**
     * 举报
     */
    public RequestBody getReportParams(String roomNo, String memberId, String description, String reportType, String dynamicId) {
        FormBody.Builder args = uidAndTokenBody();
        args.add("roomNo", roomNo);
        args.add("memberId", memberId);
        args.add("description", description);
        args.add("reportType", reportType);
        // Every argument is added unconditionally, so all five keys always appear in the body.
        args.add("dynamicId", dynamicId);
        return args.build();
    }

    /**
     * 举报 (带截图)
     */
    public RequestBody getReportParams(String roomNo, String memberId, String description, String reportType, String dynamicId, String image) {
        // Same fields in the same order as the five-argument overload, with image added last.
        FormBody.Builder args = uidAndTokenBody();
        args.add("roomNo", roomNo);
        args.add("memberId", memberId);
        args.add("description", description);
        args.add("reportType", reportType);
        args.add("dynamicId", dynamicId);
        args.add("image", image);
        return args.build();
    }

    /**
     * 设置/取消管理员, 禁言: 房间号 + 用户
     */
    public RequestBody getSetLiveAdminParams(String roomNo, String memberId) {
        FormBody.Builder args = uidAndTokenBody();
        // The body has the same shape as getKickOutRoomParams; only the endpoint it is posted to
        // tells the actions apart.
        args.add("roomNo", roomNo);
        args.add("memberId", memberId);
        return args.build();
    }

    /**
     * 踢出直播间
     */
    public RequestBody getKickOutRoomParams(String roomNo, String memberId) {
        FormBody.Builder args = uidAndTokenBody();
        args.add("roomNo", roomNo);
        args.add("memberId", memberId);
        return args.build();
    }

    /**
     * 黑名单
     */
    public RequestBody blackList(int pageNo, int pageSize) {
        FormBody.Builder args = uidAndTokenBody();
        // Paging values arrive as ints here and are converted to text.
        args.add("pageNo", "" + pageNo);
        args.add("pageSize", "" + pageSize);
        return args.build();
    }

    /**
     * 直播间观众
     */
    public RequestBody liveMemberList(String roomId, String roomNo, String pageNo, String pageSize) {
        FormBody.Builder args = uidAndTokenBody();
        // Unlike blackList, the paging values arrive as strings and are passed through unchanged.
        args.add("roomId", roomId);
        args.add("roomNo", roomNo);
        args.add("pageNo", pageNo);
        args.add("pageSize", pageSize);
        return args.build();
    }

    /**
     * 直播间贡献榜
     */
    public RequestBody giftContributionListParams(String type, String roomNo) {
        FormBody.Builder args = uidAndTokenBody();
        args.add("type", type);
        args.add("roomNo", roomNo);
        return args.build();
    }

    /**
     * 邀请好友/粉丝列表
     */
    public RequestBody buildFriendsParams(int roomNo, int pageNo, int pageSize) {
        FormBody.Builder args = uidAndTokenBody();
        // roomNo arrives as an int here and is sent as decimal text, whereas most other methods
        // take it as a string.
        args.add("roomNo", "" + roomNo);
        args.add("pageNo", "" + pageNo);
        args.add("pageSize", "" + pageSize);
        return args.build();
    }

    /**
     * 私密房: 同意入房申请
     */
    public RequestBody buildApplyJoinPassParams(String memberId) {
        FormBody.Builder args = uidAndTokenBody();
        args.add("memberId", memberId);
        return args.build();
    }

    /**
     * 粉丝团成员
     */
    public RequestBody fansBrandList(String roomNo, String pageNo) {
        FormBody.Builder args = uidAndTokenBody();
        args.add("roomNo", roomNo);
        // Only a page number is sent; the page size is not part of this body.
        args.add("pageNo", pageNo);
        return args.build();
    }

    /**
     * 连麦中列表
     */
    public RequestBody getLinkingParams(String roomId, String roomNo) {
        FormBody.Builder args = uidAndTokenBody();
        args.add("roomId", roomId);
        args.add("roomNo", roomNo);
        return args.build();
    }

    /**
     * 连麦申请列表
     */
    public RequestBody getAppkyLinkListParams(String roomId, String roomNo, String pageNo, String pageSize) {
        FormBody.Builder args = uidAndTokenBody();
        args.add("roomId", roomId);
        args.add("roomNo", roomNo);
        args.add("pageNo", pageNo);
        args.add("pageSize", pageSize);
        return args.build();
    }

    /**
     * 关闭连麦
     */
    public RequestBody getCloseLinkParams(String roomId, String roomNo, String closeType, String linkingId) {
        FormBody.Builder args = uidAndTokenBody();
        args.add("roomId", roomId);
        args.add("roomNo", roomNo);
        // closeType and linkingId pass through as given, after the room identifiers.
        args.add("closeType", closeType);
        args.add("linkingId", linkingId);
        return args.build();
    }

    /**
     * 同意连麦
     */
    public RequestBody getOpenLinkParams(String roomId, String roomNo, String applyId) {
        FormBody.Builder args = uidAndTokenBody();
        args.add("roomId", roomId);
        args.add("roomNo", roomNo);
        args.add("applyId", applyId);
        return args.build();
    }

    /**
     * 取消连麦申请
     */
    public RequestBody getCancelLinkParams(String roomId, String roomNo, String cancelType, String applyId) {
        FormBody.Builder args = uidAndTokenBody();
        args.add("roomId", roomId);
        args.add("roomNo", roomNo);
        // Field order mirrors getCloseLinkParams, with cancelType and applyId taking the place of
        // closeType and linkingId.
        args.add("cancelType", cancelType);
        args.add("applyId", applyId);
        return args.build();
    }

    /**
     * 申请连麦
     */
    public RequestBody getApplyLinkParams(String roomId, String roomNo) {
        FormBody.Builder args = uidAndTokenBody();
        // The body carries only the room identifiers on top of id and token.
        args.add("roomId", roomId);
        args.add("roomNo", roomNo);
        return args.build();
    }

    /**
     * 连麦切换语音/视频
     */
    public RequestBody changeVoiceLinkMac(String roomId, String roomNo) {
        FormBody.Builder args = uidAndTokenBody();
        args.add("roomId", roomId);
        args.add("roomNo", roomNo);
        return args.build();
    }

    /**
     * 主播任务: 发广播
     */
    public RequestBody requestHostMissionSendBroadcast(String roomId, String missionIdentify) {
        FormBody.Builder args = uidAndTokenBody();
        args.add("roomId", roomId);
        // Only roomId is sent here, with no roomNo.
        args.add("missionIdentify", missionIdentify);
        return args.build();
    }
    /**
     * 送礼: 数量, 礼物, 主播, 房间
     */
    public RequestBody giftListParams(String amount, String giftId, String roomOwnerId, String roomNo, String roomId) {
        FormBody.Builder args = uidAndTokenBody();
        // All values arrive as strings, amount included, and pass through unchanged.
        args.add("amount", amount);
        args.add("giftId", giftId);
        args.add("roomOwnerId", roomOwnerId);
        args.add("roomNo", roomNo);
        args.add("roomId", roomId);
        return args.build();
    }

    /**
     * 送背包礼物: 同送礼, 加背包物品类型和来源
     */
    public RequestBody giftBaggageParams(String amount, String giftId, String roomOwnerId, String roomNo, String roomId, String relationType, String source) {
        FormBody.Builder args = uidAndTokenBody();
        args.add("amount", amount);
        args.add("giftId", giftId);
        args.add("roomOwnerId", roomOwnerId);
        args.add("roomNo", roomNo);
        args.add("roomId", roomId);
        // relationType is optional: a null value leaves the key out, while source is always added.
        if (relationType != null) args.add("relationType", relationType);
        args.add("source", source);
        return args.build();
    }
    /**
     * 购买 VIP 档位
     */
    public RequestBody buildSelectVipDetail(int vipId) {
        FormBody.Builder builder = uidAndTokenBody();
        // vipId is sent as decimal text.
        builder.add("vipId", "" + vipId);
        return builder.build();
    }


    /**
     * 反馈: 类型, 内容, 来源, 频道 (feedback)
     */
    public RequestBody getFeedbackParams(String type, String content, String source, String channel) {
        FormBody.Builder builder = uidAndTokenBody();
        builder.add("type", type);
        builder.add("content", content);
        builder.add("source", source);
        // A null channel is sent as an empty string, so the channel key is always present.
        builder.add("channel", channel == null ? "" : channel);
        return builder.build();
    }
}

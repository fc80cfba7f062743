package com.rendalia.tianmi.basic.api;

import com.rendalia.tianmi.main.personal.account.SpManager;

import okhttp3.FormBody;
import okhttp3.RequestBody;

@Deprecated
public class ApiArgs {

    /**
     * Holder-class idiom: the instance is created on the first call to get(), and class
     * initialization makes it thread-safe without locking.
     */
    private static class Holder {
        private static final ApiArgs INSTANCE = new ApiArgs();
    }

    private ApiArgs() {
    }

    public static ApiArgs get() {
        return Holder.INSTANCE;
    }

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
        return uidAndTokenBody().build();
    }

    /**
     * Every body starts with "id" then "token", read from SpManager at call time, so a body built
     * before login or logout carries the values current then.
     */
    public FormBody.Builder uidAndTokenBody() {
        FormBody.Builder args = new FormBody.Builder();
        args.add("id", readUidAndToken()[0]);
        args.add("token", readUidAndToken()[1]);
        return args;
    }

    @Deprecated
    public RequestBody followBroadcaster(Integer roomOwnerId, Integer roomId, String roomNo) {
        FormBody.Builder args = uidAndTokenBody();
        args.add("roomOwnerId", roomOwnerId + "");
        // roomId is sent only when non-null and positive; a null roomOwnerId is still sent, as the
        // text "null".
        if (roomId != null && roomId > 0)
            args.add("roomId", roomId + "");
        args.add("roomNo", roomNo);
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
        args.add("pageNo", "" + pageNo);
        args.add("pageSize", "" + pageSize);
        return args.build();
    }

    @Deprecated
    public RequestBody getBlackUserParams(String roomNo, String memberId, String blackType) {
        FormBody.Builder builder = uidAndTokenBody();
        // An empty or null roomNo is sent as "0"; memberId, by contrast, is left out entirely when
        // null or empty.
        builder.add("roomNo", roomNo == null || "".equals(roomNo) ? "0" : roomNo);
        builder.add("blackType", blackType);
        if (memberId != null && !"".equals(memberId))
            builder.add("memberId", memberId);
        return builder.build();
    }

    /**
     * Returns the open builder rather than a body so callers can append more fields before
     * build().
     */
    @Deprecated
    public FormBody.Builder createBaseDynamicRBV2(int dynamicId, int commentId, int pageNo, int pageSize) {
        FormBody.Builder builder = uidAndTokenBody();
        builder.add("dynamicId", "" + dynamicId);
        builder.add("commentId", "" + commentId);
        builder.add("pageNo", "" + pageNo);
        builder.add("pageSize", "" + pageSize);
        return builder;
    }

    /**
     * 购买 VIP 档位
     */
    public RequestBody buildSelectVipDetail(int vipId) {
        FormBody.Builder builder = uidAndTokenBody();
        builder.add("vipId", "" + vipId);
        return builder.build();
    }

    /**
     * 主播发广播（任务）
     */
    public RequestBody requestHostMissionSendBroadcast(String roomId, String missionIdentify) {
        FormBody.Builder builder = uidAndTokenBody();
        builder.add("roomId", roomId);
        builder.add("missionIdentify", missionIdentify);
        return builder.build();
    }

}

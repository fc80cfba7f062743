/*
 * Exposes the account configuration the client uses as typed values, through one shared instance.
 * Almost every property looks up its item in AccountConfigs by key on each access and converts the
 * text to a number, flag or string, falling back to a fixed default when the item or its value is
 * absent. saveAccountConfig is the write path. It compares incoming version items against the
 * stored ones, clears MemberLabels or Products when those versions rise, and only then stores the
 * new config, so the comparison sees the old values. Numeric conversions use toInt/toLong, which
 * throw on text that is not a number.
 */
package com.rendalia.tianmi.basic

import com.rendalia.tianmi.bean.AccountConfigBean
import com.rendalia.tianmi.bean.AccountInfoBean
import com.rendalia.tianmi.bean.ConfigItemBean
import com.rendalia.tianmi.main.helperassists.fileshelpersp.AccountConfigs
import com.rendalia.tianmi.main.helperassists.fileshelpersp.MemberLabels
import com.rendalia.tianmi.main.helperassists.fileshelpersp.Products

/**
 * 描述：客户端需要使用到的账号配置项
 */
class AppConfigs private constructor() {
    //礼物版本
    val giftVersion: String = AccountConfigs.getItem("GIFT_VERSION")?.value ?: ""
    //打招呼和欢迎消息的版本号
    val welcomeMsgVersion: String = AccountConfigs.getItem("WELCOME_MSG_VERSION")?.value ?: ""


    companion object {
        /**
         * 单例
         */
        @JvmStatic
        fun get(): AppConfigs {
            // Returns the Holder's instance. Holder is initialized only when this is first called,
            // which gives lazy creation without explicit locking.
            return Holder.instance
        }
    }

    private object Holder {
        /**
         * The instance is built on the first get(), so giftVersion and welcomeMsgVersion keep
         * whatever AccountConfigs held at that moment and later saves do not change them. The
         * getters below query again on every access.
         */
        var instance = AppConfigs()
    }


    val enterRoomTimeFeedbackLimit: Long
        get() {
            val configItemBean = AccountConfigs.getItem("ENTER_ROOM_TIME_FEEDBACK_LIMIT");
            // The 3000 fallback applies only when the item or its value is missing; a present but
            // non-numeric value makes toLong throw instead of using the default.
            return configItemBean?.value?.toLong() ?: 3000;
        }


    fun saveAccountConfig(accountConfigBean: AccountConfigBean?) {
        // A null config is ignored: nothing is cleared and nothing is stored.
        accountConfigBean ?: return
        // This must run before put. doWorkBeforeSave reads labelVersion and chargeRuleVersion from
        // the stored config, so after put they would already equal the incoming versions and no
        // cache would be cleared.
        doWorkBeforeSave(accountConfigBean)
        AccountConfigs.put(accountConfigBean);
    }

    private fun doWorkBeforeSave(accountConfigBean: AccountConfigBean) {
        // Both stored versions are captured before the loop and default to -1 when absent, so the
        // first config carrying any version of 0 or more clears the cache.
        val currentLabelVersion = labelVersion
        val currentChargeRuleVersion = chargeRuleVersion
        // A null or empty configList leaves both caches untouched.
        accountConfigBean.configList?.takeIf { list ->
            list.isNotEmpty()
        }?.let { list ->
            val newList = ArrayList<ConfigItemBean>();
            list.forEach {
                if (it.type == "ROOM_LABEL_VERSION") {
                    // Only a strictly higher version clears: with stored 2, an incoming 3 clears
                    // MemberLabels, while an incoming 2 or 1 keeps it.
                    if (currentLabelVersion < it.value.toInt()) {
                        MemberLabels.clear()
                    }
                } else if (it.type == "LOGIN_TYPE") {
                    newList.add(it);
                } else if (it.type == "CHARGE_RULE_VERSION") {
                    // Same rule for the charge rule version, clearing Products instead.
                    if (currentChargeRuleVersion < it.value.toInt()) {
                        Products.clear();
                    }
                }
            }
        }
    }

    val accountConfig: AccountConfigBean?
        get() {
            return AccountConfigs.get();
        }

    val ucAccountBean: AccountInfoBean?
        get() {
            // Null when there is no stored config or when it carries no ucAccount.
            return AccountConfigs.get()?.ucAccount
        }

    val t1v1AudioPrice: Int
        get() = AccountConfigs.getItem("T1v1_AUDIO_PRICE")?.value?.toInt()
                ?: -1

    val t1v1VideoPrice: Int
        get() = AccountConfigs.getItem("T1v1_VIDEO_PRICE")?.value?.toInt()
                ?: -1

    val roomMissionWatchVersion: Int
        get() = AccountConfigs.getItem("MISSION_WATCH_OPEN_CONFIG_VERSION")?.value?.toInt()
                ?: -1

    val channelTokenEnable: Boolean
        get() {
            var tokenEnable = false;
            val item = AccountConfigs.getItem("CHANNEL_TOKEN_ENABLE")
            // Enabled only when the value parses to exactly 1; a missing item, a missing value or
            // any other number gives false.
            if (item != null && item.value?.toInt() == 1) {
                tokenEnable = true
            }
            return tokenEnable
        }

    /**
     * 刷新房间成员列表的时间间隔
     */
    val roomMemberRefreshTimestamp: Long
        get() = AccountConfigs.getItem("ROOM_MEMBER_REFRESH_TIMESTAMP")?.value?.toLong()
                ?: 15000

    /**
     * 房间加入直播的时间间隔
     */
    val roomJoinedTheLiveTimestamp: Long
        get() = AccountConfigs.getItem("ROOM_JOINED_THE_LIVE_TIMESTAMP")?.value?.toLong()
                ?: 5000

    /**
     * 直播房间隐藏的消息名称
     */
    val roomStationBroadcast: String?
        get() = AccountConfigs.getItem("HIDE_MESSAGE_NAMES")?.value

    /**
     * 幸运转盘显示的财富等级限制
     */
    val luckyTuranTable2DisplayLimit: Int
        get() = AccountConfigs.getItem("LUCKY_TURNTABLE_FINANCE_LEVEL_LIMIT")?.value?.toInt()
                ?: 0

    /**
     * Defaults to the string "1", not a number, when the item is missing.
     */
    val signVersion get() = AccountConfigs.getItem("SIGN_VERSION")?.value ?: "1"
    /**
     * Never null: a missing REPORT_TYPE list becomes an empty list, so callers can iterate without
     * checks.
     */
    val reportTypeList: List<ConfigItemBean> get() = AccountConfigs.getItemList("REPORT_TYPE") ?: emptyList()
    /**
     * -1 when absent, which makes any incoming non-negative version count as newer in
     * doWorkBeforeSave.
     */
    private val labelVersion: Int
        get() = AccountConfigs.getItem("ROOM_LABEL_VERSION")?.value?.toInt() ?: -1
    /**
     * Comparing the nullable Int with 1 yields false when the item or its value is missing, so the
     * flag defaults to off; every == 1 flag below follows the same pattern.
     */
    val connectRoomEnable: Boolean
        get() = (AccountConfigs.getItem("CONNECT_ROOM_ENABLE_NEW")?.value?.toInt()) == 1
    val homeTabs: String
        get() = AccountConfigs.getItem("HOME_TABS")?.value
                ?: "popular_explore_follow"
    val dynamicVideoEnable: Boolean
        get() = (AccountConfigs.getItem("DYNAMIC_VIDEO")?.value?.toInt()) == 1
    val androidShareUrl: String?
        get() = AccountConfigs.getItem("ANDROID_SHARE")?.value
    val ufileVideoUploadSizeLimit: Long
        get() = (AccountConfigs.getItem("UFILE_VIDEO_UPLOAD_MAX_SIZE")?.value?.toLong()
                ?: 10240);
    val loginTypeList: List<ConfigItemBean> get() = AccountConfigs.getItemList("LOGIN_TYPE") ?: emptyList()
    /**
     * Same -1 default as labelVersion, used as the baseline for the CHARGE_RULE_VERSION
     * comparison.
     */
    private val chargeRuleVersion: Int
        get() = AccountConfigs.getItem("CHARGE_RULE_VERSION")?.value?.toInt() ?: -1;
    /**
     * Defaults to 0, unlike the -1 of the version getters above, so callers comparing against it
     * start from a different baseline.
     */
    val roomQuickMessageVersion: Int
        get() = AccountConfigs.getItem("ROOM_QUICK_MESSAGE_VERSION")?.value?.toInt() ?: 0
    val liveStickerVersion: Int get() = AccountConfigs.getItem("LIVE_STICKER_VERSION")?.value?.toInt() ?: -1
    val liveStickerAIPlugin: String get() = AccountConfigs.getItem("AI_FACE_PROCESSOR")?.value ?: ""
    val chargeValue: Int get() = AccountConfigs.getItem("FIRST_CHARGE_ACTIVITY_AWARD_SETTING")?.value?.toInt() ?: -1

    /**
     * 首页tab默认选择的位置
     */
    val indexTabSelectedPosition: Int get() = AccountConfigs.getItem("DEFAULT_SELECT_TAB")?.value?.toInt() ?: 0
    val privatePicDiamond: String get() = AccountConfigs.getItem("UNLOCK_PRIVATE_INFO_DIAMOND")?.value ?: ""
    val privateAccountDiamond: String get() = AccountConfigs.getItem("UNLOCK_PRIVATE_ACCOUNT_DIAMOND")?.value ?: ""
    val isBeautyDefaultEnable: Boolean get() = AccountConfigs.getItem("LIVE_BEAUTY_ENABLE")?.value?.toInt() == 1
    val h5WebUrl: String get() = AccountConfigs.getItem("H5_ACTIVITY_HOST")?.value ?: ""
    val isPersonalClickEnable get() = AccountConfigs.getItem("SHOW_FRIEND_ICON")?.value?.toInt() == 1
    val isGuideFemaleStartLive get() = AccountConfigs.getItem("LIVE_GUIDE_ENABLE")?.value?.toInt() == 1
    val isRecommendAnchor get() = AccountConfigs.getItem("RECOMMEND_HOST_ENABLE")?.value?.toInt() == 1
    val isShowStartLiveRule get() = AccountConfigs.getItem("CREATE_ROOM_TIPS_ENABLE")?.value?.toInt()==1
    val roundTablePriceVersion get()=AccountConfigs.getItem("ROUND_TABLE_PRICE_VERSION")?.value?.toInt()?:0
    val isShowTurnTableGame get()=AccountConfigs.getItem("ROUND_TABLE_OPEN")?.value?.toInt()==1
    val roundTableWinnerPercent get()=AccountConfigs.getItem("ROUND_TABLE_WINNER_GAIN_PERCENT")?.value?.toInt()?:0
    val roomGuideGiftInfoID get() = AccountConfigs.getItem("GUIDED_GIFT_ID")?.value?.toInt() ?: 0
    val openLiveLabelVersion get() = AccountConfigs.getItem("OPEN_LIVE_LABEL_VERSION")?.value?.toInt() ?: 0
    val vvCallEnable get() = AccountConfigs.getItem("MEMBER_CALL_ENABLE")?.value?.toInt() == 1
    val rechargeGameEnable get() = AccountConfigs.getItem("RECHARGE_GAME_OPEN")?.value?.toInt() == 1
    val voiceModuleEnable get() = AccountConfigs.getItem("VOICE_MODULE_ENABLE")?.value?.toInt() == 1
    /**
     * Returns the raw string with no numeric parsing, or null when the item is absent.
     */
    val call1V1PriceSet get() = AccountConfigs.getItem("CALL_1V1_PRICE_SET")?.value
    val liveShareH5Url get() = AccountConfigs.getItem("ROOM_DETAIL_URL_H5")?.value ?: ""
    val roomManagerLimitNum get() = AccountConfigs.getItem("ROOM_MANAGER_NUM_LIMIT")?.value?.toInt() ?: 0
    val voice1v1MatchPrice get() = AccountConfigs.getItem("VOICE_1V1_MATCH_DEFAULT_PRICE")?.value?.toInt() ?: 0
    val video1v1MatchPrice get() = AccountConfigs.getItem("VIDEO_1V1_MATCH_DEFAULT_PRICE")?.value?.toInt() ?: 0
    val showGameGiftPan get() = AccountConfigs.getItem("GAME_GIFT_PRICE_SHOW_FLAG")?.value?.toInt() ?: 0
    /**
     * Defaults to 10 when the item is missing, unlike the 0 defaults around it.
     */
    val chatSquareMsgTopPrice get() = AccountConfigs.getItem("CHAT_SQUARE_MSG_TOP_PRICE")?.value?.toInt() ?: 10
    val beautyVersion get() = AccountConfigs.getItem("BEAUTY_VERSION")?.value?.toInt() ?: 0
    val timySh get() = AccountConfigs.getItem("TTMY_SH")?.value?.toInt() == 1
    val wechatReward get() = AccountConfigs.getItem("WECHAT_REWARD")?.value ?: ""
    val wechatPrice get() = AccountConfigs.getItem("WECHAT_PRICE")?.value ?: ""
    /**
     * Parsed as Long; 0 when missing.
     */
    val wechatExpireTime get() = AccountConfigs.getItem("WECHAT_EXPIRE_TIME")?.value?.toLong() ?: 0L
    val chatUpHideTime get() = AccountConfigs.getItem("CHAT_UP_HIDE_TIME")?.value?.toInt() ?: 0
    val chatUpV3Enable get() = AccountConfigs.getItem("CHAT_UP_V3_ENABLE")?.value?.toInt() == 1
    val callInviteOrderMinLimit get() = AccountConfigs.getItem("CALL_INVITE_ORDER_MIN_LIMIT")?.value?.toInt() ?: 0
    val addShareEnable get() = AccountConfigs.getItem("ADD_SHARE_ENABLE")?.value?.toInt() == 1
    val serviceQQ get() = AccountConfigs.getItem("SERVICE_QQ")?.value ?: ""
    val interactiveEnable get() = AccountConfigs.getItem("INTERACTIVE_ENABLE")?.value?.toInt() == 1
    val truthEnable get() = AccountConfigs.getItem("TRUTH_ENABLE")?.value?.toInt() == 1
    val trueWordsDefaultPrice get() = AccountConfigs.getItem("TRUE_WORDS_DEFAULT_PRICE")?.value?.toInt() ?: 0
    val addWechatEnable get() = AccountConfigs.getItem("ADD_WECHAT_ENABLE")?.value?.toInt() == 1
}

/*
 * Gathers string constants for the wallet screens, plus two mutable static values. The constants
 * cover keys for bank binding, payment results and web orders, codes for the area-code picker and
 * many FROM_* source tags. Every member is static, so all callers share the single PAY_MONEY and
 * GAID.
 */
package com.rendalia.tianmi.main.money.others;

public class WalletRunTimeData {

    /**
     * Mutable and process-wide; it starts at 0 and keeps the last value written, with no reset
     * here.
     */
    public static float PAY_MONEY = 0;

    public static final String WITH_DRAW_ID_BANK_BIND = "WITH_DRAW_ID_BANK_BIND";
    public static final String SELECTED_COUNTRY_CODE_BANK_BIND = "SELECTED_COUNTRY_CODE_BANK_BIND";
    public static final String PHONE_NUMBER_BANK_BIND = "PHONE_NUMBER_BANK_BIND";
    public static final String BANK_INFO_BANK_BIND = "BANK_INFO_BANK_BIND";
    /**
     * The key string is spelled differently from the field name, so code reading this value must
     * use the constant, not a literal built from the name.
     */
    public static final String COUNTRY_CODE_BANK_BIND = "COURNTY_CODE_BANK_BIND";
    public static final String FLAG_SKIP_BANK_BIND = "FLAG_SKIP_BANK_BIND";



    //充值详情
    public static final String CHARGE_DETAIL_BEAN = "charge_detail_bean";



    /**
     * Mutable and shared by every caller; it starts as an empty string until something assigns it.
     */
    public static String GAID = "";



    public static final String ALI_PAY_SUCCESS = "ALI_PAY_SUCCESS";
    public static final String ALI_PAY_FAILED = "ALI_PAY_FAILED";
    /**
     * KEY_PAY_TYPE is a string key, unlike the numeric pay types shown by PayTypeAdapter; the
     * TYPE_* strings below are plain text values and are not tied to those numbers.
     */
    public static final String KEY_PAY_TYPE = "KEY_PAY_TYPE";

    public static final String TYPE_PAYPAL = "TYPE_PAYPAL";
    public static final String TYPE_GOOGLE_PAY = "TYPE_GOOGLE_PAY";
    public static final String TYPE_CODAPAY_PAY = "TYPE_CODAPAY_PAY";
    public static final String TYPE_VN_PAY = "TYPE_VN_PAY";


    public static final String GOOGLE_PAY_CONSUME_SUCCESS = "GOOGLE_PAY_CONSUME_SUCCESS";
    public static final String GOOGLE_PAY_CONSUME_FAILED = "GOOGLE_PAY_CONSUME_FAILED";
    public static final String CODAPAY_BEAN = "codapay_web";


    //来自 web 的订单号 支付类型

    public static final String ORDERNO_WEB = "orderno_web";
    public static final String PAYTYPE_WEB = "paytype_web";


    /**
     * Request code 256 (0x100) is answered by result code 257 (0x101); the request code must be
     * non-negative for the platform to deliver a result back.
     */
    public static final int REQUEST_CODE_CHOSE_AREA_CODE = 0x100;
    public static final int RESULT_CODE_CHOSE_AREA_CODE = 0x101;


    /**
     * Key that pairs with the FROM_* source tags below; all of those tag values are distinct
     * strings.
     */
    public static final String FROM_WHERE = "FROM_WHERE";

    public static final String FROM_WEB = "FROM_WEB";
    public static final String FROM_EXPOSURE_CARD = "FROM_EXPOSURE_CARD";
    public static final String FROM_TRANSLATE = "FROM_TRANSLATE";
    public static final String FROM_CREATE_FAMILY = "FROM_CREATE_FAMILY";
    public static final String FROM_JOIN_FAN_CLUB = "FROM_JOIN_FAN_CLUB";
    public static final String FROM_ENTER_PRIVATE_ROOM = "FROM_ENTER_PRIVATE_ROOM";
    public static final String FROM_PRIVATE_LETTER = "FROM_PRIVATE_LETTER";
    /**
     * FROM_VV_CALL is a prefix of the next value, so only an exact equals check tells the two tags
     * apart; startsWith would match both.
     */
    public static final String FROM_VV_CALL = "FROM_VV_CALL";
    public static final String FROM_VV_CALL_INVITE_NO_BALANCE = "FROM_VV_CALL_INVITE_NO_BALANCE";
    public static final String FROM_RECHARGEF_GUIDE = "FROM_RECHARGEF_GUIDE";
    /**
     * The value starts with FORM_ rather than FROM_, so a check for the FROM_ prefix would miss
     * this tag.
     */
    public static final String FROM_SHOP = "FORM_SHOP";


    //弹幕
    public static final String FROM_BARRAGE_SEND = "FROM_BARRAGE_SEND";
    public static final String FROM_BARRAGE_OPEN = "FROM_BARRAGE_OPEN";



    //消息
    public static final String FROM_SEND_BARRAGE = "FROM_SEND_BARRAGE";
    public static final String FROM_IMAGE_SEND = "FROM_IMAGE_SEND";


    //购买vip
    public static final String FROM_BUY_VIP = "FROM_BUY_VIP";


    //购买粉丝卡
    public static final String FROM_BUY_FANS_PACKAGE = "FROM_BUY_FANS_PACKAGE";

    //大转盘 从主播开播
    public static final String FROM_TURNTABLE_OPEN = "FROM_TURNTABLE_OPEN";

    //大转盘 从主播进房
    public static final String FROM_TURNTABLE_JOIN = "FROM_TURNTABLE_JOIN";

    //大转盘 从复活
    public static final String FROM_TURNTABLE_RELIVE = "FROM_TURNTABLE_RELIVE";


    //普通礼物
    public static final String FROM_GIFT_NORMAL = "FROM_GIFT_NORMAL";

    /**
     * With its trailing underscore this value is the start of the _150 and _200 values below, so
     * startsWith on it matches all three tags.
     */
    public static final String FROM_ROOM_FIRST_RECHARGE_ = "FROM_ROOM_FIRST_RECHARGE_";

    //解锁私密相册
    public static final String FROM_UNLOCK_PRIVATE_ALBUM = "FROM_UNLOCK_PRIVATE_ALBUM";


    //解锁私密账号
    public static final String FROM_UNLOCK_PRIVATE_ACCOUNT = "FROM_UNLOCK_PRIVATE_ACCOUNT";

    public static final String FROM_ROOM_FIRST_RECHARGE_150 = "FROM_ROOM_FIRST_RECHARGE_150";
    public static final String FROM_ROOM_FIRST_RECHARGE_200 = "FROM_ROOM_FIRST_RECHARGE_200";


    //粉丝礼物
    public static final String FROM_GIFT_FANS = "FROM_GIFT_FANS";

    //1v1礼物充值
    public static final String FROM_GIFT_1V1 = "FROM_GIFT_1V1";

    //聊天页面礼物充值
    public static final String FROM_GIFT_CONVERSATION = "FROM_GIFT_CONVERSATION";

    //动态私信页面礼物充值
    public static final String FROM_GIFT_DYNAMIC = "FROM_GIFT_DYNAMIC";

    //音频房内的礼物充值
    public static final String FROM_GIFT_AUDIO_ROOM = "FROM_GIFT_AUDIO_ROOM";

    //礼物新手指导
    public static final String FROM_GIFT_GUID = "FROM_GIFT_GUID";

    public static final String FROM_ROOM_BROADCASTER = "FROM_ROOM_BROADCASTER";

    public static final String FROM_ROOM_FAST_GIFT = "FROM_ROOM_FAST_GIFT";

    //连麦
    public static final String FROM_MIC_LINK = "FROM_MIC_LINK";


    //开麦收费提示
    public static final String FROM_AUDIO_CREATE_UNLOCK = "FROM_AUDIO_CREATE_UNLOCK";

    //疯狂水果
    public static final String FROM_CRAZY_FRUIT = "FROM_CRAZY_FRUIT";

    public static final String FROM_RED_PACKET = "FROM_RED_PACKET";

    //疯狂钻石
    public static final String FROM_CRAZY_DIAMOND = "FROM_CRAZY_DIAMOND";

    //砸金蛋抽取道具
    public static final String FROM_SMASHEGG = "FROM_SMASHEGG";

    //大转盘
    public static final String FROM_DAZHUANPAN = "FROM_DAZHUANPAN";

    //疯狂赛车
    public static final String FROM_CRAZY_CAR = "FROM_CRAZY_CAR";

    //音频语聊房充值
    public static final String FROM_CREATE_AUDIO_ROOM = "FROM_CREATE_AUDIO_ROOM";
    public static final String FROM_LIVE_CREATE = "FROM_LIVE_CREATE";

    //商城
    public static final String FROM_MALL = "FROM_MALL";


    //商城-装扮
    public static final String FROM_MALL_MOUNT = "FROM_MALL_MOUNT";
    /**
     * FROM_MALL is a prefix of this value and of FROM_MALL_MOUNT, so these tags need exact
     * comparison.
     */
    public static final String FROM_MALL_FRAME = "FROM_MALL_FRAME";

    //默认
    public static final String FROM_DEFAULT = "FROM_DEFAULT";

    //来自Banner
    public static final String FROM_BANNER_CODAPAY_TO_WALLET = "FROM_FROM_BANNER_CODAPAY_TO_WALLET";





}

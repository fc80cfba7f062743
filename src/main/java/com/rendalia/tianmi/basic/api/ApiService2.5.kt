package com.rendalia.tianmi.basic.api

import androidx.lifecycle.Lifecycle
import com.rendalia.tianmi.basic.RespAnyOrNull
import com.rendalia.tianmi.bean.PaoDaoInfo
import com.rendalia.tianmi.bean.PaoDaoTipBeanResp
import com.rendalia.tianmi.bean.RespSearchRespInfo
import com.rendalia.tianmi.bean.SearchRespInfo
import com.rendalia.tianmi.bean.consumption.pay.ChargeDataBean
import com.rendalia.tianmi.bean.consumption.pay.ProductListBean
import com.rendalia.tianmi.bean.consumption.pay.RespChargeDataBean
import com.rendalia.tianmi.bean.consumption.pay.RespProductListBean
import com.rendalia.tianmi.bean.consumption.pay.WXPayEntry
import com.rendalia.tianmi.bean.consumption.pay.WxPayBean
import com.rendalia.tianmi.bean.login.LoginDataBean
import com.rendalia.tianmi.bean.login.RespLoginDataBean
import com.rendalia.tianmi.bean.t1v1.GirlPriceInfo
import com.rendalia.tianmi.bean.t1v1.RespGirlPriceInfo
import com.rendalia.tianmi.bean.t1v1.RespT1v1FreeTimeInfo
import com.rendalia.tianmi.bean.t1v1.RespUserStreamVerifyInfo
import com.rendalia.tianmi.bean.t1v1.T1v1FreeTimeInfo
import com.rendalia.tianmi.bean.t1v1.UserStreamVerifyInfo
import com.rendalia.tianmi.bean.wallet.ExchangeListBean
import com.rendalia.tianmi.bean.wallet.QuickRechargeBean
import com.rendalia.tianmi.bean.wallet.RespExchangeListBean
import com.rendalia.tianmi.bean.wallet.RespQuickRechargeBean
import com.rendalia.tianmi.tools.encrypted.EncryptUtil
import com.jiandanlangman.requester.Request
import com.jiandanlangman.requester.Requester

/**
 * Each method builds one request from a fixed path, a fixed HTTP method and a parameter map, then
 * hands the reply to the listener through an ApiRespListenerAdapter built from lifecycle. The
 * class passed to start is the response wrapper, while the listener is typed with the unwrapped
 * value, for example RespGirlPriceInfo against GirlPriceInfo.
 */
class ApiService2(val lifecycle: Lifecycle?) {

    fun t1v1GetVideoPriceRange(listener: ApiRespListener<GirlPriceInfo>) {
        val map = emptyMap<String, Any?>()
        val type = RequestType.GET
        // The adapter is built before the state check, so it exists even when no request goes out;
        // its tag is handed to Requester along with the path.
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        // A null lifecycle never equals DESTROYED, so without a lifecycle the request is always
        // sent. Once the lifecycle is destroyed nothing is sent and the listener is never called,
        // not even with an error.
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            // type is a local constant, so only one branch ever runs; changing that constant is
            // all it takes to move a call between GET and POST.
            val request: Request = if (type == RequestType.POST) {
                Requester.post("call/getVideoPeRangeV2", listener1.tag)
            } else {
                Requester.get("call/getVideoPeRangeV2", listener1.tag)
            }
            // mapOf keeps insertion order, so parameters are added in the order listed above. An
            // empty map adds none.
            for (s in map.keys) {
                request.addParam(s, map[s])
            }
            request.start(RespGirlPriceInfo::class.java, listener1)
        }
    }

    /**
     * Posts chatPe to privateChat/setChatPe. The reply is parsed as RespAnyOrNull, so the listener
     * gets no typed value.
     */
    fun privateChatGetChatPrice(chatPe: Int, listener: ApiRespListener<Any?>) {
        val map = mapOf<String, Any?>("chatPe" to chatPe)
        val type = RequestType.POST
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("privateChat/setChatPe", listener1.tag)
            } else {
                Requester.get("privateChat/setChatPe", listener1.tag)
            }
            for (s in map.keys) {
                request.addParam(s, map[s])
            }
            request.start(RespAnyOrNull::class.java, listener1)
        }
    }

    fun privateChatGetChatPriceRange(listener: ApiRespListener<GirlPriceInfo>) {
        val map = emptyMap<String, Any?>()
        val type = RequestType.GET
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("privateChat/getChatPeRange", listener1.tag)
            } else {
                Requester.get("privateChat/getChatPeRange", listener1.tag)
            }
            for (s in map.keys) {
                request.addParam(s, map[s])
            }
            request.start(RespGirlPriceInfo::class.java, listener1)
        }
    }

    fun memberFreeVideoInformation(listener: ApiRespListener<T1v1FreeTimeInfo>) {
        val map = emptyMap<String, Any?>()
        val type = RequestType.GET
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("member/freeVideoInformation", listener1.tag)
            } else {
                Requester.get("member/freeVideoInformation", listener1.tag)
            }
            for (s in map.keys) {
                request.addParam(s, map[s])
            }
            request.start(RespT1v1FreeTimeInfo::class.java, listener1)
        }
    }

    fun t1v1VerifyInfo(listener: ApiRespListener<UserStreamVerifyInfo>) {
        val map = emptyMap<String, Any?>()
        val type = RequestType.GET
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("call/verifyInfo", listener1.tag)
            } else {
                Requester.get("call/verifyInfo", listener1.tag)
            }
            for (s in map.keys) {
                request.addParam(s, map[s])
            }
            request.start(RespUserStreamVerifyInfo::class.java, listener1)
        }
    }

    /**
     * The listener is typed WXPayEntry while the reply is parsed as WxPayBean. money and moneyUnit
     * are sent as the caller's strings, with no formatting or rounding here.
     */
    fun chargeGooglePayOrderNo(changeId:Int, money:String, buyAmount:Int,payType:Int, moneyUnit:String, listener: ApiRespListener<WXPayEntry>) {
        val map = mapOf<String, Any?>(
            "changeId" to changeId,
            "money" to money,
            "buyAmount" to buyAmount,
            "payType" to payType,
            "moneyUnit" to moneyUnit
        )
        val type = RequestType.POST
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("charge/getOrderNo", listener1.tag)
            } else {
                Requester.get("charge/getOrderNo", listener1.tag)
            }
            for (s in map.keys) {
                request.addParam(s, map[s])
            }
            request.start(WxPayBean::class.java, listener1)
        }
    }

    fun registerSentSmsCode(phone:String,areaCode:String?,codeSource:Int, listener: ApiRespListener<Any?>) {
        // phoneSign is derived from phone by EncryptUtil.encryptPhone, so both entries always come
        // from the same string. areaCode may be null and is then added as a null parameter value.
        val map = mapOf<String, Any?>(
            "phone" to phone,
            "phoneSign" to EncryptUtil.encryptPhone(phone),
            "areaCode" to areaCode,
            "codeSource" to codeSource
        )
        val type = RequestType.POST
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("member/register/send", listener1.tag)
            } else {
                Requester.get("member/register/send", listener1.tag)
            }
            for (s in map.keys) {
                request.addParam(s, map[s])
            }
            request.start(RespAnyOrNull::class.java, listener1)
        }
    }

    fun loginByQuick(phone:String,flag:Int, listener: ApiRespListener<LoginDataBean>) {
        // flag is sent as the caller's Int; no range is checked here.
        val map = mapOf<String, Any?>("phone" to phone, "flag" to flag)
        val type = RequestType.POST
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("login/phoneQuick", listener1.tag)
            } else {
                Requester.get("login/phoneQuick", listener1.tag)
            }
            for (s in map.keys) {
                request.addParam(s, map[s])
            }
            request.start(RespLoginDataBean::class.java, listener1)
        }
    }

    /**
     * Only phone and code are sent; the reply is untyped, so the listener learns the outcome only
     * through success or failure.
     */
    fun memberCheckCode(phone:String,code:String, listener: ApiRespListener<Any>) {
        val map = mapOf<String, Any?>("phone" to phone, "code" to code)
        val type = RequestType.POST
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("member/checkCode", listener1.tag)
            } else {
                Requester.get("member/checkCode", listener1.tag)
            }
            for (s in map.keys) {
                request.addParam(s, map[s])
            }
            request.start(RespAnyOrNull::class.java, listener1)
        }
    }

    /**
     * All four values are sent exactly as given; nothing here checks for empty strings.
     */
    fun bindBankCard(account:String,realName:String,idCard:String,bankName:String, listener: ApiRespListener<Any>) {
        val map = mapOf<String, Any?>(
            "account" to account,
            "realName" to realName,
            "idCard" to idCard,
            "bankName" to bankName
        )
        val type = RequestType.POST
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("member/bindBankCard", listener1.tag)
            } else {
                Requester.get("member/bindBankCard", listener1.tag)
            }
            for (s in map.keys) {
                request.addParam(s, map[s])
            }
            request.start(RespAnyOrNull::class.java, listener1)
        }
    }

    /**
     * Sent as a POST even though it carries no parameters.
     */
    fun chargeDataV2(listener: ApiRespListener<ChargeDataBean>) {
        val map = emptyMap<String, Any?>()
        val type = RequestType.POST
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("charge/getChargeData", listener1.tag)
            } else {
                Requester.get("charge/getChargeData", listener1.tag)
            }
            for (s in map.keys) {
                request.addParam(s, map[s])
            }
            request.start(RespChargeDataBean::class.java, listener1)
        }
    }

    fun chargeExchangeDiamond(exchangeId:Int,type:Int,withdrawType:Int, listener: ApiRespListener<Any>) {
        // The "type" entry is the caller's Int parameter, not a RequestType.
        val map = mapOf<String, Any?>(
            "exchangeId" to exchangeId,
            "type" to type,
            "withdrawType" to withdrawType
        )
        // The parameter named type takes that name in this method, so the HTTP method is held in
        // type1 instead.
        val type1 = RequestType.POST
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type1 == RequestType.POST) {
                Requester.post("charge/exchangeDiamond", listener1.tag)
            } else {
                Requester.get("charge/exchangeDiamond", listener1.tag)
            }
            for (s in map.keys) {
                request.addParam(s, map[s])
            }
            request.start(RespAnyOrNull::class.java, listener1)
        }
    }

    /**
     * pageNo and pageSize are passed through unchecked, so zero or negative values reach the
     * server as given.
     */
    fun memberSearch(content:String,pageNo:Int,pageSize:Int, listener: ApiRespListener<SearchRespInfo>) {
        val map = mapOf<String, Any?>(
            "content" to content,
            "pageNo" to pageNo,
            "pageSize" to pageSize
        )
        val type = RequestType.POST
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("member/indexSearch", listener1.tag)
            } else {
                Requester.get("member/indexSearch", listener1.tag)
            }
            for (s in map.keys) {
                request.addParam(s, map[s])
            }
            request.start(RespSearchRespInfo::class.java, listener1)
        }
    }

    fun chargeProductList(listener: ApiRespListener<ProductListBean>) {
        val map = emptyMap<String, Any?>()
        val type = RequestType.POST
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("charge/getProductList", listener1.tag)
            } else {
                Requester.get("charge/getProductList", listener1.tag)
            }
            for (s in map.keys) {
                request.addParam(s, map[s])
            }
            request.start(RespProductListBean::class.java, listener1)
        }
    }

    /**
     * The listener receives List<PaoDaoInfo>, while PaoDaoTipBeanResp is the class the reply is
     * parsed into.
     */
    fun chargeGetRechargeTipList(listener: ApiRespListener<List<PaoDaoInfo>>) {
        val map = emptyMap<String, Any?>()
        val type = RequestType.GET
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("charge/getRechargeTipList", listener1.tag)
            } else {
                Requester.get("charge/getRechargeTipList", listener1.tag)
            }
            for (s in map.keys) {
                request.addParam(s, map[s])
            }
            request.start(PaoDaoTipBeanResp::class.java, listener1)
        }
    }

    fun chargeQuickProductList(listener: ApiRespListener<QuickRechargeBean>) {
        val map = emptyMap<String, Any?>()
        val type = RequestType.POST
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("charge/getQuickProductList", listener1.tag)
            } else {
                Requester.get("charge/getQuickProductList", listener1.tag)
            }
            for (s in map.keys) {
                request.addParam(s, map[s])
            }
            request.start(RespQuickRechargeBean::class.java, listener1)
        }
    }

    fun chargeExchangeProductList(listener: ApiRespListener<ExchangeListBean>) {
        val map = emptyMap<String, Any?>()
        val type = RequestType.GET
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("charge/exchangeProductList", listener1.tag)
            } else {
                Requester.get("charge/exchangeProductList", listener1.tag)
            }
            for (s in map.keys) {
                request.addParam(s, map[s])
            }
            request.start(RespExchangeListBean::class.java, listener1)
        }
    }

    /**
     * Sends the same account, realName and idCard fields as bindBankCard, but with phone in place
     * of bankName, to member/bindZfb.
     */
    fun memberBindZFB(account:String,realName:String,idCard:String,phone:String, listener: ApiRespListener<Any>) {
        val map = mapOf<String, Any?>(
            "account" to account,
            "realName" to realName,
            "idCard" to idCard,
            "phone" to phone
        )
        val type = RequestType.POST
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("member/bindZfb", listener1.tag)
            } else {
                Requester.get("member/bindZfb", listener1.tag)
            }
            for (s in map.keys) {
                request.addParam(s, map[s])
            }
            request.start(RespAnyOrNull::class.java, listener1)
        }
    }
}

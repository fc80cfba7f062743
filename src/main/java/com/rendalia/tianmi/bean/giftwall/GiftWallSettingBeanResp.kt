/*
 * Response wrapper whose payload is a GiftWallSettingBean; the body adds nothing.
 */
package com.rendalia.tianmi.bean.giftwall

import com.rendalia.tianmi.basic.BaseResponseBean

class GiftWallSettingBeanResp :BaseResponseBean<GiftWallSettingBean>(){

}

/*
 * Response wrapper carrying a GiftWallBean payload; the class body adds nothing.
 */
package com.rendalia.tianmi.bean.giftwall

import com.rendalia.tianmi.basic.BaseResponseBean

class GiftWallBeanResp :BaseResponseBean<GiftWallBean>(){

}

/*
 * Subclasses BaseResponseBean with a List of TimeGiftPackBean as its type argument.
 */
package com.rendalia.tianmi.bean.hd

import com.rendalia.tianmi.basic.BaseResponseBean

class TimeGiftPackBeanResp : BaseResponseBean<List<TimeGiftPackBean>>()

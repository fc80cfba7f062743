/*
 * Subclasses BaseResponseBean with ZqImageInfo as its type argument and adds no members.
 */
package com.rendalia.tianmi.bean.hd

import com.rendalia.tianmi.basic.BaseResponseBean

class RespZqImageInfo : BaseResponseBean<ZqImageInfo>()

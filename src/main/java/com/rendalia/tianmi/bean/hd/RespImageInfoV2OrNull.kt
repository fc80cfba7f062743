/*
 * Subclasses BaseResponseBean with ImageInfoV2 from the parent bean package as its type argument.
 */
package com.rendalia.tianmi.bean.hd

import com.rendalia.tianmi.basic.BaseResponseBean
import com.rendalia.tianmi.bean.ImageInfoV2

class RespImageInfoV2OrNull : BaseResponseBean<ImageInfoV2>()

/*
 * BaseResponseBean subclass whose payload is a list of ImageInfo.
 */
package com.rendalia.tianmi.bean

import com.rendalia.tianmi.basic.BaseResponseBean

class RespListImageInfo : BaseResponseBean<List<ImageInfo>>()

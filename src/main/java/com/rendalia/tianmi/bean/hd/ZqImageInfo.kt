package com.rendalia.tianmi.bean.hd

import com.rendalia.tianmi.bean.ImageInfoV2

/**
 * 排行榜中图片接口
 */

data class ZqImageInfo(
        val backgroundUrl: ImageInfoV2?,   //背景
        val ruleUrl: ImageInfoV2?          //规则
)

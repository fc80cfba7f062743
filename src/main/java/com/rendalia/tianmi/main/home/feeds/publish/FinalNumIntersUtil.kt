/*
 * Holds shared numeric constants, including the image limit of 9.
 */
package com.rendalia.tianmi.main.home.feeds.publish

public object FinalNumIntersUtil {
    const val PHOTO_RESOULT = 3
    const val PHOTORESULT = -1

    /**
     *  最大图片数
     */
    public const val MAX_NUM_IMAGE = 9
}

/*
 * Carries nullable QR code and share link URLs that default to null.
 */
package com.rendalia.tianmi.bean.personal

data class ShareQrCodeBean(
        var qrCodeUrl:String?=null,
        var shareLinkUrl:String?=null
)

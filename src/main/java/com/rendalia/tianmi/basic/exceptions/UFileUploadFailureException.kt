/*
 * Keeps the upload ApiError and error body; unless given, the Wi-Fi proxy and VPN flags come from
 * AppUtil at construction, and the default message joins both flags with both objects.
 */
package com.rendalia.tianmi.basic.exceptions

import cn.ucloud.ufile.api.ApiError
import cn.ucloud.ufile.bean.UfileErrorBean
import com.rendalia.tianmi.tools.AppUtil

class UFileUploadFailureException(val error: ApiError?, val response: UfileErrorBean?, private val isWifiProxy: Boolean = AppUtil.isWifiProxy(), private val isVpnUsed: Boolean = AppUtil.isVpnUsed(), val info: String = "isWifiProxy $isWifiProxy isVpnUsed $isVpnUsed $error $response") : RuntimeException(info)

/*
 * BaseResponseBean subclass whose payload is a list of AssetBean.
 */
package com.rendalia.tianmi.bean

import com.rendalia.tianmi.basic.BaseResponseBean

class RespListAssetBean : BaseResponseBean<List<AssetBean>>()

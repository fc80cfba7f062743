/*
 * A BaseResponseBean whose payload type is T1v1FemaleOnlineTextInfo.
 */
package com.rendalia.tianmi.bean.t1v1

import com.rendalia.tianmi.basic.BaseResponseBean

class RespT1v1FemaleOnlineTextInfo : BaseResponseBean<T1v1FemaleOnlineTextInfo>()

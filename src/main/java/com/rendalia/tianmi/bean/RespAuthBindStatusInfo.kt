/*
 * Concrete BaseResponseBean subclass whose payload type is AuthBindStatusInfo.
 */
package com.rendalia.tianmi.bean

import com.rendalia.tianmi.basic.BaseResponseBean

class RespAuthBindStatusInfo : BaseResponseBean<AuthBindStatusInfo>()

package com.rendalia.tianmi.bean

import com.rendalia.tianmi.basic.BaseResponseBean

/**
 * Description 包含用户喜欢和想认识标签信息
 *
 */
class RespUserHobbyListInfo : BaseResponseBean<UserHobbyListInfo>()

package com.rendalia.tianmi.bean

import com.rendalia.tianmi.basic.BaseResponseBean

/**
* Description 分享的链接和内容
*
*/
class RespShareInvitationBean : BaseResponseBean<ShareInvitationBean>()

/*
 * Response type that fixes BaseResponseBean's payload to a single InvitationInfoBean.
 */
package com.rendalia.tianmi.bean.hd.invitation

import com.rendalia.tianmi.basic.BaseResponseBean

class InvitationInfoBeanResp : BaseResponseBean<InvitationInfoBean>()

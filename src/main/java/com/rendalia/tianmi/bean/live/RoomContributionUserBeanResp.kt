/*
 * Wraps a list of contribution-user entries in the shared base response type.
 */
package com.rendalia.tianmi.bean.live

import com.rendalia.tianmi.basic.BaseResponseBean

class RoomContributionUserBeanResp : BaseResponseBean<List<RoomContributionUserBean>>()

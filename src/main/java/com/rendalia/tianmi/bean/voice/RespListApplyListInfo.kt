/*
 * Sets the shared response wrapper's payload to a list of applicant entries.
 */
package com.rendalia.tianmi.bean.voice

import com.rendalia.tianmi.basic.BaseResponseBean

class RespListApplyListInfo : BaseResponseBean<List<ApplyListInfo>>()

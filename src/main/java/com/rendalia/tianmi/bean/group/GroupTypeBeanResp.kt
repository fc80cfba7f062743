/*
 * Response type that fixes BaseResponseBean's type argument to a list of GroupTypeBean.
 */
package com.rendalia.tianmi.bean.group

import com.rendalia.tianmi.basic.BaseResponseBean

class GroupTypeBeanResp : BaseResponseBean<List<GroupTypeBean>>()

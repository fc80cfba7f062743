/*
 * Response wrapper whose payload is a list of GroupApplyUserBean.
 */
package com.rendalia.tianmi.bean.groupchat

import com.rendalia.tianmi.basic.BaseResponseBean

class GroupApplyUserBeanResp : BaseResponseBean<List<GroupApplyUserBean>>() {
}

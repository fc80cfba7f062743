/*
 * Response wrapper whose payload is one GroupCreateResultBean.
 */
package com.rendalia.tianmi.bean.groupchat

import com.rendalia.tianmi.basic.BaseResponseBean

class GroupCreateResultBeanResp : BaseResponseBean<GroupCreateResultBean>() {
}

/*
 * Subclasses BaseResponseBean with GroupUserCardBean as the type argument, giving the response a
 * concrete payload type.
 */
package com.rendalia.tianmi.bean.groupchat

import com.rendalia.tianmi.basic.BaseResponseBean

class GroupUserCardBeanResp : BaseResponseBean<GroupUserCardBean>()

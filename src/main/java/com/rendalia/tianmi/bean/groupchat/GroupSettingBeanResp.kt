/*
 * Subclasses BaseResponseBean, fixing its type argument to GroupSettingBean so the response has a
 * concrete payload type.
 */
package com.rendalia.tianmi.bean.groupchat

import com.rendalia.tianmi.basic.BaseResponseBean

class GroupSettingBeanResp : BaseResponseBean<GroupSettingBean>()

/*
 * Subclasses BaseResponseBean with GroupDismissApplyInfoBen as its type argument, giving the
 * response a concrete payload type.
 */
package com.rendalia.tianmi.bean.groupchat

import com.rendalia.tianmi.basic.BaseResponseBean

class GroupDismissApplyInfoBenResp : BaseResponseBean<GroupDismissApplyInfoBen>()

/*
 * Fixes BaseResponseBean's payload type to a nullable list of InteractiveTemplateLBean.
 */
package com.rendalia.tianmi.bean.interactive

import com.rendalia.tianmi.basic.BaseResponseBean

class RespListInteractiveTemplateLBean : BaseResponseBean<List<InteractiveTemplateLBean>?>()

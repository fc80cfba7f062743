/*
 * Fixes BaseResponseBean's payload type to a nullable list of InteractiveBean.
 */
package com.rendalia.tianmi.bean.interactive

import com.rendalia.tianmi.basic.BaseResponseBean

class RespListInteractiveBean : BaseResponseBean<List<InteractiveBean>?>()

/*
 * Wraps a chosen label so it can be posted as an event.
 */
package com.rendalia.tianmi.main.see.video.tag

import com.rendalia.tianmi.bean.personal.LabelInfoBean

@Deprecated("")
data class EventPrepareTagData(val been: LabelInfoBean)

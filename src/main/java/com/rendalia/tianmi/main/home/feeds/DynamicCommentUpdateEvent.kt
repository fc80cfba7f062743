/*
 * Deprecated event that pairs a dynamic id with a DynamicComment bean.
 */
package com.rendalia.tianmi.main.home.feeds

import com.rendalia.tianmi.bean.circle.DynamicComment

@Deprecated("")
class DynamicCommentUpdateEvent(val dynamicId: Int, val bean: DynamicComment)

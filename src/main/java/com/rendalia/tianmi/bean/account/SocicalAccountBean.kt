package com.rendalia.tianmi.bean.account

/** The social accounts one has bound, as a JSON text in content. */
data class SocicalAccountBean(val content: String? = null)

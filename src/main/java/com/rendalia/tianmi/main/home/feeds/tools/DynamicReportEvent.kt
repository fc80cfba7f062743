/*
 * A deprecated immutable event carrying an id and a report type.
 */
package com.rendalia.tianmi.main.home.feeds.tools

@Deprecated("")
data class DynamicReportEvent(val id: String, val reportType: String)

/*
 * Deprecated event with no fields, posted for quick-pay when chatUp type is 4.
 */
package com.rendalia.tianmi.main.home.feeds

@Deprecated("")
class DynamicDetailsQuickPayEvent

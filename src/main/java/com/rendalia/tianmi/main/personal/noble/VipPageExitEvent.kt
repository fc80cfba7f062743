/*
 * An empty class marked deprecated, with no members or behaviour.
 */
package com.rendalia.tianmi.main.personal.noble

@Deprecated("")
class VipPageExitEvent

package com.rendalia.tianmi.main.see

/**
 * Asks the live room's panel to open the backpack on the given tab.
 */
class LiveToOpenBackpackEvent(val tabIndex: Int)

/*
 * Checks AppConfigs' account config store through what it changes. It looks at the enter-room
 * feedback limit before and after a save, and at whether Products keeps a stored charge rule
 * across saves that carry a charge-rule version. It also checks what survives when the in-memory
 * copy is dropped. The charge rule is written straight into its preferences file, so clearing it
 * can be seen.
 */
package com.rendalia.tianmi.basic

import android.content.Context
import com.rendalia.tianmi.bean.AccountConfigBean
import com.rendalia.tianmi.bean.ConfigItemBean
import com.rendalia.tianmi.main.helperassists.fileshelpersp.AccountConfigs
import com.rendalia.tianmi.main.helperassists.fileshelpersp.Products
import com.rendalia.tianmi.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test

class AppConfigsTest : AppTest() {

    /**
     * Builds the AccountConfigBean that saveAccountConfig takes from type and value pairs.
     */
    private fun config(vararg items: Pair<String, String>) = AccountConfigBean(configList = items.map { ConfigItemBean(type = it.first, value = it.second) })
    /** As a new process finds it: no in-memory copy, the stored one is read. */
    private fun restart() = AccountConfigs::class.java.getDeclaredField("cache").apply { isAccessible = true }.set(AccountConfigs, null)
    /**
     * commit, not apply, so the rule is on disk before the next line reads it.
     */
    private fun storeProducts() = app.getSharedPreferences("charge_rule", Context.MODE_PRIVATE).edit().putString("charge_rule", "{}").commit()

    /** A save is read back after the process restarts; a newer charge-rule version drops the stored products; null changes nothing. */
    @Test fun savedConfigIsReadBackAndVersionsClearCaches() {
        // The value before anything is saved.
        assertEquals(3000L, AppConfigs.get().enterRoomTimeFeedbackLimit)
        storeProducts()
        AppConfigs.get().saveAccountConfig(config("ENTER_ROOM_TIME_FEEDBACK_LIMIT" to "5000", "CHARGE_RULE_VERSION" to "2"))
        assertNull(Products.get())
        storeProducts()
        // The same version a second time is not newer, so the freshly stored products stay.
        AppConfigs.get().saveAccountConfig(config("ENTER_ROOM_TIME_FEEDBACK_LIMIT" to "5000", "CHARGE_RULE_VERSION" to "2"))
        assertNotNull(Products.get())

        restart()
        // A null config after the restart must leave the stored one as it was.
        AppConfigs.get().saveAccountConfig(null)
        assertEquals(5000L, AppConfigs.get().enterRoomTimeFeedbackLimit)
    }
}

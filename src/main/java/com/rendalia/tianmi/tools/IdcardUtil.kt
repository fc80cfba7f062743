/*
 * Validates an ID number by its length, its digits and its birth date. An 18-character number must
 * also end in a check character computed from its weighted digits.
 */
package com.rendalia.tianmi.tools

import java.text.SimpleDateFormat
import java.util.Locale

/** Checks of a mainland resident ID number: the 15-digit old form and the 18-digit form. */
object IdcardUtil {
    private val weights = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
    private const val CHECK_CODES = "10X98765432"

    private fun validDate(date: String): Boolean = try {
        // Non-lenient parsing rejects a date such as 19990230 instead of rolling it into March.
        val format = SimpleDateFormat("yyyyMMdd", Locale.US).apply { isLenient = false }
        format.parse(date) != null
    } catch (e: Exception) {
        false
    }

    /** 15 digits whose 7th to 12th give a valid birth date (yyMMdd of the 1900s). */
    fun validate15IDCard(id: String): Boolean =
        id.length == 15 && id.all { it.isDigit() } && validDate("19" + id.substring(6, 12))

    /** 17 digits with a valid birth date (7th to 14th) and the weighted check character last. */
    fun validate18Idcard(id: String): Boolean {
        if (id.length != 18 || !id.substring(0, 17).all { it.isDigit() }) return false
        if (!validDate(id.substring(6, 14))) return false
        val sum = (0 until 17).sumOf { (id[it] - '0') * weights[it] }
        // sum % 11 indexes CHECK_CODES, so a remainder of 0 needs 1 and a remainder of 2 needs X.
        // A lowercase x is also accepted.
        return CHECK_CODES[sum % 11] == id[17].uppercaseChar()
    }
}

/*
 * Formats coin amounts as display strings. `format` parses any value through `BigDecimal`, can
 * shorten amounts above 10000 to a 万 figure, and otherwise strips a trailing ".00" or ".0".
 * `formatNum` inserts a comma every `length` characters counted from the right, and `format3Num`
 * applies it with groups of three before the same stripping.
 */
package com.rendalia.tianmi.main.see.voice.bag

import java.math.BigDecimal
import java.text.DecimalFormat

object CoinsUtils {

    val df = DecimalFormat("#.00")

    fun format(price: Any?, withUnit: Boolean = false): String {
        if (price == null) {
            return "0"
        }
        // Parsing goes through `toString`, so any value whose text is not a valid decimal makes
        // the `BigDecimal` constructor throw `NumberFormatException`.
        val value = BigDecimal(price.toString())
        // `toInt` drops the fraction before the comparison, so 10000.9 stays on the plain path.
        if (withUnit && value.toInt() > 10000) {
            return displayWithUnit(value.toInt())
        }

        // For example, "5.00" becomes "5" and "5.0" becomes "5", but "5.50" is kept as it is.
        return removeEnd0(value.toPlainString())
    }

    fun removeEnd0(value: String): String {
        var tempValue = value
        if (tempValue.endsWith(".00")) {
            tempValue = tempValue.substring(0, tempValue.length - 3)
        } else if (tempValue.endsWith(".0")) {
            tempValue = tempValue.substring(0, tempValue.length - 2)
        }
        return tempValue
    }

    private fun displayWithUnit(num: Int): String {
        if (num > 10000) {
            val valueM = num.toDouble() / 10000
            // For example, 12345 gives 1.2345, which rounds half-up to 1.2 and returns "1.2万".
            return reservedDecimal(valueM, 1).toString() + "万"
        }
        return maxOf(num, 0).toString()
    }

    // 四舍五入保留decimalNum位小数
    private fun reservedDecimal(numM: Double, decimalNum: Int): Double {
        return BigDecimal(numM).setScale(decimalNum, BigDecimal.ROUND_HALF_UP).toDouble()
    }

    /**
     * @param num 要格式化的数字,可以为int或long
     * @param length  需要分组的位数(3表示分组格式为三位用(,)逗号分割)
     * @return 分组后的字符串
     */
    fun formatNum(num: Any?, length: Int): String {
        if (num == null) {
            return ""
        }
        val num1 = num.toString()
        val sb = StringBuilder()
        // The text is reversed so that groups can be cut from the left and then reversed back. For
        // example, 1234567 with length 3 becomes "7654321", then "765,432,1", then "1,234,567".
        val array = num1.reversed().toCharArray()
        for (i in 0..array.size - 1) {
            // When the last group is partial, it is appended without a comma and the loop ends.
            // For 123456, the third pass appends an empty range, and the comma left before it is
            // removed below.
            if ((i + 1) * length > array.size) {
                sb.append(array.copyOfRange(i * length, array.size).concatToString())
                break
            }
            sb.append(array.copyOfRange(i * length, (i + 1) * length).concatToString())
            sb.append(",")
            if (i + 1 > (array.size - 1)) {
                break
            }
        }
        if (sb.endsWith(",")) {
            sb.delete(sb.length - 1, sb.length)
        }
        return sb.toString().reversed()
    }

    fun format3Num(num: Any?): String {
        return if (num is BigDecimal) {
            // The fraction of a `BigDecimal` is dropped by `toInt` before grouping.
            return removeEnd0(formatNum(num.toInt(), 3))
        } else {
            removeEnd0(formatNum(num, 3))
        }
    }
}

package com.rendalia.tianmi.main.see.turntable.utils

/**
 * 转盘扇区颜色：n 个奖项用 n 个颜色（两种底色交替，奇数个时末格用第三色，免得首尾同色）。
 */
object FriedGoldenUntils {
    private const val A = 0xFFFFE3A8.toInt()
    private const val B = 0xFFFFF6E0.toInt()
    private const val C = 0xFFFFCF7A.toInt()

    private fun colors(n: Int): Array<Int> = Array(n) { i -> if (n > 1 && n % 2 == 1 && i == n - 1) C else if (i % 2 == 0) A else B }

    val COLORS_ONE = colors(1)
    val COLORS_TWO = colors(2)
    val COLORS_THREE = colors(3)
    val COLORS_FOUR = colors(4)
    val COLORS_FIVE = colors(5)
    val COLORS_SIX = colors(6)
    val COLORS_SEVEN = colors(7)
    val COLORS_ENIGT = colors(8)
    val COLORS_NINE = colors(9)
}

package com.rendalia.tianmi.main.personal.account

/**
 * Tells updateBalance whether value replaces the balance or is added to it.
 */
enum class BalanceOperation {
    RESET, // 重置余额为 value
    CHANGE // 变动余额 value
}

/*
 * Lists the three kinds of chat entry: chat, tip and float.
 */
package com.rendalia.tianmi.main.see.msg

enum class IMMessageType {
    CHAT, TIP, FLOAT
}

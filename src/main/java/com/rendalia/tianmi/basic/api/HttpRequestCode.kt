/*
 * Names numeric errcode values from API responses. DefaultErrorHandle treats every value other
 * than SUCCESS as a failure.
 */
package com.rendalia.tianmi.basic.api

object HttpRequestCode {
    const val ACCOUNT_LOGOUT  = 4019
    const val NO_VERIFY_REAL_NAME = 4021
    const val ACCOUNT_BAN = 4004
    const val SUCCESS = 0
    const val TOKEN_EXPIRED = 4000
    const val TOKEN_OUT_OF_TIME = 4102
    const val NO_MONEY_ERR = 4005
    const val LOGIN_ANOTHER = 4101
}

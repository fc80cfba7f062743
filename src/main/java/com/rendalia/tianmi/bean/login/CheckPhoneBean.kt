/*
 * Holds one integer flag, isExist, which defaults to 0.
 */
package com.rendalia.tianmi.bean.login

class CheckPhoneBean
{
    var isExist
            = 0
}

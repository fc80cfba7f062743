/*
 * Holds a total match count plus an image and name for a boy and a girl, with every field
 * defaulting to zero or null.
 */
package com.rendalia.tianmi.bean.peer1v1

data class HomeFriendsTopBean (
        //匹配成功的总数
        var matchNum:Int = 0,
        // 用户头像
        var boyImag:String ?= null,
        // 用户姓名
        var boyName:String ?= null,

        var girlImag:String ?= null,

        var girlName:String ? = null
)

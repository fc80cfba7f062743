package com.rendalia.tianmi.main.personal

/** 用户主页的另一个名字 */
typealias UserHomepageActivity = com.rendalia.tianmi.main.personal.profile.userinfo.UserInfoNewActivity

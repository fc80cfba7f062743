/*
 * Maps a page key sent from the web activity to the native screen it opens. Every branch uses that
 * activity as the launch context.
 */
package com.rendalia.tianmi.main

import com.rendalia.tianmi.main.authv2.AuthStatusActivity
import com.rendalia.tianmi.main.authv2.RealPersonAuthActivity
import com.rendalia.tianmi.main.chatup.ChatupSettingsActivity
import com.rendalia.tianmi.main.home.StreamPreviewActivity
import com.rendalia.tianmi.main.home.party.PartyActivity
import com.rendalia.tianmi.main.personal.covervideo.FemaleVideoActivity
import com.rendalia.tianmi.main.personal.edit.UserEditActivity
import com.rendalia.tianmi.main.personal.profile.userinfo.album.NewAlbumEditActivity
import com.rendalia.tianmi.tools.Util

/**
 * The page key is matched by exact, case-sensitive string equality against the keys listed below.
 */
class ToPageAction(private val page: String, private val activity: WebJSActivity) : () -> Unit {
    override fun invoke() {
        // There is no else branch, so unknown keys, including an empty string, do nothing. Album
        // editing is the only branch that takes arguments: the current user's id and nickname,
        // read from Util.self() when invoked.
        when(page) {
            "editProfile"-> UserEditActivity.start(activity) // 跳转编辑个人资料页面
            "realAuth"-> RealPersonAuthActivity.to(activity) // 跳转实人认证页面
            "chatUpSettings"-> ChatupSettingsActivity.to(activity) // 跳转搭讪内容设置页面
            "beautySettings"-> StreamPreviewActivity.start(activity) // 跳转美颜设置页面
            "editAlbum"-> NewAlbumEditActivity.start(activity, Util.self().id, Util.self().nickName) // 跳转相册编辑页面
            "editCoverVideo"-> FemaleVideoActivity.start(activity) // 跳转封面视频页面
            "homeFamily"-> PartyActivity.start(activity) // 跳转家族页面
            "bindAuth"-> AuthStatusActivity.start(activity) // 跳转认证状态页面
        }
    }
}

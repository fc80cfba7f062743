/*
 * Click handler that opens the album editor for the current user, reading id and nickName from
 * self() each time the view is clicked.
 */
package com.rendalia.tianmi.main.home.profile

import android.view.View
import com.rendalia.tianmi.main.personal.profile.userinfo.album.NewAlbumEditActivity
import com.rendalia.tianmi.tools.others.self

internal object ProfileBoyFragmentInitialViewsClosure20 : Function1<View, Unit> {
    override fun invoke(view: View) {
        NewAlbumEditActivity.start(view.context, self().id, self().nickName)
    }
}

/*
 * Click handler that opens NewAlbumEditActivity, passing the id and nickName read from two
 * separate self() calls along with the clicked view's context.
 */
package com.rendalia.tianmi.main.home.profile

import android.view.View
import com.rendalia.tianmi.main.personal.profile.userinfo.album.NewAlbumEditActivity
import com.rendalia.tianmi.tools.others.self

internal object ProfileGirlFragmentInitialViewsClosure11 : (View) -> Unit {
    override fun invoke(view: View) {
        NewAlbumEditActivity.start(view.context, self().id, self().nickName)
    }
}

/*
 * Opens the app's share dialog for web pages, live rooms, user profiles and posts, and handles the
 * follow-up actions. shareLive, shareUser and shareDynamic each record an analytics event, return
 * early on a null activity and build a deep link that is only logged. They then show a
 * non-cancelable loading dialog and call a local success lambda with the store link. That lambda
 * dismisses the loader and passes the title, text, image and link to shareSimple, which shows
 * ShareDialogFragment. hookShareAction posts a channel tip for live shares, and requestReport
 * sends a report request on the IO scheduler and observes it on the main thread.
 */
package com.rendalia.tianmi.main.helperassists.shares

import androidx.fragment.app.FragmentActivity

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.circle.DynamicDetail
import com.rendalia.tianmi.bean.personal.MemberDetailBean
import com.rendalia.tianmi.bean.studio.info.LiveItemBean
import com.rendalia.tianmi.main.see.msg.core.IMSender
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.getString
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.widgets.dialog.loading.LoadingDialog

@Deprecated("国外.动态链接")
object ShareHelper {

    /**
     * The result goes to a plain ObserverAdapter, so the caller gets nothing back from this call.
     */
    fun requestReport() {
        api.shareReport()
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(ObserverAdapter())
    }

    private const val packageName = "com.rendalia.tianmi"

    /**
     * Store listing URL for this app id.
     */
    const val appStoreLink = "https://play.google.com/store/apps/details?id=$packageName"

    /**
     * These flag values are passed to ShareDialogFragment and matched in hookShareAction; only
     * FLAG_LIVE triggers an action there.
     */
    const val FLAG_LIVE = "live"
    const val FLAG_WEB = "web"
    const val FLAG_USER = "user"
    const val FLAG_DYNAMIC = "dynamic"

    private const val firebaseDomain = "https://applinks.example"

    /**
     * Only FLAG_LIVE does anything. flagArgs (the room number when it comes from shareLive)
     * becomes the first argument of sendChannelMessageTip, along with text that names the current
     * user and a white colour. Any other flag is ignored.
     */
    fun hookShareAction(flag: String, flagArgs: String) {
        when(flag) {
            FLAG_LIVE -> {
                IMSender.sendChannelMessageTip(flagArgs,
                    "${self().nickName}分享了直播间",
                    "#FFFFFF"
                )
            }
        }
    }

    private fun shareSimple(activity: FragmentActivity?, dialogTip: String, flag: String, flagArgs: String,
                            title: String, content: String, imageUrl: String, linkUrl: String) {
        // Without an activity there is no fragment manager to show the dialog on, so the call is
        // dropped silently.
        if (activity == null) return

        log("shareSimple flag $flag flagArgs $flagArgs title $title content $content imageUrl $imageUrl linkUrl $linkUrl")
        ShareDialogFragment.newInstance(dialogTip, flag, flagArgs, title, content, imageUrl, linkUrl).show(activity.supportFragmentManager)
    }

    fun shareWeb(activity: FragmentActivity?, dialogTip: String, flag: String, flagArgs: String,
                 title: String, content: String, imageUrl: String, linkUrl: String) {
        analytics("web_share")
        shareSimple(activity, dialogTip, flag, flagArgs, title, content, imageUrl, linkUrl)
    }

    fun shareLive(activity: FragmentActivity?, item: LiveItemBean) {
        // Analytics run before the null check, so the event is counted even when no dialog opens.
        // The label is broadcaster when the current user owns the room and audience otherwise.
        analytics("videobroadcast_share", if (item.roomOwnerId == self().id) "broadcaster" else "audience")
        if (activity == null) return

        val deepLink = "$firebaseDomain/live?roomId=${item.roomId}&roomNo=${item.roomNo}&roomOwnerId=${item.roomOwnerId}&roomType=${item.roomType}"
        log("shareLive ${item.roomNo} $deepLink")
        val dialog = LoadingDialog.Builder(activity).setCancelable(false).create()
        dialog.show()
        // Guards shareSimple so that a repeated call to success only dismisses the loader and
        // never opens a second share dialog.
        var shared = false

        val success = { link: String ->
            log("share success ${item.roomNo} $shared")
            dialog.dismiss()
            if (!shared) {
                log("share success ${item.roomNo} $shared $link")
                shared = true
                // The image is the room image if it is non-empty, else the owner's profile picture
                // if non-empty, else an empty string. For example, an empty roomImageUrl and a
                // null picture give "". The text fills share_live_xxx with the app name, the
                // owner's nickname and the room number.
                shareSimple(activity, getString(R.string.share_live_to_friends),
                    FLAG_LIVE, "${item.roomNo}",
                    "", String.format(activity.getString(R.string.share_live_xxx), getString(R.string.app_name), item.roomOwnerNickName, "${item.roomNo}"),
                    item.roomImageUrl?.takeIf { it.isNotEmpty() } ?: item.roomOwnerProfilePicture?.takeIf { it.isNotEmpty() } ?: "", link)
            }
        }
        // The store link is shared; the deep link is only logged
        run { success(appStoreLink) }
        // Dismisses the loader again when the activity is destroyed, so the dialog cannot outlive
        // its activity.
        activity.onDestroy {
            dialog.dismiss()
        }
    }

    /**
     * Follows the same flow as shareLive but uses FLAG_USER with empty flagArgs and a title built
     * from the member's nickname. A null profilePicture becomes an empty string.
     */
    fun shareUser(activity: FragmentActivity?, item: MemberDetailBean) {
        analytics("me_profile_share")
        if (activity == null) return

        val deepLink = "$firebaseDomain/user?userId=${item.id}"
        log("shareUser ${item.id} $deepLink")
        val dialog = LoadingDialog.Builder(activity).setCancelable(false).create()
        dialog.show()
        var shared = false

        val success = { link: String ->
            log("share success ${item.roomNo}")
            dialog.dismiss()
            if (!shared) {
                shared = true
                shareSimple(activity, getString(R.string.share_to1),
                    FLAG_USER, "",
                    activity.getString(R.string.see_others_history, item.nickName), getString(R.string.something_good_to_share),
                    item.profilePicture ?: "", link)
            }
        }
        // The store link is shared; the deep link is only logged
        run { success(appStoreLink) }
        activity.onDestroy {
            dialog.dismiss()
        }
    }

    /**
     * Follows the same flow as shareUser, with memberId and dynamicId in the logged link and the
     * item's nickName and profilePicture in the dialog.
     */
    fun shareDynamic(activity: FragmentActivity?, item: DynamicDetail) {
        analytics("post_share")
        if (activity == null) return

        val deepLink = "$firebaseDomain/dynamic?memberId=${item.memberId}&dynamicId=${item.dynamicId}"
        log("shareDynamic ${item.dynamicId} $deepLink")
        val dialog = LoadingDialog.Builder(activity).setCancelable(false).create()
        dialog.show()
        var shared = false

        val success = { link: String ->
            log("share success ${item.dynamicId}")
            dialog.dismiss()
            if (!shared) {
                shared = true
                shareSimple(activity, getString(R.string.share_to1),
                    FLAG_USER, "",
                    activity.getString(R.string.see_others_history, item.nickName), getString(R.string.something_good_to_share),
                    item.profilePicture ?: "", link)
            }
        }
        // The store link is shared; the deep link is only logged
        run { success(appStoreLink) }
        activity.onDestroy {
            dialog.dismiss()
        }
    }
}

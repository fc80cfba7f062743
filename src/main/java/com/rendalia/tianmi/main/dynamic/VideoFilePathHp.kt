/*
 * Describes one folder of videos. Setting dir derives the display name, and imagePaths maps the
 * folder's VideoChild items to their paths.
 */
package com.rendalia.tianmi.main.dynamic

class VideoFilePathHp {

    var dir: String? = null
        set(value) {
            field = value
            // A null dir throws here. For "/全部照片" the name becomes "全部照片", and a value with no
            // slash gives lastIndexOf -1, so name is the whole string.
            val lastSeparator = value!!.lastIndexOf("/")
            name = value.substring(lastSeparator + 1)
        }

    var firstImagePath: String? = null
    var name: String? = null
        private set
    var images: MutableList<VideoChild> = ArrayList()


    /**
     * A new list is built on each access, so changes to it do not affect images.
     */
    val imagePaths: ArrayList<String>
        get() {
            val imagePaths = ArrayList<String>()
            for (video in images) {
                imagePaths.add(video.path)
            }
            return imagePaths
        }
}

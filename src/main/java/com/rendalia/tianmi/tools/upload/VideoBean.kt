/*
 * Holds a video URL and size, and treats any URL not starting with http as local.
 */
package com.rendalia.tianmi.tools.upload

data class VideoBean(
  var url: String = "",
  val width: Int = 0,
  val height: Int = 0,
) {
  val isLocalFile get() = !url.startsWith("http")
  val displayUrl: String get() = if (url.length > 0) url else ""
}

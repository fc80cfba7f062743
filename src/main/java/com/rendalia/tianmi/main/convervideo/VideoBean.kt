/*
 * Mutable record of one managed video; the drag callback reads videoStatus and refuses to move an
 * entry whose status is 0 into the first slot.
 */
package com.rendalia.tianmi.main.convervideo

data class VideoBean (var id: Int = 0,
                          var type: Int = 101,
                          var videoStatus: Int = 0,
                          var videoUrl: String? = null,
                          var isCoverVideo: Int = 0,
                      var height: Int = 640,
                      var width: Int = 640)

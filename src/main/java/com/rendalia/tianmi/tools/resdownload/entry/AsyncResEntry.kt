package com.rendalia.tianmi.tools.resdownload.entry

import java.io.File

/** A resource pack in place: its type and the folder it was unpacked into. */
data class AsyncResEntry(val type: ResType, val localMirrorFileDir: File)

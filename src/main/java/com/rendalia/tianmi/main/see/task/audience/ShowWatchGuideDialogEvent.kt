/*
 * An empty marker class with no members, annotated as deprecated.
 */
package com.rendalia.tianmi.main.see.task.audience

@Deprecated("")
class ShowWatchGuideDialogEvent

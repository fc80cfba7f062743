/*
 * Deprecated event with no fields, so only its type carries meaning.
 */
package com.rendalia.tianmi.main.yole.constant

@Deprecated(message = "")
class LetterFinishRefreshEvent

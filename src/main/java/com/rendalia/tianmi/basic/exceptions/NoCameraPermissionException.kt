/*
 * Extends Exception rather than RuntimeException and carries neither a message nor a cause.
 */
package com.rendalia.tianmi.basic.exceptions

class NoCameraPermissionException : Exception()

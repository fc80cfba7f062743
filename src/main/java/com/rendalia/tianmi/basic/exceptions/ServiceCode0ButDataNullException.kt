/*
 * Unchecked exception that uses the supplied info text as its message.
 */
package com.rendalia.tianmi.basic.exceptions

class ServiceCode0ButDataNullException(info: String) : RuntimeException(info)

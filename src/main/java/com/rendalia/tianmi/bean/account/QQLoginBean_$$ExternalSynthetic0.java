/*
 * Declares an empty public class whose only member is the implicit constructor.
 */
package com.rendalia.tianmi.bean.account;

public class QQLoginBean_$$ExternalSynthetic0 {}

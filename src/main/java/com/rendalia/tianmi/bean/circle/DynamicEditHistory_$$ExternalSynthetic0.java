/*
 * An empty public class that holds no state and declares no members.
 */
package com.rendalia.tianmi.bean.circle;

public class DynamicEditHistory_$$ExternalSynthetic0 {}

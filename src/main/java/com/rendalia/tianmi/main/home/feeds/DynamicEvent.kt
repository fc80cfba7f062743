/*
 * Top-level compile-time constant with the value 10, visible across the module.
 */
package com.rendalia.tianmi.main.home.feeds

const val DYNAMICA_PAGE_SIZE = 10

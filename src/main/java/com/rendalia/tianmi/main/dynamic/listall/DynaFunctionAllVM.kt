package com.rendalia.tianmi.main.dynamic.listall

/**
 * Number of dynamics requested per page.
 */
const val DYNAMICA_PAGE_SIZE = 10

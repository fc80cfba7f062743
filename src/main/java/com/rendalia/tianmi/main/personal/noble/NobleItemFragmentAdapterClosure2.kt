/*
 * Function object that builds a new NobleAdapter on every call, so it fits wherever a () ->
 * NobleAdapter initializer is expected.
 */
package com.rendalia.tianmi.main.personal.noble

internal object NobleItemFragmentAdapterClosure2 : () -> NobleAdapter {
    override fun invoke(): NobleAdapter = NobleAdapter()
}

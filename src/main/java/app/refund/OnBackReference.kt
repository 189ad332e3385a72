/*
 * Function object that forwards each invocation to the wrapped host's onBack.
 */
package app.refund

import app.pool.base.PoolHost

class OnBackReference(
    private val receiver: PoolHost
) : () -> Unit {

    override fun invoke() {
        receiver.onBack()
    }
}

/*
 * Wraps a holder as a function that returns that same holder on every call.
 */
package app.viewmodel

import j50.ParametersHolder

class ParametersLambda(val scope: ParametersHolder) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder {
        return scope
    }
}

/*
 * A callback that does nothing, for places that need a ()->Unit with no action.
 */
package com.lorravo.feature.home.presentation

object NoOpLambda: ()->Unit {

    override fun invoke() {

    }
}

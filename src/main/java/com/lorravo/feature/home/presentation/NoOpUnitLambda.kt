/*
 * A callback that does nothing. MapAdCheckLambda uses it as the action after the ad dialog.
 */
package com.lorravo.feature.home.presentation

object NoOpUnitLambda: ()->Unit {

    override fun invoke() {

    }
}

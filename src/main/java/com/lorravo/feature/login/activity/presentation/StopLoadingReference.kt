/*
 * A no-argument callback that stops loading on the wrapped login activity view model.
 */
package com.lorravo.feature.login.activity.presentation

import login.LoginActivityVM

final class StopLoadingReference(private val receiver: LoginActivityVM) : Function0<Unit> {
    override operator fun invoke() = receiver.stopLoading()
}

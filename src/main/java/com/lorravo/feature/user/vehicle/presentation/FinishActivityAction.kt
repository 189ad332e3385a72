/*
 * Wraps an activity as a no-argument callback that finishes it when invoked.
 */
package com.lorravo.feature.user.vehicle.presentation

import android.app.Activity as ScreenHost

internal class FinishActivityAction(private val activity: ScreenHost) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}

/*
 * Runs as a no-argument callback that toggles the pin for the event's point id and slug on the
 * activity's details view model.
 */
package com.lorravo.feature.home.presentation

import app.messages.SlugRequestEvent

class ApplyUpdateLambda(private val activity: HomeActivity, private val update: SlugRequestEvent): ()->Unit {
    override fun invoke() {
        activity.detailsViewModel().togglePin(update.pointId, update.slug)
    }
}

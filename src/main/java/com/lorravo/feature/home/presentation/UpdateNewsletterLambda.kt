package com.lorravo.feature.home.presentation

import analytics.TrackingEvent
import com.lorravo.feature.home.domain.jobs.UpdateUserNewsletterJob

/**
 * Stateless, so one shared instance serves every caller that needs this newsletter callback.
 */
object UpdateNewsletterLambda: ()->Unit {
    override fun invoke() {
        UpdateUserNewsletterJob.schedule(true, TrackingEvent.Source.Ask_Newsletter_Popup)
    }

}

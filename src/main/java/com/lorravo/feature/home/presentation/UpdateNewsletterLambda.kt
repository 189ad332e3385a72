/*
 * Schedules the user newsletter update job when invoked, passing true and the newsletter popup as
 * the event source.
 */
package com.lorravo.feature.home.presentation

import app.analytics.events.NewsletterEvent
import com.lorravo.feature.home.domain.jobs.UpdateUserNewsletterJob

object UpdateNewsletterLambda: ()->Unit {
    override fun invoke() {
        UpdateUserNewsletterJob.schedule(true, NewsletterEvent.Source.Ask_Newsletter_Popup)
    }

}

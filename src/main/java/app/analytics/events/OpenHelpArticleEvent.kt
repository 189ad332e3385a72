/*
 * Records an opened help article; only the Archive's slug is sent, read anew on each params
 * access.
 */
package app.analytics.events

import analytics.AnalyticsEvent
import app.model.Archive
import tracking.TrackedEvent

internal class OpenHelpArticleEvent(
            val article: Archive,
        ) : AnalyticsEvent(), TrackedEvent {
            override val name = "Open Help Article"

            override val params get() = mapOf("Slug" to article.slug)
        }

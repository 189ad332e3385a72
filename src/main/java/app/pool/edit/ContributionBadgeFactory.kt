/*
 * Turns type, power and an availability flag into a composable that builds the badge when it is
 * invoked. True maps to Available and false to HS, so Unknown never comes from here.
 */
package app.pool.edit

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import app.model.AvailabilityStatus
import app.model.ConnectorType

internal val ContributionBadgeFactory: (ConnectorType, Float, Boolean) -> @Composable () -> AnnotatedString = { type, power, isAvailable ->
    val status = if (isAvailable) AvailabilityStatus.Available
    else AvailabilityStatus.HS
    val badge: @Composable () -> AnnotatedString = { ContributionBadge(type, power, status) }
    badge
}

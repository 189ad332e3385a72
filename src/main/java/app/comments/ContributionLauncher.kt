/*
 * Opens the contribution route from an activity. It packs the title, item and two flags into route
 * arguments, and wraps the selection callback so the route can hand a chosen CommentItem back to
 * the caller.
 */
package app.comments

import android.app.Activity
import app.model.CommentItem
import navigation.Navigation
import app.route.ContributionRoute

object ContributionLauncher {
    fun openContribution(
        activity: Activity,
        title: String?,
        item: CommentItem?,
        dismissible: Boolean,
        editable: Boolean,
        onItemSelected: (CommentItem) -> Unit
    ) {
        val navigation = Navigation.of(activity)
        val routeArgs = ContributionRoute.Args(title, dismissible, editable, item, true, false, 15)
        navigation.navigateTo(
            ContributionRoute.destination,
            routeArgs,
            ItemSelectionListener(onItemSelected),
            false
        )
    }
}

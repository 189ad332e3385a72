/*
 * Adapts a plain lambda to the route's listener so that selected items reach the caller.
 */
package app.comments

import app.model.CommentItem
import app.route.ContributionRoute

class ItemSelectionListener(private val callback: (CommentItem) -> Unit) : ContributionRoute.Listener {
    override fun onItemSelected(item: CommentItem) {
        callback.invoke(item)
    }
}

/*
 * Callback that passes the articles-list support event to the listener's dispatchAction, not to
 * dispatchEvent.
 */
package app.help.feedback

import app.analytics.events.SupportEvent

class ShowArticlesListAction(private val listener: HelpCenterListener) : () -> Unit {

    override fun invoke() {
        listener.dispatchAction(SupportEvent.Articles_List)
    }
}

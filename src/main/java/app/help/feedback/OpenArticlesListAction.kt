/*
 * Callback that sends the articles-list support event through the listener's dispatchEvent.
 */
package app.help.feedback

import app.analytics.events.SupportEvent

class OpenArticlesListAction(private val listener: HelpCenterListener) : () -> Unit {

    override fun invoke() {
        listener.dispatchEvent(SupportEvent.Articles_List)
    }
}

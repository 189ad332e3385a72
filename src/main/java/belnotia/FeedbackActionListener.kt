/*
 * A single-method interface, usable as a lambda, that receives feedback actions.
 */
package belnotia

import feedback.pages.FeedbackAction

fun interface FeedbackActionListener {
    fun onFeedbackAction(action: FeedbackAction)
}

package belnotia

import app.comments.CommentListener
import wizard.WizardController

/**
 * Aggregates every callback the feedback wizard screen must handle.
 */
interface FeedbackScreenContract : WizardController, FeedbackActionListener, CommentListener, FeedbackMessageListener, PageChangeListener {
    /**
     * Called once submission of the feedback completes.
     */
    fun onSubmitFinished()
}

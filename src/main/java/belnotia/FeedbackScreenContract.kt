/*
 * Combines into one interface all the callbacks the feedback screen handles: wizard control,
 * actions, comments, vehicle messages and page changes. It adds step navigation, submission
 * completion and vehicle selection.
 */
package belnotia

import app.comments.CommentListener
import feedback4.FeedbackVehicleViewModel
import wizard.WizardController

interface FeedbackScreenContract : WizardController, FeedbackActionListener, CommentListener, FeedbackMessageListener, PageChangeListener {
    fun onSubmitFinished()

    fun goToNextStep()

    /** Ends the current step (the duration step's Next). */
    fun dismiss()

    fun onSkipStep()

    fun selectVehicle(vehicle: FeedbackVehicleViewModel)

    fun onAddVehicleClick()
}

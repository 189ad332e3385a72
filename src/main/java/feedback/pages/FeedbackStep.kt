/*
 * Sealed marker for the feedback wizard steps; implementers must share this package and module.
 */
package feedback.pages

import wizard.WizardStep

sealed interface FeedbackStep : WizardStep

/*
 * Sealed wizard-step type, so every implementation must sit in this package and module.
 */
package rating2

import wizard.WizardStep

sealed interface RatingStep : WizardStep

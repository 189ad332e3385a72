/*
 * Sealed marker for report wizard steps; its direct subtypes must be in this package and module.
 */
package app.report.ui

import wizard.WizardStep

sealed interface ReportStep : WizardStep

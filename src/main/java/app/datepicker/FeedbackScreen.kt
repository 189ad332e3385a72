/*
 * Hosts the whole feedback wizard inside a sheet, with the rating state flow gating the content.
 * Each step in the view model's item list becomes one wizard page. The step's runtime type picks
 * its screen: duration steps use NextButtonDialog, time steps DatePageScreen, vehicle steps
 * VehiclesContent and connector-type steps ConnectorsContent. All of these screens share the same
 * listener. The current page comes from viewModel.pageCount, and Wizard reports page changes back
 * through goToPage, so the view model holds the navigation state.
 */
package app.datepicker

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.SheetSurface
import app.ui.StatusContent
import app.ui.rememberScope
import belnotia.FeedbackRatingSource
import belnotia.FeedbackScreenContract
import feedback.pages.FeedbackStep
import feedback.pages.FeedbackStepConnectorTypeVM
import feedback.pages.FeedbackStepDurationVM
import feedback.pages.FeedbackStepTimeVM
import feedback.pages.FeedbackStepVehicleVM
import wizard.Wizard
import wizard.WizardItem

@Composable
internal fun FeedbackContent(
    listener: FeedbackScreenContract,
    viewModel: FeedbackRatingSource
) {
    val ratingState = rememberScope(viewModel.ratingState)

    SheetSurface {
        Surface(
            Modifier.fillMaxSize()
        ) {
            StatusContent(
                status = ratingState.value,
            ) {
                val wizardStepList = rememberScope(
                    viewModel.items
                ).value

                // The as-cast throws ClassCastException for any step that is not a FeedbackStep.
                // Because the when yields a value without an else branch, these four subtypes must
                // cover every FeedbackStep.
                val wizardItems = wizardStepList.map { step ->
                    when (val page = step as FeedbackStep) {
                        is FeedbackStepDurationVM -> {
                            WizardItem(
                                screen = {
                                    NextButtonDialog(
                                        listener, page
                                    )
                                }
                            )
                        }
                        is FeedbackStepTimeVM -> {
                            WizardItem(
                                screen = {
                                    DatePageScreen.Content(listener, page)
                                }
                            )
                        }
                        is FeedbackStepVehicleVM -> {
                            WizardItem(
                                screen = {
                                    VehiclesContent(
                                        listener, page
                                    )
                                }
                            )
                        }
                        is FeedbackStepConnectorTypeVM -> {
                            WizardItem(
                                screen = {
                                    ConnectorsContent(
                                        page,
                                        listener
                                    )
                                }
                            )
                        }
                    }
                }

                Wizard(
                    currentPageState = viewModel.pageCount,
                    wizardItems = wizardItems,
                    onPageChanged = { viewModel.goToPage(it) }
                )
            }
        }
    }
}

/*
 * Hosts the report wizard inside a full-size bottom sheet and builds one page composable per step
 * view model from the contract's items state. Dismissing the sheet goes to onDismissed. The
 * wizard's current page comes from the contract, and page changes are sent back to it.
 */
package app.ui.itemlist

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.report.ui.IReportPageViewModel
import app.report.ui.ReportStepAdvice
import app.report.ui.ReportStepMain
import app.report.ui.ReportStepNotAccessible
import app.report.ui.ReportStepNotWorking
import app.report.ui.ReportStepPool
import app.report.ui.ReportStepTrouble
import app.report.step.ReportStepContract
import app.report.wizard.ReportWizardCallbacks
import app.ui.BottomSheetOverlay
import app.ui.StatusScreen
import app.ui.rememberScope
import app.ui.collectState
import app.theme.LocalAppTheme
import wizard.Wizard
import wizard.WizardItem

@Composable
fun ReportScreen(

    listener: ReportWizardCallbacks,
    viewModel: ReportStepContract
) {

    // The remembered contentFlow state goes to StatusScreen together with the theme's primary
    // background colour.
    val state = viewModel.contentFlow.rememberScope()

    BottomSheetOverlay(onDismissed = listener::onDismissed) {

        Surface(modifier = Modifier.fillMaxSize()) {

            StatusScreen(Modifier, state.value, LocalAppTheme.current.colors.background.primary) {

                // Every item is cast to IReportPageViewModel, so an item of another type makes the
                // cast throw. The when compiles without an else branch only because these six
                // subtypes are exhaustive.
                val items = viewModel.items.collectState().value.map { item ->
                    when (val page = item as IReportPageViewModel) {
                        is ReportStepAdvice -> WizardItem { ReportAdvicePage(page, listener) }
                        is ReportStepTrouble -> WizardItem { ReportTroublePage(listener, page) }
                        is ReportStepNotWorking -> WizardItem { ItemList(page, listener) }
                        is ReportStepNotAccessible -> WizardItem { ReportNotAccessiblePage(page, listener) }
                        is ReportStepMain -> WizardItem { ReportMainPage(page, listener) }
                        is ReportStepPool -> WizardItem { ItemScreen(listener, page) }
                    }
                }

                // The wizard reads its current page from pageCount and sends user page changes to
                // goToPage.
                Wizard(currentPageState = viewModel.pageCount, wizardItems = items, onPageChanged = viewModel::goToPage)
            }
        }
    }
}

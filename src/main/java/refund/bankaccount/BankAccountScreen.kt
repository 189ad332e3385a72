/*
 * Renders the bank-account form on a bottom-sheet surface, as a titled panel with a back button
 * whose content is BankAccountContent. The screen reads three flows from the ReviewScreenState and
 * passes the ReviewScreenEvents listener through as callbacks.
 */
package refund.bankaccount

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import app.review2.ReviewScreenEvents
import app.review2.ReviewScreenState
import app.ui.BottomSheets
import app.ui.components2.PanelScreen
import app.ui.rememberScope
import navigation.BackButton
import app.theme.ColorSchemeFactory
import com.norvirio.android.R

@Composable
fun BankAccountScreen(viewModel: ReviewScreenState, listener: ReviewScreenEvents) {
    // These values come from the state interface rather than a concrete view model, so any
    // ReviewScreenState with these members can drive the screen.
    val canLoadMore = rememberScope(viewModel.canLoadMore)
    val showEmpty = rememberScope(viewModel.showEmpty)
    val header = rememberScope(viewModel.header)
    // remember keeps one FocusRequester across recompositions, so BankAccountContent receives the
    // same instance each time.
    val focusRequester = remember { FocusRequester() }
    BottomSheets.SheetSurface {
            PanelScreen(
                title = stringResource(R.string.refund_home_charges_title),
                containerColor = ColorSchemeFactory.lazyColorScheme.current.palette().background.primary,
                leadingIcon = { BackButton(listener::onBack) },
                content = { padding ->
                // showEmpty carries the submit-enabled state, header the saving flag and
                // canLoadMore the acceptance switch.
                BankAccountContent(
                    padding = padding,
                    viewModel = viewModel,
                    callbacks = listener,
                    focusRequester = focusRequester,
                    isComplete = showEmpty,
                    isBusy = header,
                    isAccepted = canLoadMore,
                )
            })
    }
}

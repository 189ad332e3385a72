package refund.bankaccount

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import app.review2.ReviewScreenEvents
import app.review2.ReviewScreenState
import app.ui.BottomSheets
import app.ui.components2.PanelScreen
import app.ui.rememberScope
import app.theme.ColorSchemeFactory
import com.norvirio.android.R

@Composable
fun BankAccountScreen(viewModel: ReviewScreenState, listener: ReviewScreenEvents) {
    // Each flow is collected here once so the sheet recomposes when checkbox, submit state or
    // saving flag change.
    val canLoadMore by rememberScope(viewModel.canLoadMore)
    val showEmpty by rememberScope(viewModel.showEmpty)
    val header by rememberScope(viewModel.header)
    // Remembered so the same FocusRequester survives recomposition instead of a new one each pass.
    val focusRequester = remember { FocusRequester() }
    BottomSheets.SheetSurface(
        screenContent = {
            PanelScreen(
                title = stringResource(R.string.refund_home_charges_title),
                backgroundColor = ColorSchemeFactory.lazyColorScheme.current.palette().background.primary,
                navigationIcon = { BackNavigationIcon(listener) },
            ) {
                // The arguments are crossed on purpose by the shown names: the listener goes in as
                // header, the saving flag (header) as toolbarActions, and showEmpty carries the
                // submit-enabled state, so renaming either side needs both kept in step.
                BankAccountContent(
                    viewModel = viewModel,
                    focusRequester = focusRequester,
                    header = listener,
                    showEmpty = showEmpty,
                    canLoadMore = canLoadMore,
                    toolbarActions = header,
                )
            }
        }
    )
}

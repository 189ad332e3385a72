/*
 * Builds the invoice list screen in Compose. invoicesContent reads the ui state, the invoice items
 * and the load-more flag from InvoicesState through rememberScope. It places them in a
 * SheetSurface whose Scaffold shows invoicesHeader as the top bar and invoicesScaffoldContent as
 * the body, both sharing one lazy list state. invoiceSections draws the column labels, and
 * invoiceRow draws one tappable invoice followed by a divider, with the cells laid out under those
 * labels.
 */
package app.invoices2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.ImageContent
import app.ui.SheetSurface
import app.ui.rememberScope
import app.ui2.TextSizes
import app.ui2.Typography
import app.ui2.TextStyles.titleStyle
import app.theme.lazyColorScheme
import app.ui.components.SecondaryActionButton
import app.invoice2.InvoiceViewModel
import app.compose.image.ComposeImageResourceColored
import app.semantics.testTag
import app.ui.clickableRipple
import com.norvirio.android.R

/**
 * Holds no state; each function works only from its arguments and the theme locals.
 */
object InvoicesScreen {

    @Composable
    fun invoiceSections() {
        // The date label carries the 16dp start padding of the date cell in invoiceRow; the end
        // padding matches the 32dp the chevron occupies in the row.
        Row(
            modifier = Modifier.padding(
                start = 0.dp,
                top = 36.dp,
                end = 32.dp,
                bottom = 8.dp
            ),
            verticalAlignment = Alignment.Top
        ) {
            // Weights 0.32, 0.25 and 0.43 sum to 1 and match the row cell weights.
            Text(
                text = stringResource(R.string.user_invoices_date_section),
                modifier = Modifier.padding(start = 16.dp).weight(0.32f),
                style = titleStyle().copy(
                    color = lazyColorScheme.current.gray.icon,
                )
            )
            // In a row 360dp wide, the 32dp end padding leaves 328dp, so the date label gets about
            // 105dp, this label 82dp and the state label about 141dp, the same split invoiceRow
            // gives its cells.
            Text(
                text = stringResource(R.string.user_invoices_amount_section),
                modifier = Modifier.weight(0.25f),
                style = titleStyle().copy(
                    color = lazyColorScheme.current.gray.icon,
                )
            )
            Text(
                text = stringResource(R.string.user_invoices_state_section),
                modifier = Modifier.weight(0.43f),
                style = titleStyle().copy(
                    color = lazyColorScheme.current.gray.icon,
                )
            )
        }
    }


    @Composable
    fun invoicesContent(
        viewModel: InvoicesState,
        listener: InvoicesCallbacks
    ) {
        // uiState and canLoadMore are only passed on to the body, while invoiceItems goes to both
        // the header and the body.
        val uiState by rememberScope(flow = viewModel.uiState)
        val invoiceItems by rememberScope(flow = viewModel.invoiceItems)
        val canLoadMore by rememberScope(flow = viewModel.canLoadMore)
        // Created here, above the Scaffold, so the scroll position is held by this composable and
        // handed down to the body.
        val lazyListState = rememberLazyListState()

        SheetSurface() {
            // The top bar receives the same item list as the body, together with the listener.
            Scaffold(topBar = { invoicesHeader(invoiceItems, listener) }) {
                invoicesScaffoldContent(
                    lazyListState = lazyListState,
                    uiState = uiState,
                    invoiceItems = invoiceItems,
                    canLoadMore = canLoadMore,
                    listener = listener
                )
            }
        }
    }

    /**
     * Renders one invoice as a row of date, amount, state chip and chevron; a tap anywhere on the
     * row calls onClick, and the test tag lets UI tests find each cell.
     */
    @Composable
    fun invoiceRow(
        invoice: InvoiceViewModel,
        onClick: () -> Unit
    ) {
        // The divider sits in the Column below the clickable Row, so it is outside the tap area.
        Column {
            Row(
                modifier = Modifier
                    .testTag("invoicesP-cell")
                    .clickableRipple(onClick = onClick),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 20dp top and bottom padding of the text cells sets the row's vertical
                // spacing; the 16dp start padding lines the date up under its header label.
                Text(
                    text = invoice.date,
                    modifier = Modifier
                        .padding(
                            start = 16.dp,
                            top = 20.dp,
                            end = 0.dp,
                            bottom = 20.dp
                        )
                        .weight(0.32f),
                    style = TextStyle(
                        fontSize = TextSizes.textSize15,
                        fontWeight = FontWeight.Light,
                        fontFamily = Typography.interFamily
                    ).copy(color = lazyColorScheme.current.gray.icon)
                )
                // Unlike the date, the amount is semi-bold and uses the ruler gray instead of the
                // icon gray.
                Text(
                    text = invoice.amount,
                    modifier = Modifier
                        .padding(
                            start = 0.dp,
                            top = 20.dp,
                            end = 0.dp,
                            bottom = 20.dp
                        )
                        .weight(0.25f),
                    style = TextStyle(
                        fontSize = TextSizes.textSize15,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = Typography.interFamily
                    ).copy(color = lazyColorScheme.current.gray.ruler)
                )
                // Weight 0.43 matches the state header; the fixed-size chevron sits outside the
                // weighted space, as the header's end padding does.
                Box(
                    modifier = Modifier.fillMaxSize().weight(0.43f),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // The chip's content comes entirely from the invoice's chipViewModel.
                    SecondaryActionButton(viewModel = invoice.chipViewModel)
                }
                // The chevron is 24dp with 8dp end padding and is tinted by ThemeColorSource, the
                // theme's gray accent.
                ImageContent(
                    Modifier.padding(end = 8.dp),
                    Modifier.size(24.dp),
                    image = ComposeImageResourceColored(
                        drawable = R.drawable.design_ic_chevron_forward,
                        ThemeColorSource
                    )
                )
            }

            // With a 16dp inset, the divider starts in line with the date text rather than at the
            // screen edge.
            Divider(
                modifier = Modifier.padding(start = 16.dp)
            )
        }
    }

}

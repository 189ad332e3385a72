/*
 * Renders an invoice inside a sheet surface. InvoiceScreen reads the invoice, load state and
 * action state from the view model, maps the invoice state to a status chip, and hands everything
 * to StatusBody. StatusBody builds a Scaffold with a header, an optional pay-now floating button,
 * and a scrolling column holding the chip, any payment error and a DocumentView bound through the
 * listener. While loading or after an error, a StatusContent overlay covers the body.
 */
package app.invoice

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.FabPosition
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.model.InvoiceModel
import app.model.ServiceMessageViewModel
import app.ui.ListEntry
import app.ui.RememberedView
import app.ui.SheetSurface
import app.ui.StatusContent
import app.ui.rememberScope
import app.ui.weightedSize
import app.ui.buttons.PrimaryButton
import app.ui.components.SecondaryActionButton
import app.ui.components3.ButtonViewModel
import app.ui.components3.ChipViewModel
import app.ui2.TextSizes
import app.ui2.Typography
import app.drawing.TextStyles
import app.drawing.ViewUtils
import app.document.DocumentView
import app.insets.insetsPadding
import app.text.TextResource
import app.theme.ColorSchemeFactory
import app.ui.components3.NegativeChipViewModel
import app.ui.components3.NeutralChipViewModel
import app.ui.components3.PositiveChipViewModel
import app.ui.components3.WarningChipViewModel
import com.norvirio.android.R

/**
 * Reads the current values of the three view-model flows and turns the invoice state into a chip.
 * A null invoice yields no chip, so StatusBody skips it.
 */
@Composable
fun InvoiceScreen(
    listener: InvoiceListener,
    viewModel: InvoiceViewModel,
) {
    val actionState = viewModel.actionState.rememberScope().value
    val loadState = viewModel.loadState.rememberScope().value
    val invoice = viewModel.invoice.rememberScope().value
    // The when has no else branch, so every ServiceMessageViewModel constant must be matched here,
    // and a new constant needs its own chip branch.
    val status = when(invoice?.state) {
        ServiceMessageViewModel.PROCESSING -> processingStatus()
        ServiceMessageViewModel.REFUNDED -> refundedStatus()
        ServiceMessageViewModel.DISPUTE -> disputeStatus()
        ServiceMessageViewModel.PROCEEDED -> proceededStatus()
        ServiceMessageViewModel.LATE -> lateStatus()
        ServiceMessageViewModel.PENDING -> pendingStatus()
        // OVERDUE reuses the late chip, but PayNowContent checks for LATE only, so an overdue
        // invoice shows the late chip without a pay button.
        ServiceMessageViewModel.OVERDUE -> lateStatus()
        ServiceMessageViewModel.UNKNOWN -> unknownStatus()
        null -> null
    }

    SheetSurface {
        StatusBody(
            listener = listener,
            viewModel = viewModel,
            invoice = invoice,
            status = status,
            actionState = actionState,
            loadState = loadState,
            backgroundColor = ColorSchemeFactory.colorScheme.colors.background.primary,
        )
    }
}

/**
 * Takes values that were already read rather than flows; backgroundColor is applied to both the
 * Scaffold and the scrolling column.
 */
@Composable
private fun StatusBody(
    listener: InvoiceListener,
    viewModel: InvoiceViewModel,
    invoice: InvoiceModel?,
    status: ChipViewModel?,
    actionState: ListEntry,
    loadState: LoadState,
    backgroundColor: Color,
) {
    // The column takes only the Scaffold's top padding plus a fixed (96 + 48) = 144 dp at the
    // bottom, so the end of the scrolled content can move clear of the floating button in the
    // lower end corner.
    Scaffold(
        topBar = {
            InvoiceHeader(
                viewModel = viewModel,
                listener = listener,
                invoice = invoice,
            )
        },
        backgroundColor = backgroundColor,
        floatingActionButtonPosition = FabPosition.End,
        floatingActionButton = {
            PayNowContent(
                listener = listener,
                invoice = invoice,
            )
        },
    ) { mainPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .background(backgroundColor)
                .padding(top = mainPadding.calculateTopPadding(), bottom = (96 + 48).dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (status != null) {
                SecondaryActionButton(
                    modifier = Modifier.padding(top = 20.dp, bottom = 16.dp),
                    viewModel = status,
                )
            }
            // Shown whenever a payment error string exists, whatever the state. For an error "Card
            // declined", the text is the failed_payment string followed by " → Card declined".
            invoice?.paymentError?.let {
                Text(
                    modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 16.dp),
                    text = stringResource(R.string.failed_payment) + " → " + it,
                    textAlign = TextAlign.Center,
                    style = ColorSchemeFactory.colorScheme.typography.body.merge(
                        TextStyle(
                            fontSize = TextSizes.medium,
                            fontWeight = FontWeight.Medium,
                            fontFamily = Typography.fontFamily,
                        )
                    ),
                )
            }
            // The document view is created only once an invoice exists, so bindView never receives
            // a view while there is no invoice to show.
            if (invoice != null) {
                RememberedView(
                    factory = {
                        DocumentView(this).apply {
                            // Binding happens inside the factory, right after construction and
                            // before the full-size setup on the next line.
                            listener.bindView(this)
                            ViewUtils.setFullWidthHeight(this, -1)
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .weightedSize(1f, 1.4142)
                        .run {
                            // The shadow is added only after a successful load; in Loading or
                            // Error the modifier chain passes through unchanged.
                            if(loadState == LoadState.Success) {
                                shadow(elevation = 4.dp)
                            } else this
                        },
                )
            }
        }
        // Emitted after the Column in the same content slot, so it draws over the body; once the
        // load succeeds it is left out and the document is fully visible.
        if (loadState == LoadState.Loading || loadState == LoadState.Error) {
            StatusContent(
                modifier = Modifier.fillMaxSize(),
                actionState = actionState,
                spinnerColor = Color.Transparent,
                content = {},
            )
        }
    }
}

// Shown only for a late invoice that can still be paid.
@Composable
private fun PayNowContent(
    listener: InvoiceListener,
    invoice: InvoiceModel?,
) {
    // Both checks are needed: LATE alone is not enough when paymentUrl is null, and OVERDUE
    // invoices never match. Tapping the button goes through listener.onRetryClick.
    if (invoice?.state == ServiceMessageViewModel.LATE && invoice?.paymentUrl != null) {
        PrimaryButton(
            modifier = Modifier.insetsPadding(),
            viewModel = ButtonViewModel(
                icon = ComposeImageResourceColored(R.drawable.design_ic_credit_card, null),
                backgroundColor = { it.primary },
                contentColor = { it.onPrimary },
                text = TextResource(R.string.pay_now),
            ),
            onClick = { listener.onRetryClick() },
        )
    }
}

/**
 * Each chip builder pairs a tinted icon with an annotated label in the same small semi-bold style.
 * They are composable because stringResource only runs during composition.
 */
@Composable
private fun proceededStatus(): ChipViewModel = PositiveChipViewModel(
    ComposeImageResourceColored(R.drawable.design_ic_check_circle_out) { it.success },
    TextStyles.toAnnotatedString(stringResource(R.string.invoice_state_proceeded)),
    TextStyle(fontSize = TextSizes.small, fontWeight = FontWeight.SemiBold, fontFamily = Typography.fontFamily),
)

/**
 * Serves both the LATE and OVERDUE states.
 */
@Composable
private fun lateStatus(): ChipViewModel = NegativeChipViewModel(
    ComposeImageResourceColored(R.drawable.design_ic_alert_circle_out) { it.error },
    TextStyles.toAnnotatedString(stringResource(R.string.invoice_state_late)),
    TextStyle(fontSize = TextSizes.small, fontWeight = FontWeight.SemiBold, fontFamily = Typography.fontFamily),
)

/**
 * Refunded has its own chip type with the info tint and the clock icon that processing also uses.
 */
@Composable
private fun refundedStatus(): ChipViewModel = RefundedChipViewModel(
    ComposeImageResourceColored(R.drawable.design_ic_clock_out) { it.info },
    TextStyles.toAnnotatedString(stringResource(R.string.invoice_state_refunded)),
    TextStyle(fontSize = TextSizes.small, fontWeight = FontWeight.SemiBold, fontFamily = Typography.fontFamily),
)

/**
 * Pending uses the warning chip with the check-circle icon that proceeded also uses, tinted with
 * the warning color.
 */
@Composable
private fun pendingStatus(): ChipViewModel = WarningChipViewModel(
    ComposeImageResourceColored(R.drawable.design_ic_check_circle_out) { it.warning },
    TextStyles.toAnnotatedString(stringResource(R.string.invoice_state_pending)),
    TextStyle(fontSize = TextSizes.small, fontWeight = FontWeight.SemiBold, fontFamily = Typography.fontFamily),
)

/**
 * Processing and unknown both use the neutral chip and neutral tint, and differ only in icon and
 * label.
 */
@Composable
private fun processingStatus(): ChipViewModel = NeutralChipViewModel(
    ComposeImageResourceColored(R.drawable.design_ic_clock_out) { it.neutral },
    TextStyles.toAnnotatedString(stringResource(R.string.invoice_state_processing)),
    TextStyle(fontSize = TextSizes.small, fontWeight = FontWeight.SemiBold, fontFamily = Typography.fontFamily),
)

/**
 * Dispute shares the negative chip and error tint with late, and differs in its close-circle icon.
 */
@Composable
private fun disputeStatus(): ChipViewModel = NegativeChipViewModel(
    ComposeImageResourceColored(R.drawable.design_ic_close_circle_out) { it.error },
    TextStyles.toAnnotatedString(stringResource(R.string.invoice_state_dispute)),
    TextStyle(fontSize = TextSizes.small, fontWeight = FontWeight.SemiBold, fontFamily = Typography.fontFamily),
)

/**
 * Used only for UNKNOWN; a null state gives no chip at all.
 */
@Composable
private fun unknownStatus(): ChipViewModel = NeutralChipViewModel(
    ComposeImageResourceColored(R.drawable.design_ic_question_circle_out) { it.neutral },
    TextStyles.toAnnotatedString(stringResource(R.string.invoice_state_unknown)),
    TextStyle(fontSize = TextSizes.small, fontWeight = FontWeight.SemiBold, fontFamily = Typography.fontFamily),
)

/*
 * Loads expense reports one page at a time from a PagedUseCaseFactory and appends each page to
 * expenseReports. That list is mapped through mapState into one UI row per report, holding a
 * status chip, a period line, a download button and a share button. uiState moves from loading to
 * an error message, an empty-state message or success, depending on how each load ends. The first
 * load starts in onViewReady, and later pages reuse getExpenseReports with the same pageIndex and
 * pageSize fields.
 */
package app.expensereport.list

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import app.compose.image.ComposeImageResourceColored
import app.compose.image.ComposeImageResourceComposableIllustration
import app.core2.AppGlobals
import app.dialogs.DialogComposeView
import app.dialogs.DialogState
import app.drawing.TextStyles
import app.drawing.mapState
import app.expensereport.ExpenseReportUiState
import app.expensereport2.ExpenseReportModel
import app.expensereport2.ExpenseReportStatus as RefundStatusDto
import app.expensereport2.ExpenseReportsModel
import app.result.ApiResult
import app.usecases.GetExpenseReportUCResponse
import app.core2.ResourceAccess
import app.ui.ComposeStatusViewLoading as ComposeStatusLoading
import app.ui.ListEntry as ComposeStatusMessage
import app.ui.ComposeStatusSuccess
import app.ui.SimpleStatusMessage
import app.ui.StatusMessage
import app.ui.components3.ButtonState
import app.ui.components3.NeutralChipViewModel
import app.ui.components3.PositiveChipViewModel
import app.ui.components3.WarningChipViewModel
import app.usecases.PagedUseCaseFactory
import app.usecases.collectLatest
import com.norvirio.android.R
import korlibs.time.DateFormat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import errors.mapError
import theme.AccentColorProvider
import theme.PriceTextColorProvider
import theme.PrimaryColorProvider
import theme.SecondaryTextColorProvider

internal class ExpenseReportActivityVM(private val repository: PagedUseCaseFactory) :
    DialogComposeView(), DialogState, ExpenseReportState {

    override val isAnimationEnabled: Boolean = false

    override val visibleFlow: MutableStateFlow<Boolean>
        get() = MutableStateFlow(true)

    // Unified UI state
    override val uiState: MutableStateFlow<ComposeStatusMessage> =
        MutableStateFlow(ComposeStatusLoading)

    /**
     * onStart runs the callback each time collection of the load begins, so uiState is reset to
     * loading before any result arrives.
     */
    override fun onViewReady() {
        // Show the loading state once the request starts
        getExpenseReports { uiState.value = ComposeStatusLoading }
    }

    // Pagination state
    var pageIndex = 0
    /**
     * Set to false once a page returns null or fewer than pageSize reports. Nothing in this class
     * sets it back to true.
     */
    override val canLoadMore = MutableStateFlow(true)
    /**
     * With 6, a page of 4 reports gives 4 < 6, so canLoadMore becomes false. A full page of 6
     * leaves it true.
     */
    val pageSize = 6

    // Internal state with all expense reports
    val expenseReports = MutableStateFlow<List<ExpenseReportModel>>(emptyList())

    // Reports mapped to their UI state
    override val expenseReportsFlow: StateFlow<List<ExpenseReportUiState>> =
        expenseReports.mapState(coroutineScope) { reports ->
            reports.map { report ->
                // Construct status based on report.status
                val stateChip = when (report.status) {
                    // The when is an expression with no else, so these four branches cover every
                    // status value. Each chip pairs an icon tinted by a theme colour provider with
                    // bold localized label text.
                    RefundStatusDto.AWAITING -> NeutralChipViewModel(
                        startIcon = ComposeImageResourceColored(
                            R.drawable.design_ic_clock_out,
                            { SecondaryTextColorProvider() }
                        ),
                        text = TextStyles.styledText(
                            ResourceAccess.getStringRes(AppGlobals.getApplication(), R.string.invoice_state_awaiting), SpanStyle(fontWeight = FontWeight.Bold))
                    )

                    RefundStatusDto.PROCESSING -> WarningChipViewModel(
                        startIcon = ComposeImageResourceColored(
                            R.drawable.design_ic_play_out,
                            { PriceTextColorProvider() }
                        ),
                        text = TextStyles.styledText(
                            ResourceAccess.getStringRes(
                                AppGlobals.getApplication(),
                                R.string.invoice_state_processing_refund
                            ), SpanStyle(fontWeight = FontWeight.Bold))
                    )

                    RefundStatusDto.REFUNDED -> PositiveChipViewModel(
                        startIcon = ComposeImageResourceColored(
                            R.drawable.design_ic_check_circle_out,
                            { AccentColorProvider() }
                        ),
                        text = TextStyles.styledText(
                            ResourceAccess.getStringRes(AppGlobals.getApplication(), R.string.invoice_state_refunded), SpanStyle(fontWeight = FontWeight.Bold))
                    )

                    RefundStatusDto.UNKNOWN -> NeutralChipViewModel(
                        startIcon = ComposeImageResourceColored(
                            R.drawable.design_ic_question_circle_out,
                            { PrimaryColorProvider() }
                        ),
                        text = TextStyles.styledText(
                            ResourceAccess.getStringRes(AppGlobals.getApplication(), R.string.invoice_state_unknown), SpanStyle(fontWeight = FontWeight.Bold))
                    )
                }
                // Dates are formatted from the UTC value, so the day shown does not depend on the
                // device time zone. The pattern gives a two-digit day and month and a four-digit
                // year.
                val start = DateFormat("dd/MM/yyyy").format(report.start.utc)
                val end = DateFormat("dd/MM/yyyy").format(report.end.utc)
                // The formatted start and end are passed as the two format arguments of the period
                // string.
                val period =
                    AppGlobals.getApplication().getString(R.string.expense_report_period, start, end)
                // Quantity 1 selects the singular form of the plural resource for the download
                // label.
                val downloadAction = ButtonState(
                    text = AppGlobals.getApplication().resources.getQuantityString(R.plurals.generic_expense_report, 1)
                )
                // Sharing is only possible when the report carries an invoice URL, so the button
                // is disabled when it is null.
                val shareAction = ButtonState(
                    text = ResourceAccess.getStringRes(AppGlobals.getApplication(), R.string.expense_report_receipt),
                    enabled = report.invoiceUrl != null,
                )
                ExpenseReportUiState(stateChip, period, downloadAction, shareAction)
            }
        }

    /**
     * Success results are cast to GetExpenseReportUCResponse and unwrapped to their content.
     * Failures are rethrown inside the flow, and any other value is cast directly to
     * ExpenseReportsModel. onError shows mapError's localized message with an alert icon.
     * onSuccess appends the page and picks the empty or success state from the accumulated list,
     * not from the page alone.
     */
    fun getExpenseReports(onBegin: (() -> Unit)?) {
        // Load one page of expense reports
        repository.create(pageIndex, pageSize)
            .map { result ->
                when (result) {
                    is ApiResult.Success<*> -> (result.value as GetExpenseReportUCResponse).content
                    is ApiResult.Failure<*> -> throw result.error as Throwable
                    else -> result as ExpenseReportsModel
                }
            }
            .onStart { onBegin?.invoke() }
            .collectLatest(
                coroutineScope,
                onError = {
                    uiState.value = SimpleStatusMessage(
                        mapError(it).localizedMessage,
                        style = ComposeImageResourceColored(R.drawable.ic_alert_box_thin, null),
                    )
                },
                onSuccess = { reports ->
                    val newReports = reports.reports
                    if (newReports == null || newReports.size < pageSize) {
                        // Not enough reports for the next page
                        canLoadMore.value = false
                    }
                    expenseReports.value = expenseReports.value + (newReports ?: emptyList())

                    if (expenseReports.value.isEmpty()) {
                        // Reached only when the accumulated list is still empty, for example when
                        // the first page returns null or no reports. The message uses the empty
                        // title, EmptySubtitleContent as subtitle, the empty illustration and a
                        // height of 300f.
                        uiState.value = StatusMessage(
                            text = ResourceAccess.getStringRes(
                                ctx,
                                R.string.expense_report_empty_title
                            ),
                            content = { EmptySubtitleContent(this@ExpenseReportActivityVM) },
                            image = ComposeImageResourceComposableIllustration { ExpenseReportEmptyContent() },
                            height = 300f
                        )
                    } else {
                        // Any load that leaves at least one report in the list, even one adding
                        // none, switches to the success state.
                        uiState.value = ComposeStatusSuccess
                    }
                }
            )
    }

    /**
     * Keeps the part before the first "/document" and returns its last "/" segment. For
     * "a/b/r42/document/pdf" the first part is "a/b/r42", giving "r42". A link without "/document"
     * yields its own last segment.
     */
    fun extractReportId(link: String): String {
        return link.split("/document").firstOrNull()?.split("/")?.lastOrNull()
            ?: ctx.resources.getQuantityString(R.plurals.generic_expense_report, 1)
    }
}

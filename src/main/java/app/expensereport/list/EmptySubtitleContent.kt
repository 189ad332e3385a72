/*
 * Builds the subtitle shown under the empty expense-report title. It reads the string through the
 * view model's context and passes it to TextStyles.styledText with a bold SpanStyle.
 */
package app.expensereport.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import app.drawing.TextStyles
import app.core2.ResourceAccess
import com.norvirio.android.R

@Composable
internal fun EmptySubtitleContent(viewModel: ExpenseReportActivityVM): AnnotatedString {
    return TextStyles.styledText(
        ResourceAccess.getStringRes(viewModel.ctx, R.string.expense_report_empty_subtitle), SpanStyle(fontWeight = FontWeight.Bold)
    )
}

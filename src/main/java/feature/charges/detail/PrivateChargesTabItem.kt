/*
 * Describes the company charges tab: a fixed title resource, an always empty label, and content
 * that is exactly the composable passed in.
 */
package feature.charges.detail

import androidx.compose.runtime.Composable
import app.tab.Tab
import text.FormatText
import com.norvirio.android.R

data class PrivateChargesTabItem(
    val screen: @Composable () -> Unit
) : Tab {
    override val title: FormatText
        get() = FormatText(R.string.charges_company_title)
    override val label: String
        get() = ""

    override val content: @Composable () -> Unit
        get() = screen
}

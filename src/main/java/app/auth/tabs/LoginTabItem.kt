/*
 * Describes the login tab: a string-resource title, a fixed label and the supplied composable as
 * its content.
 */
package app.auth.tabs

import androidx.compose.runtime.Composable
import app.tab.Tab
import com.norvirio.android.R
import text.FormatText

/**
 * As a data class, two items compare equal only when they hold the same screen lambda value.
 */
internal data class LoginTabItem(
    val screen: @Composable () -> Unit
) : Tab {

    override val title: FormatText
        get() = FormatText(R.string.login_title)

    override val label: String
        get() = "logP-hdrNav-logInBTN"

    override val content: @Composable () -> Unit
        get() = screen

}

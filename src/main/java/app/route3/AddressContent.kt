package app.route3

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

/** The address line of a stop row, as the row draws it. */
class AddressContent(private val address: String) : @Composable () -> AnnotatedString {
    @Composable
    override fun invoke(): AnnotatedString = AnnotatedString(address)
}

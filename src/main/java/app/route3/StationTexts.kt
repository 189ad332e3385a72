package app.route3

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

/**
 * The text of a stop row's content. A class implementing a composable function type has no
 * Function2 invoke at run time (AbstractMethodError), so the row texts' classes are called as
 * themselves; any other content is a lambda and is called as one.
 */
@Composable
fun (@Composable () -> AnnotatedString).text(): AnnotatedString = when (this) {
    is AddressContent -> { val content: AddressContent = this; content() }
    is ConsumptionTextLambda -> { val content: ConsumptionTextLambda = this; content() }
    is PowerLabelContent -> { val content: PowerLabelContent = this; content() }
    else -> invoke()
}

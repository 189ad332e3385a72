package app.route3

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

// A class that implements a composable function type gets no JVM bridge for the type's generic
// invoke (AbstractMethodError when drawn), so the rows hand on lambdas that call the text's own invoke.
internal fun textOf(text: ConsumptionTextLambda): @Composable () -> AnnotatedString = { text() }

internal fun textOf(text: PowerLabelContent): @Composable () -> AnnotatedString = { text() }

package app.ui

import androidx.compose.runtime.Composable

/** The plural of [quantity] with its placeholders filled by [formatArgs], as the pass status section calls it. */
@Composable
fun pluralString(pluralId: Int, quantity: Int, vararg formatArgs: String): String =
    pluralString(pluralId, quantity, arrayOf(*formatArgs))

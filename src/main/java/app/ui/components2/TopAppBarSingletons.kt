/*
 * Supplies one shared composable for an app bar's action row: a blank spacer 34 dp wide.
 */
package app.ui.components2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * As an object property, the lambda is created once and reused by every caller.
 */
object TopAppBarSingletons {

    /** Fixed-width gap for the app bar's action row. */
    val topBarLambda: @Composable RowScope.() -> Unit = {
        Spacer(
            modifier = Modifier
                .width(
                    34.dp,
                ),
        )
    }
}

package app.header2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.ui.components2.TopAppBarSingletons

/** Slots of the home top bar: no navigation icon, a fixed gap as actions. */
object TopAppBarSlots {
    val navigationIcon: (@Composable () -> Unit)? = null
    val actions: @Composable RowScope.() -> Unit = TopAppBarSingletons.topBarLambda
}

/*
 * Holds shared composable lambdas for the header: a tinted dots icon, a top app bar icon button
 * that shows it, and a remove button placeholder. Both click handlers are shared do-nothing lambda
 * instances, so taps have no effect.
 */
package app.header2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.image.ComposeImageResourceColored
import app.ui.ImageContent
import com.norvirio.android.R

object ComposeLambdas {

    /**
     * The icon is drawn at 24dp inside 8dp of padding.
     */
    val iconButtonContent: @Composable () -> Unit = { ImageContent(Modifier.padding(8.dp), Modifier.size(24.dp), ComposeImageResourceColored(R.drawable.design_ic_dots_circle_out, colorTint = ThemeProviderLambda.instance), false, null, null, null) }

    val topAppBarContent: @Composable TopAppBarScope.() -> Unit = { IconButton(onClick = EmptyLambda.instance, content = iconButtonContent) }

    val placeholderContent: @Composable () -> Unit = { RemoveButton(onClick = NoOpLambda.instance) }
}

/*
 * Holds a composable lambda with an AnimatedVisibilityScope receiver, so it can be used directly
 * as AnimatedVisibility content. It draws the delete drawable at 30dp, tinted with the gray icon
 * colour of the current colour scheme.
 */
package app.ui.consumption

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.ColorSchemeFactory
import com.norvirio.android.R

object DeleteIconHolder {
    val content: @Composable (AnimatedVisibilityScope.() -> Unit) = {
        Icon(
            painterResource(R.drawable.design_ic_delete),
            "",
            Modifier.size(30.dp),
            ColorSchemeFactory.lazyColorScheme.current.gray.icon
        )
    }
}

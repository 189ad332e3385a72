/*
 * Holds two reusable composable lambdas for the place search screen. The first is an arrow icon
 * sized from an expanded dimension and tinted dark gray. The second is a circular loading
 * indicator, 32 dp with 20 dp padding, drawn in light blue. Both read the color scheme each time
 * they compose, so a theme change shows on the next recomposition.
 */
package places.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ColorSchemeFactory
import app.ui2.Dimens

/**
 * Because these are stored values, the same lambda instances are reused. The first is passed as
 * IconButton content, and the second is a LazyItemScope extension so it can go straight in as list
 * item content.
 */
object PlaceComposables {

	// Back arrow shown inside the search bar's icon button
	val dividerContent: @Composable () -> Unit = {
		val modifier = Modifier.size(Dimens.dimensExpanded.value)
		Icon(
			imageVector = Icons.Filled.ArrowBack,
			contentDescription = null,
			modifier = modifier,
			tint = ColorSchemeFactory.lazyColorScheme.current.gray.dark
		)
	}

	// Loading indicator shown at the top of the result list
	val progressContent: @Composable LazyItemScope.() -> Unit = {
		val modifier = Modifier.padding(20.dp).size(32.dp)
		CircularProgressIndicator(
			modifier = modifier,
			color = ColorSchemeFactory.lazyColorScheme.current.lightBlue.main,
			strokeWidth = 3.dp
		)
	}

}

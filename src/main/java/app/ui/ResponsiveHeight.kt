package app.ui

import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

/** A height of [tall] dp on screens at least 700 dp high, else of [short] dp. */
fun Modifier.responsiveHeight(tall: Int, short: Int): Modifier =
    composed { height((if (LocalConfiguration.current.screenHeightDp >= 700) tall else short).dp) }

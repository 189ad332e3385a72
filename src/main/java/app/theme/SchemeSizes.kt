package app.theme

import androidx.compose.ui.unit.dp

/** The design system's fixed spacing, padding and icon sizes, the same in light and dark schemes. */
object SpacerSizes { val medium = 16.dp; val large = 24.dp }
object HorizontalPaddings { val small = 8.dp }
object Paddings { val horizontal = HorizontalPaddings }
object ButtonIconSizes { val small = 16.dp }
object IconSizes { val button = ButtonIconSizes }

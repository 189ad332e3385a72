package app.charges

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import app.account.ui.BodyTextStyle
import app.account.ui.CaptionTextStyle
import app.account.ui.HeadlineTextStyle

/** The charge history rows' support line, in the caption style of the account's invoice rows. */
object ItemStyle {
    val value: @Composable () -> SpanStyle = { CaptionTextStyle() }
}

/** The rows' title keeps the row's own style. */
object ItemColors {
    val value: (@Composable () -> SpanStyle)? = null
}

/** The lightning before each row's title, tinted as the invoice rows' leading icon. */
object LightningIcon {
    val tint: @Composable () -> Color = { HeadlineTextStyle() }
}

/** The chevron of each row, tinted as the invoice rows' chevron. */
object ChevronIcon {
    val tint: @Composable () -> Color = { BodyTextStyle() }
}

package design

import app.ui2.TextSizes
import app.ui2.Typography

/** The app's font families, under the names the forms use. */
object AppFonts {
    val primary get() = Typography.primaryFamily
}

/** The app's text sizes, under the names the forms use. */
object FontSizes {
    val body get() = TextSizes.body
}

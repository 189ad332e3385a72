package app.typography

import app.ui2.Typography

/** Section titles of the plain sheets (the debug sheet). */
object TitleTextStyles {
    fun section() = Typography.typographySet.body2
}

/** Body text of the plain sheets. */
object BodyTextStyles {
    fun regular() = Typography.typographySet.body1Modified
}

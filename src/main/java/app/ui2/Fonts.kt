package app.ui2

/** The app's font families under the names the screens read: Jakarta for titles, Inter for the rest. */
object Fonts {
    val interFamily get() = Typography.interFamily
    val primary get() = Typography.interFamily
    val regular get() = Typography.interFamily
    val main get() = Typography.interFamily
    val appFamily get() = Typography.interFamily
    val textFamily get() = Typography.interFamily
    val family get() = Typography.interFamily
    val buy_friends_family get() = Typography.interFamily
    val titleFamily get() = Typography.jakartaFamily
    val heading get() = Typography.jakartaFamily
    val body get() = Typography.interFamily
}

typealias AppFonts = Fonts
typealias FontFamilies = Fonts
typealias FontSizes = TextSizes
typealias AppIcons = Icons

val interFamily get() = Typography.interFamily
val textSize15 get() = TextSizes.textSize15

/** The corner shapes of cards and rounded items, from the icon shapes. */
object AppShapes {
    val card get() = Icons.iconSmall()
    fun cardShape() = Icons.iconSmall()
    val rounded get() = Icons.iconSmall()
    val medium get() = Icons.iconSmall()
    val small get() = Icons.iconMedium()
    fun iconMedium() = Icons.iconMedium()
    val button get() = Icons.iconMedium()
    val circle get() = androidx.compose.foundation.shape.CircleShape
    val icon get() = Icons.iconMedium()
    val item get() = Icons.iconSmall()
}

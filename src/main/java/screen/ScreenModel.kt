package screen

/**
 * State side of a screen: the title its toolbar shows.
 */
interface ScreenModel {
    val title: String
}

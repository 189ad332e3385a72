package androidx.car.app.utils

/**
 * The app's own text helper that the shrinker merged under this package name (not a Car App
 * Library class): d gives the text of a value, as String.valueOf does.
 */
object p_2 {
    fun d(value: Any?): String = value.toString()
}

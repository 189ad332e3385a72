package common

/** The text a missing optional part of a built string stands for. */
object StringDefaults {
    const val fallback = ""
}

package home

/** Prefix of the home screen's accessibility identifiers. */
object BaseKeys {
    const val PREFIX = "userProfile"
}

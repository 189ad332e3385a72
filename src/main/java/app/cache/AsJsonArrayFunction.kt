package app.cache

// Identity mapping applied to each string by asJSONArray.
object AsJsonArrayFunction : (String) -> String {
    /**
     * The string is returned unchanged, so elements are added as given.
     */
    override fun invoke(arg: String): String {
        return arg
    }
}

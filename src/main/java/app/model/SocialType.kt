package app.model

/** The brand's own social pages that the app links to by type. */
enum class SocialType(val url: String) { BLOG("https://blog.examplebrand.example/") }

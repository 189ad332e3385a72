package languages

/** The languages the app's texts come in (src/main/res/values: English). */
val supportedLanguageCodes: List<String> = listOf("en")

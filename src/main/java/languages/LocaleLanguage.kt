package languages

import java.util.Locale

/** The locale's language when it is among codes, else the first code. */
object LocaleLanguage {
    @JvmStatic
    fun supportedOrFirst(locale: Locale, vararg codes: String): String = locale.language.takeIf { it in codes } ?: codes.first()
}

package web

import languages.LocaleLanguage
import languages.supportedLanguageCodes
import java.util.Locale

/** An address on the web site, opened in the browser. */
@JvmInline
value class WebUrl(val value: String)

/** The web site's language subdomain that best fits the device locale. */
fun localeSubdomain(): String = LocaleLanguage.supportedOrFirst(Locale.getDefault(), *supportedLanguageCodes.toTypedArray())

package web

import com.google.android.gms.internal.play_billing.t3_2
import languages.supportedLanguageCodes
import java.util.Locale

/** An address on the web site, opened in the browser. */
@JvmInline
value class WebUrl(val value: String)

/** The web site's language subdomain that best fits the device locale. */
fun localeSubdomain(): String = t3_2.a(Locale.getDefault(), *supportedLanguageCodes.toTypedArray())

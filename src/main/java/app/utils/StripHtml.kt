package app.utils

import androidx.core.text.HtmlCompat

/** The text of an HTML string, without its markup. */
fun String.stripHtml(): String = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()

/*
 * Picks the warning message in the device's language from localized entries, falling back to
 * English, else null.
 */
package app.util.compose

import com.lorravo.multiplatform.api.apis.community.entities.WarningMessageEntity
import java.util.Locale

fun List<WarningMessageEntity>.pickWarningMessage(): String? {
    // Locales match by language only: "en_GB" and "en-US" both reduce to "en".
    val en = firstOrNull { it.locale.replace("_", "-").split("-").first() == "en" }?.message
    val default =
        firstOrNull { it.locale.replace("_", "-").split("-").first() == Locale.getDefault().language }?.message

    return default ?: en
}

/*
 * Gives the medium text size under the name fontSizeMedium.
 */
package theme

import app.ui2.TextSizes

object Dimens {
    val fontSizeMedium = TextSizes.medium
}

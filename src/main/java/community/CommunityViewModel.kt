/*
 * Holds a fixed, ordered list of button types: CHARGE first, then REPORT.
 */
package community

import app.dialogs.DialogComposeView
import chargepicker.CommunityButtonType

class CommunityViewModel : DialogComposeView() {

    val buttonTypes = listOf(
        CommunityButtonType.CHARGE,
        CommunityButtonType.REPORT,
    )
}

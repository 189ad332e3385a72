package infodialogs

import app.core2.AppGlobals
import app.dialogs2.InfoRoute
import com.norvirio.android.R

/** The confirmation asked before the account is deleted: the second (primary) button deletes it, the first cancels. */
fun deleteAccountInfo(): InfoRoute.InfoBundle {
    val context = AppGlobals.context()
    return InfoRoute.InfoBundle(
        title = context.getString(R.string.user_account_delete_title), icon = null,
        content = context.getString(R.string.user_account_delete_content),
        button1 = context.getString(R.string.generic_actions_cancel), button2 = context.getString(R.string.generic_delete),
        isCancelable = true, confetti = null
    )
}

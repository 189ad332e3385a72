/*
 * Callable that takes a Context and returns whatever IntentFactory.createIntent produces for
 * UserPasswordEditionActivity, typed only as Any.
 */
package app.password

import android.content.Context
import app.presentation.sheets.IntentFactory
import com.lorravo.feature.user.password.presentation.UserPasswordEditionActivity

object UserPasswordEditionLauncher : (Context) -> Any {
    override fun invoke(context: Context) = IntentFactory.createIntent(
        context,
        "it",
        context,
        UserPasswordEditionActivity::class.java
    )
}

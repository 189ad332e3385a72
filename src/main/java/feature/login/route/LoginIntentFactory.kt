package feature.login.route

import android.content.Context
import android.content.Intent
import com.lorravo.feature.login.activity.presentation.LoginActivity

/**
 * Creates an explicit Intent that starts LoginActivity from the given context, with no extras or
 * flags.
 */
object LoginIntentFactory: Function1<Context, Intent> {


    override

    fun invoke(context: Context): Intent {
        return Intent(context, LoginActivity::class.java)
    }
}

/*
 * Function object that turns a Context into an Intent launching DalroTixStarterActivity, alongside
 * the plain DalroTix factory.
 */
package dalrotix

import android.content.Context
import android.content.Intent
import com.lorravo.feature.pool.selector.presentation.starter.DalroTixStarterActivity

internal object DalroTixStarterIntentFactory : (Context) -> Intent {
    override fun invoke(it: Context) = Intent(it, DalroTixStarterActivity::class.java)
}

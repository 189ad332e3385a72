/*
 * Function object that turns a Context into an Intent launching DalroTixActivity.
 */
package dalrotix

import android.content.Context
import android.content.Intent
import com.lorravo.feature.pool.selector.presentation.DalroTixActivity

internal object DalroTixIntentFactory : (Context) -> Intent {
    override fun invoke(it: Context) = Intent(it, DalroTixActivity::class.java)
}

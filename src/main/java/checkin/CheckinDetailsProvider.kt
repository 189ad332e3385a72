package checkin

import android.content.Context
import android.content.Intent
import com.lorravo.feature.pool.selector.presentation.DalroTixActivity

/** Provides the check-in screen of the pool whose details are open. */
object CheckinDetailsProvider : (Context) -> Intent {
    override fun invoke(context: Context) = Intent(context, DalroTixActivity::class.java)
}

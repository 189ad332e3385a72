package checkin

import android.content.Context
import android.content.Intent
import com.lorravo.feature.checkin.presentation.pool.CheckinDalroTixActivity

/** Provides the check-in screen of the pool whose details are open. */
object CheckinDetailsProvider : (Context) -> Intent {
    override fun invoke(context: Context) = Intent(context, CheckinDalroTixActivity::class.java)
}

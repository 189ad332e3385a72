package charges

import android.content.Context
import android.content.Intent
import com.lorravo.feature.pass.charges.list.ChargeListActivity

/** Provides the list of the user's charges (public, private, domestic and connected-cable tabs). */
object ChargeListProvider : (Context) -> Intent {
    override fun invoke(context: Context) = Intent(context, ChargeListActivity::class.java)
}

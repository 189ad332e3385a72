package contribution

import android.content.Context
import android.content.Intent
import com.lorravo.feature.pool.list.presentation.PoolListActivity

/** Opens the list of the pools the user contributed. */
object ContributionListIntentFactory : (Context) -> Intent {
    override fun invoke(context: Context) = Intent(context, PoolListActivity::class.java)
}

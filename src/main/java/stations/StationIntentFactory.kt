package stations

import android.content.Context
import android.content.Intent
import com.lorravo.feature.pool.list.presentation.PoolListActivity

/** Opens a station's page: the pool list screen, which shows its pools. */
object StationIntentFactory : (Context) -> Intent {
    override fun invoke(context: Context) = Intent(context, PoolListActivity::class.java)
}

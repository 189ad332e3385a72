package stations

import android.content.Context
import android.content.Intent
import com.lorravo.feature.pool.list.presentation.PoolListActivity
import navigation.Navigator
import routes.PoolListRoute

/** Opens the station page: the pool list screen, listing the pools around the home map's position. */
object StationIntentFactory : (Context) -> Intent {
    override fun invoke(context: Context) = Intent(context, PoolListActivity::class.java)
        .putExtra(Navigator.ARGS, PoolListRoute.Args.Content(null))
}

package contribution

import android.content.Context
import android.content.Intent
import com.lorravo.feature.pool.list.presentation.PoolListActivity
import navigation.Navigator
import routes.PoolListRoute

/** Opens the list of the contributions the user saved. */
object ContributionListIntentFactory : (Context) -> Intent {
    override fun invoke(context: Context) =
        Intent(context, PoolListActivity::class.java).putExtra(Navigator.ARGS, PoolListRoute.Args.Contributions)
}

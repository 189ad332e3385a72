/*
 * Hosts the notifications screen in a bottom sheet backed by a pass-list view model. On each
 * resume it reloads passes and asks the view model to show a notification prompt. Emitted
 * recharge-mean items navigate to their details route.
 */
package app.notifications

import androidx.compose.runtime.Composable
import app.core2.ResourceAccess
import app.dialogs.BaseBottomSheetFragment
import app.planner.SheetController
import app.util.helpers.collectForViewModel
import app.koin.AppModules.loadModules
import navigation.Navigator
import com.norvirio.android.R
import korlibs.time.DateTime
import korlibs.time.days
import org.koin.androidx.viewmodel.ext.android.viewModel
import recharge.RechargeMeanItem
import routes.RechargeMeanDetailsRoute

class NotificationsFragment: BaseBottomSheetFragment() {
    private val viewModel: PassListViewModel by viewModel()

    /**
     * lazyOf holds an already-created lambda, so composeContent returns the same instance on every
     * call.
     */
    private val content = lazyOf<@Composable () -> Unit>({
        NotificationsScreen(viewModel)
    })

    override fun composeContent(): @Composable (() -> Unit) = content.value

    override fun presenter(): app.dialogs.Presenter {
            return viewModel
        }

    override fun onResume() {
        super.onResume()
        viewModel.loadPasses()
        activity().let {
            val notice = ResourceAccess.getString(ctx, R.string.ask_notifications_cmp)
            // The prompt's action moves the settings center 90 days past the current local time,
            // converted to the other DateTime type through unix milliseconds.
            viewModel.showIfAllowed(
                activity = it,
                message = notice,
                action = {
                    val center = DateTime.nowLocal().local + 90.days
                    viewModel.settings.setCenter(time.DateTime(center.unixMillisDouble))
                }
            )
        }
    }

    override fun onBindData() {
        collectForViewModel(RechargeMeanItem::class) {
            Navigator.of(this).navigate(RechargeMeanDetailsRoute, RechargeMeanDetailsRoute.Args(it.rechargeMean), false)
        }
    }

    override fun onInitViews() {
        loadModules()
    }
}

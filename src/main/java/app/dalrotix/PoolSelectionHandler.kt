/*
 * Navigates away from DalroTixActivity once a chapter is chosen, passing the view model's user and
 * referrer plus the chapter's id and name as PoolInfo. The view model's type picks the target:
 * Checkin goes to CheckinRoute, and Report goes to ReportRoute.REPORT_ROUTE.
 */
package app.dalrotix

import navigation.Navigation
import app.dialogs.BaseActivity
import app.model.Chapter
import app.model2.PoolInfo
import routes.FeedbackRoute as CheckinRoute
import app.route.ReportRoute
import route.ContributeAction as SelectorType
import com.lorravo.feature.pool.selector.presentation.DalroTixActivity

class PoolSelectionHandler(
    private val viewModel: DalroTixViewModel,
    private val pool: Chapter,
) : Function1<BaseActivity, Unit> {

    override fun invoke(receiver: BaseActivity) {
        // The cast throws if the receiver is not a DalroTixActivity, so this handler only
        // works from that screen.
        val activity = receiver as DalroTixActivity
        // Covers both Checkin and Report, the same two cases the title's when covers.
        when (viewModel.type) {
            SelectorType.Checkin -> {
                // Check-in args also carry null and false after PoolInfo, and both navigate calls
                // pass false as their last argument.
                Navigation.from(activity)
                    .navigate(
                        CheckinRoute,
                        CheckinRoute.Args(viewModel.user, PoolInfo(pool.id, pool.name), null, false, viewModel.referrer),
                        false,
                    )
            }
            SelectorType.Report -> {
                Navigation.from(activity)
                    .navigate(
                        ReportRoute.REPORT_ROUTE,
                        ReportRoute.ReportArgs(
                            viewModel.user,
                            PoolInfo(pool.id, pool.name),
                            viewModel.referrer,
                            false,
                        ),
                        false,
                    )
            }
        }
    }
}

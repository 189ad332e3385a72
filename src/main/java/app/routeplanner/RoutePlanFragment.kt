package app.routeplanner

import androidx.compose.runtime.Composable
import app.dialogs.BaseBottomSheetFragment
import app.dialogs.Presenter
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The route planner's form screen; its stops, vehicle and options are kept by [FormViewModel], which
 * posts its states and errors to this screen.
 */
class RoutePlanFragment : BaseBottomSheetFragment() {
    val presenter: FormViewModel by viewModel()

    override fun presenter(): Presenter = presenter

    override fun composeContent(): @Composable () -> Unit = {}
}

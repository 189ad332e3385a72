package app.pass.menu

import androidx.compose.runtime.Composable
import app.dialogs.BaseBottomSheetFragment
import app.dialogs.Presenter
import app.drawing.ShowListenerDialog
import app.koin.AppModules
import app.navigation.destinations.PassRoute
import navigation.routeArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The pass page (PassRoute, built by NewPassInstance): the first commit's pass screen over the pass
 * view model, which takes the route's back flag.
 */
class PassFragment : BaseBottomSheetFragment(), CopyableScreen {

    private val args: PassRoute.PassArgs by routeArgs(PassRoute)
    private val viewModel: PassViewModel by viewModel { parametersOf(args.canGoBack) }

    private val content: @Composable () -> Unit = { ShowListenerDialog(viewModel, this) }

    override fun composeContent() = content

    override fun presenter(): Presenter = viewModel

    override fun onInitViews() {
        AppModules.loadModules()
    }

    override fun onBack() {
        activity?.onBackPressed()
    }
}

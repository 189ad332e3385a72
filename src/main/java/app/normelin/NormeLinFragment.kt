/*
 * A bottom-sheet fragment that builds its view model from the route's recharge state, draws
 * NormeLinScreen with itself as the navigator, and serves that view model as its presenter. While
 * bound, it listens for RechargeMeanDefault events posted by the view model and answers each one
 * by opening an email. Both submitting and going back close the sheet through the activity's back
 * press.
 */
package app.normelin

import androidx.compose.runtime.Composable
import app.dialogs.BaseBottomSheetFragment
import app.dialogs.DialogComposeView
import app.dialogs.Presenter
import app.koin.AppModules.loadModules
import app.navigation.destinations.EmptyRechargeMeanRoute
import navigation.routeArgs
import app.util.helpers.collectForViewModel
import app.util.helpers.sendEmail
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import recharge.RechargeMeanDefault

class NormeLinFragment: BaseBottomSheetFragment(),
    NormeLinNavigator{

    private val args by routeArgs<EmptyRechargeMeanRoute.EmptyRechargeMeanArgs>(EmptyRechargeMeanRoute)

    private val viewModel: NormeLinViewModel by viewModel {
        // Koin creates the view model lazily on first access, with the route's state as its only
        // constructor argument.
        parametersOf(args.state) }

    override fun composeContent(): @Composable () -> Unit = {
        NormeLinScreen(
            viewModel = viewModel,
            listener = this
        )
    }

    override fun presenter(): Presenter = viewModel

    override fun onInitViews() {
        loadModules()
    }

    override fun onBindData() {
        // Opens a mail to the sales contact when the empty-state action is triggered.
        collectForViewModel(RechargeMeanDefault::class) {
            // If the fragment is detached there is no activity, and the event is dropped without
            // sending mail.
            activity?.let {
                sendEmail(it, "sales@business.example")
            }
        }
    }

    /**
     * Submitting closes the sheet exactly as back does.
     */
    override fun onSubmitted() = onBack()

    override fun onBack() {
        activity?.onBackPressed()
    }
}

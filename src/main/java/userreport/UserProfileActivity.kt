/*
 * Shows a user's public profile. The route arguments supply the user id, which Koin passes to the
 * view model, and initState starts loading the profile. ProfileForm draws it with this activity as
 * its listener, and both back and submit finish the activity.
 */
package userreport

import androidx.compose.runtime.Composable
import app.charger.detail.ProfileForm
import app.charger.detail.UserProfileViewModel
import app.charger.detail.WebsiteListener
import app.dialogs.BaseActivity
import app.dialogs.DialogComposeView
import app.util.helpers.openUrl
import navigation.routeArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import routes.UserReportRoute

/** The host of a user's public profile ([ProfileForm] over [UserProfileViewModel]). */
class UserProfileActivity : BaseActivity(), WebsiteListener {

    private val args: UserReportRoute.Args by routeArgs(this, UserReportRoute)

    /**
     * Created on first access with args.userId, so the route arguments must be readable by then.
     */
    internal val viewModel: UserProfileViewModel by viewModel { parametersOf(args.userId) }

    override fun presenter(): DialogComposeView = viewModel

    override fun initViews() {
        app.di10.koinModules
    }

    override fun initState() {
        super.initState()
        viewModel.loadProfile()
    }

    override fun composeContent(): @Composable () -> Unit = { ProfileForm(this, viewModel) }

    /** The website row opens the user's website. */
    override fun onUrlChanged(url: String?) {
        if (!url.isNullOrBlank()) openUrl(this, url)
    }

    override fun onBack() = finish()

    override fun onSubmitted() = finish()
}

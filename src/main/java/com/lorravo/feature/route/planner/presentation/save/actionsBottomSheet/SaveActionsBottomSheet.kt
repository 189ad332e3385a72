/*
 * Hosts SavedRoutesScreen and acts as its SavedRoutesListener, so the screen's save, feedback and
 * open-saved-routes actions arrive in the three overrides below. Saving goes through the
 * Koin-provided view model, which also serves as the presenter. The other two actions only
 * navigate, and feedback uses the trip id read from the shared StateHolder.
 */
package com.lorravo.feature.route.planner.presentation.save.actionsBottomSheet

import androidx.compose.runtime.Composable
import app.dialogs.BaseActivity
import app.dialogs.DialogComposeView
import com.norvirio.android.R
import app.core2.TransitionAnim
import navigation.Navigation
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.route.navigation.RatingDestination
import app.route.navigation.SavedRoutesDestination
import app.route.save.SaveActionsBottomSheetVM
import app.route.save.SavedRoutesListener
import app.route.save.SavedRoutesScreen
import strings.Strings
import toasts.Toasts
import app.state.StateHolder

class SaveActionsBottomSheet : BaseActivity(), SavedRoutesListener {

    private val viewModel: SaveActionsBottomSheetVM by viewModel()

    override val transitions: TransitionAnim get() = TransitionAnim.none

    override fun presenter(): DialogComposeView = viewModel

    /**
     * Built once and cached, so every call of composeContent returns the same lambda instance.
     */
    private val composeContent: @Composable () -> Unit by lazy<@Composable () -> Unit> {
        {
            SavedRoutesScreen(this, viewModel)
        }
    }

    override fun composeContent(): @Composable () -> Unit = composeContent

    override fun onSaveClick() {
        // The block shows the saved toast and closes this activity; saveRoute decides whether and
        // when it runs.
        viewModel.saveRoute {
            Toasts.show(Strings.get(applicationContext, R.string.generic_trip_saved))
            finish()
        }
    }

    override fun onFeedback() {
        // If there is no current state, or its id is null, the click does nothing.
        val tripId = StateHolder.state.value?.id() ?: return
        Navigation.from(this).navigate(
            RatingDestination.DESTINATION,
            RatingDestination.RatingArgs(tripId),
            false
        )
    }

    override fun onOpenSavedRoutesClick() {
        Navigation.from(this).navigate(
            SavedRoutesDestination.DESTINATION,
            SavedRoutesDestination.SavedRoutesArgs(false),
            true
        )
    }
}

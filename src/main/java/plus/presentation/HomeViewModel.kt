/*
 * Handles the profile result of a purchase restore started by PlusViewModel.restore. On success it
 * clears the owner's restoring and purchasing flags, then refreshes the user features through the
 * owner's repository in the owner's coroutine scope. If the refreshed features show an active
 * subscription, it closes the paywall and opens a congratulations dialog. Adapty errors and
 * refresh errors both appear as a message bar on PlusActivity.
 */
package plus.presentation

import app.core2.ResourceAccess
import app.dialogs.ActivityAction
import app.dialogs.BaseComposeDialog
import app.dialogs2.InfoRoute
import app.insets.statusBarInsets
import app.layout.MessageBar
import app.layout.ParcelableSettings
import app.tasks.createTertiaryPalette
import app.usecases.KeyCodeDecoder
import app.util.helpers.postTypedEvent
import com.adapty.models.AdaptyProfile
import com.adapty.utils.AdaptyResult
import com.adapty.utils.ResultCallback
import com.lorravo.feature.plus.presentation.PlusActivity
import com.norvirio.android.R
import confetti.AnimationSpeed
import navigation.Navigation
import style.InfoImage
import style.InfoLayout
import style.InfoTheme

/**
 * Keeps no state of its own, because every flag it changes lives on the owner, so a new instance
 * for each result is enough.
 */
class HomeViewModel(private val owner: PlusViewModel) : ResultCallback<AdaptyProfile> {

    override fun onResult(result: AdaptyResult<AdaptyProfile>) {
        // Success runs the block below, an Adapty error goes to PlusViewModel.showError, and a
        // null result does nothing at all.
        PlusViewModel.dispatchResult(result, {
            // Both flags are cleared before the refresh is launched, so the UI leaves its
            // restoring and purchasing state while the features are still loading.
            owner.restoring.value = false
            owner.purchasing.value = false

            // The first lambda gets a refresh failure and the second gets the refreshed features.
            // Both reset purchaseInProgress, so the guard in purchase() is released whichever way
            // the refresh ends.
            KeyCodeDecoder.launchCollect(owner.repository.refreshFeaturesFlow(), owner.coroutineScope, { error ->
                error.localizedMessage?.let { message ->
                    postTypedEvent(PlusActivity::class, ActivityAction {
                        val activity = it as PlusActivity
                        MessageBar(
                            0,
                            message,
                            palette = createTertiaryPalette(),
                            offset = 48,
                            insets = statusBarInsets(activity)
                        ).show(activity)
                    })
                }
                // This sits outside the let, so the guard is released even when the error has no
                // localized message and no bar is shown.
                owner.purchaseInProgress = false
            }, { features ->
                owner.purchaseInProgress = false
                // If the refresh reports no active subscription, nothing more happens and the
                // paywall stays open with no message.
                if (features.hasActiveSubscription) {
                    // Closes the paywall and shows the congratulations dialog
                    postTypedEvent(PlusActivity::class, ActivityAction {
                        val activity = it as PlusActivity
                        // The paywall is finished before the dialog is requested, and the
                        // navigator is still built from this finished activity.
                        activity.finish()
                        // Args makes OK the single button (button2, with button1 null) and sets
                        // isCancelable to false. The colour list and the numbers are passed to
                        // ParcelableSettings unchanged.
                        Navigation.navigator(activity).showDialog(
                            InfoRoute,
                            InfoRoute.Args(
                                title = ResourceAccess.getString(activity, R.string.generic_congratulations),
                                message = ResourceAccess.getFormattedString(
                                    activity,
                                    R.string.chargemap_plus_congrats,
                                    ResourceAccess.getString(activity, R.string.chargemap_plus)
                                ),
                                primaryButtonText = ResourceAccess.getString(activity, R.string.generic_actions_ok),
                                image = InfoImage,
                                layout = InfoLayout,
                                theme = InfoTheme,
                                confetti = ParcelableSettings(
                                    listOf(2276607, 11032055, 14202110, 16097034),
                                    300,
                                    AnimationSpeed.ofLevel(3),
                                    AnimationSpeed.ofLevel(2),
                                    true,
                                    10,
                                    8.0f,
                                    15.0f
                                )
                            ),
                            object : InfoRoute.InfoListener {
                                // OK dismisses the dialog and then finishes the paywall activity
                                // captured by this lambda.
                                override fun onPrimaryClick(dialog: BaseComposeDialog) {
                                    dialog.finish()
                                    activity.finish()
                                }
                            },
                            false
                        )
                    })
                }
            })
        }, { PlusViewModel.showError(owner, it) })
    }
}

/*
 * Given the purchase info, which may be null, refreshes the user features through the owner's
 * repository in the owner's coroutine scope. A refresh failure shows its message on PlusActivity.
 * A refresh that reports an active subscription closes the paywall and opens a congratulations
 * dialog with confetti. In both cases purchaseInProgress is reset, so purchase() can run again.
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
import com.adapty.models.AdaptyPurchasedInfo
import com.lorravo.feature.plus.presentation.PlusActivity
import com.norvirio.android.R
import confetti.AnimationSpeed
import navigation.Navigation
import style.InfoImage
import style.InfoLayout
import style.InfoTheme

class PurchaseInfoHandler(val owner: PlusViewModel) : Function1<AdaptyPurchasedInfo?, Unit> {

    /**
     * Whether the congratulations dialog appears depends on the refreshed features, not on the
     * purchase info.
     */
    override fun invoke(it: AdaptyPurchasedInfo?) {
        // The error lambda comes first and the features lambda second, and each resets
        // purchaseInProgress on its own path.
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
            // This sits outside the let, so the guard is released even when the error carries no
            // localized message and no bar is shown.
            owner.purchaseInProgress = false
        }, { features ->
            owner.purchaseInProgress = false
            // A refresh with no active subscription leaves the paywall open and shows no message.
            if (features.hasActiveSubscription) {
                // Closes the paywall and shows the congratulations dialog
                postTypedEvent(PlusActivity::class, ActivityAction {
                    val activity = it as PlusActivity
                    // The paywall finishes first, and the dialog is then requested through a
                    // navigator built from that same activity.
                    activity.finish()
                    // Args passes OK as button2 with button1 null and sets isCancelable to false,
                    // so the dialog has one button. The confetti colours and numbers go to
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
                            // OK closes the dialog and then finishes the paywall activity captured
                            // by this lambda.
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
    }
}

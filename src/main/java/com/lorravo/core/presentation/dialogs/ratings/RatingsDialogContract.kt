/*
 * Defines what the rating dialog must offer: dismissal, per-theme content, a helper dialog and a
 * theme dialog. Its helper builds each theme's title, description and illustration from string
 * resources. showRatingDialog turns that content into an info dialog opened over an Activity. In
 * RatingsDialog the path runs from applyTheme to showRatingDialog, then through the contract's
 * buildRatingContent to navigation to InfoRoute. A contract can therefore change the content while
 * reusing the display.
 */
package com.lorravo.core.presentation.dialogs.ratings

import android.app.Activity
import com.norvirio.android.R
import app.dialog2.ContentAlignment as DialogAlignment
import app.dialog2.DialogStates
import app.compose.image.ComposeImageComposableResource
import navigation.Navigator as DialogNavigator
import rating.RatingTheme
import rating.RatingThemeContent
import app.ui2.ResourceProvider
import app.dialogs2.InfoRoute
import strings.join

interface RatingsDialogContract {

    fun dismiss()

    fun buildRatingContent(theme: RatingTheme): RatingThemeContent

    fun showHelperDialog()

    fun applyTheme(theme: RatingTheme)

    companion object {
        object RatingsDialogHelper {
            /**
             * Each when is an expression that covers all four RatingTheme values with no else
             * branch, so a new theme will not compile until it is handled here.
             */
            fun createContent(theme: RatingTheme): RatingThemeContent {
                return RatingThemeContent(
                    title = when (theme) {
                        RatingTheme.MATERIAL -> ResourceProvider.string(R.string.rating_title_material)
                        RatingTheme.VALUE_FOR_MONEY -> ResourceProvider.string(R.string.rating_title_money)
                        RatingTheme.AMENITIES_RELEVANCE -> ResourceProvider.string(R.string.rating_title_amenities)
                        RatingTheme.COMFORT_SECURITY -> ResourceProvider.string(R.string.rating_title_comfort)
                    },
                    description = when (theme) {
                        // Multi-part descriptions are lists passed through join: MATERIAL joins
                        // three strings and COMFORT_SECURITY joins five, while VALUE_FOR_MONEY
                        // uses a single string with no join.
                        RatingTheme.MATERIAL -> {
                            listOf(
                                ResourceProvider.string(R.string.rating_description_material_1),
                                ResourceProvider.string(R.string.rating_description_material_2),
                                ResourceProvider.string(R.string.rating_description_material_3)
                            ).join()
                        }

                        RatingTheme.VALUE_FOR_MONEY -> {
                            ResourceProvider.string(R.string.rating_description_money)
                        }

                        RatingTheme.AMENITIES_RELEVANCE -> {
                            listOf(
                                ResourceProvider.string(R.string.rating_description_amenities_1),
                                ResourceProvider.string(R.string.rating_description_amenities_2),
                                ResourceProvider.string(R.string.rating_description_amenities_3)
                            ).join()
                        }

                        RatingTheme.COMFORT_SECURITY -> {
                            listOf(
                                ResourceProvider.string(R.string.rating_description_comfort_1),
                                ResourceProvider.string(R.string.rating_description_comfort_2),
                                ResourceProvider.string(R.string.rating_description_comfort_3),
                                ResourceProvider.string(R.string.rating_description_comfort_4),
                                ResourceProvider.string(R.string.rating_description_comfort_5)
                            ).join()
                        }
                    },
                    illustration = RatingThemeIllustrationProvider(theme)
                )
            }

            /**
             * An extension on Activity, so the navigator can be built from the host; content comes
             * through the passed contract rather than createContent, which lets an implementation
             * supply its own.
             */
            fun Activity.showRatingDialog(
                contract: RatingsDialogContract,
                theme: RatingTheme
            ) {
                // Inside with, title, description and illustration resolve against the built
                // RatingThemeContent.
                with(contract.buildRatingContent(theme)) {
                    // The icon lambda calls the composable illustration provider only when it is
                    // composed. The empty InfoListener object keeps every default handler, and the
                    // OK string serves as the content's accessibility identifier.
                    DialogNavigator.from(this@showRatingDialog).navigate(
                        route = InfoRoute,
                        dialogState = DialogStates.infoDialog(
                            title = title,
                            iconIsBig = true,
                            icon = ComposeImageComposableResource({ illustration() }, null),
                            content = description,
                            contentTint = DialogAlignment.START,
                            contentAccessibilityIdentifier = ResourceProvider.string(
                                R.string.generic_actions_ok)
                        ),
                        dialogListener = object : InfoRoute.InfoListener {},
                        false
                    )
                }
            }
        }
    }
}

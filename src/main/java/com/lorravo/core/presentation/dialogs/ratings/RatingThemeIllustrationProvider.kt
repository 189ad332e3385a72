/*
 * Maps a RatingTheme to the drawable resource id of its illustration; since invoke is composable,
 * it can only be called from composable code.
 */
package com.lorravo.core.presentation.dialogs.ratings

import androidx.compose.runtime.Composable
import com.norvirio.android.R
import app.theme.DarkIllustrations
import app.theme.LightIllustrations
import app.theme.isDarkTheme
import rating.RatingTheme

class RatingThemeIllustrationProvider(private val theme: RatingTheme) {
    @Composable
    operator fun invoke(): Int {
        return when (theme) {
            RatingTheme.MATERIAL -> R.drawable.design_illustration_rating_material
            RatingTheme.VALUE_FOR_MONEY -> R.drawable.design_illustration_rating_value_for_money
            RatingTheme.AMENITIES_RELEVANCE -> R.drawable.design_illustration_rating_amenities_relevance
            // Only this theme depends on dark mode: it takes ratingComfortSecurity from the dark
            // or light illustration set, so the id can change when the theme switches.
            RatingTheme.COMFORT_SECURITY -> (if (isDarkTheme()) DarkIllustrations else LightIllustrations).ratingComfortSecurity
        }
    }
}

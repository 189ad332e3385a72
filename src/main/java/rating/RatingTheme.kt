package rating

import com.lorravo.core.presentation.dialogs.ratings.RatingThemeIllustrationProvider

/** The rated aspects of a charge pool, each with its own title, description and illustration. */
enum class RatingTheme { MATERIAL, VALUE_FOR_MONEY, AMENITIES_RELEVANCE, COMFORT_SECURITY }

/** What the info dialog of a [RatingTheme] shows. */
data class RatingThemeContent(val title: String, val description: String, val illustration: RatingThemeIllustrationProvider)

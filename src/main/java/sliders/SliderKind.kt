package sliders

import com.norvirio.android.R

/**
 * The specific ratings of a pool, in the order of the sliders of the rating wizard, each with its
 * label: the equipment, value for money, amenities and comfort notes, in the order the wizard sends
 * them (material, price, location, security).
 */
enum class SliderKind(val label: Int) {
    Cleanliness(R.string.rating_title_material),
    Safety(R.string.rating_title_money),
    Functional(R.string.rating_title_amenities),
    Overall(R.string.rating_title_comfort),
}

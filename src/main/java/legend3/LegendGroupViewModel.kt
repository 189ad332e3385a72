/*
 * Pairs a legend group's title with the carousel text lines listed under it.
 */
package legend3

import app.ui.components3.TextCarouselItemViewModel

data class LegendGroupViewModel(
  val title: String,
  val lines: List<TextCarouselItemViewModel>
)

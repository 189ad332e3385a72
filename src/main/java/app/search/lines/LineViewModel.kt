package app.search.lines

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import app.compose.image.ComposeImage
import app.compose.image.ComposeImageResourceColored
import app.core2.AppGlobals
import app.model.LocationModel
import app.model.Place2
import app.model.PlaceDetailsModel
import app.model.SearchQuery
import app.theme.ColorSchemeFactory
import com.norvirio.android.R

/** One row of the place search's list: the place it stands for, drawn as an icon, a title and a description. */
sealed class LineViewModel(val model: Place2) {
    abstract fun getIcon(): ComposeImage?

    abstract fun getTitleText(): AnnotatedString

    open fun getDescriptionText(): AnnotatedString? = model.description?.let { AnnotatedString(it) }
}

/** The place's name with the part that matches [query] in bold. */
private fun highlighted(name: String, query: String): AnnotatedString = buildAnnotatedString {
    append(name)
    val start = if (query.isBlank()) -1 else name.indexOf(query.trim(), ignoreCase = true)
    if (start >= 0) addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, start + query.trim().length)
}

/** A place picked before, from the history. */
class HistoryLineViewModel(model: Place2, private val query: String) : LineViewModel(model) {
    override fun getIcon(): ComposeImage = ComposeImageResourceColored(R.drawable.design_ic_clock_out) { ColorSchemeFactory.lazyColorScheme.current.gray.dark }

    override fun getTitleText() = highlighted(model.name, query)
}

/** A place the search found for [query]. */
class ResultLineViewModel(model: Place2, private val query: String) : LineViewModel(model) {
    override fun getIcon(): ComposeImage = ComposeImageResourceColored(R.drawable.design_ic_location_marker) { ColorSchemeFactory.lazyColorScheme.current.gray.dark }

    override fun getTitleText() = highlighted(model.name, query)
}

/** The device's position, first in the list once it is known. */
class MyLocationLineViewModel(location: LocationModel) : LineViewModel(
    PlaceDetailsModel("LOCATION", AppGlobals.application.getString(R.string.vellevik_search_my_position), null, location, SearchQuery(location, location))
) {
    override fun getIcon(): ComposeImage = ComposeImageResourceColored(R.drawable.design_ic_gps) { ColorSchemeFactory.lazyColorScheme.current.lightBlue.main }

    override fun getTitleText() = AnnotatedString(model.name)
}

/*
 * Lays out the pool detail screen as a full-width column with centred children, reading every
 * State holder's value here. Reading State values inside a composable means any change to them
 * recomposes this column. The optional description and website appear first, then the TitleHeader
 * with its rating wheel and counts, and the vehicle lines last.
 */
package app.charger.detail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

@Composable
fun PoolDetailsContent(
    description: State<String?>,
    website: State<String?>,
    listener: WebsiteListener,
    rating: State<Float>,
    title: State<AnnotatedString>,
    subtitle: State<@Composable () -> AnnotatedString>,
    photoCount: State<Int>,
    checkinCount: State<Int>,
    contributionCount: State<Int>,
    reviewCount: State<Int>,
    carCount: State<List<@Composable () -> AnnotatedString>>,
) {
    Column (
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null description or website leaves out that row entirely rather than showing an empty
        // one.
        description.value?.let { PersonalDescription(text = it) }
        website.value?.let { WebsiteField(url = it, onUrlChanged = listener::onWebsiteClick) }
        // The subtitle is stored as a composable lambda and run here, so it is resolved in
        // composition; rating is passed on as TitleHeader's height.
        TitleHeader(
            height = rating.value,
            title = title.value,
            subtitle = subtitle.value(),
            photoCount = photoCount.value,
            checkinCount = checkinCount.value,
            contributionCount = contributionCount.value,
            reviewCount = reviewCount.value)
        // With an empty list no VehicleCount is emitted; otherwise each stored lambda is invoked
        // to build its line.
        if (carCount.value.isNotEmpty())
            VehicleCount(carCount.value.map { it() })
    }
}

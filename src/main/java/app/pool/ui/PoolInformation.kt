/*
 * Renders the pool's "others" information block: an uppercase title, then a ContentSurface holding
 * up to two rows. The green-energy row appears only when the view model's showRates is true. The
 * update row appears only when the pool has a local update date. Both rows share the same 13sp
 * gray700 text style and highlight their inserted value in gray900.
 */
package app.pool.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.image.ComposeImageResourceColored
import korlibs.time.format
import app.infocard.InfoCardViewModel
import app.model.PoolDetailsModel
import app.drawing.highlightText
import app.drawing.sanitize
import app.theme.LocalAppTheme
import app.ui.ImageContent
import app.compose.surface.ContentSurface as ExpandableSection
import app.ui2.TextSizes
import app.ui2.Typography
import com.norvirio.android.R

@Composable
fun PoolInformation(viewModel: InfoCardViewModel, pool: PoolDetailsModel?) {
    // Only the green-energy row reads this flag; whether the update-date row appears depends
    // solely on dateUpdated.
    val showUpdateDate = viewModel.showRates
    // "<date> <hours prefix> <time>"; the time part stays "null" when the pool has no update date
    val dateUpdated = pool?.dateUpdated?.local
        ?.let { date ->
            "${
                date.format("dd/MM/yyyy")
            } ${stringResource(R.string.generic_date_hours_prefix)} ${
                date.format("HH:mm")
            }"
        }

    // The title is uppercased at runtime from the string resource, so the resource itself is kept
    // in normal case.
    Text(
        text = stringResource(R.string.vellevik_others_title).uppercase(),
        modifier = Modifier.padding(start = 16.dp, top = 36.dp, end = 16.dp),
        style = TextStyle(
            fontSize = TextSizes.sectionTitle,
            fontWeight = FontWeight.Medium,
            fontFamily = Typography.titleFamily,
        ).copy(color = LocalAppTheme.current.grays.gray900)
    )

    ExpandableSection(
        modifier = Modifier
            .padding(16.dp),
        content = {
            Column {
                // takeIf turns false into null, so both null and false hide the row and only true
                // shows it.
                val greenEnergy = showUpdateDate?.takeIf { it }
                if (greenEnergy != null) {
                    Row(
                        modifier = Modifier.padding(16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The powered-by template is filled with the green-energy phrase and then
                        // sanitized. The same phrase is highlighted in gray900, while the rest
                        // gets an empty SpanStyle and keeps the gray700 base colour.
                        Text(
                            text = stringResource(
                                    R.string.pool_detail_information_powered_by,
                                    stringResource(R.string.vellevik_use_green_energy)
                                ).sanitize().highlightText(
                                stringResource(R.string.vellevik_use_green_energy),
                                SpanStyle(color = LocalAppTheme.current.grays.gray900), SpanStyle()
                            ),
                            modifier = Modifier.weight(1f),
                            style = TextStyle(
                                fontSize = TextSizes.textSize13,
                                fontWeight = FontWeight.Normal,
                                fontFamily = Typography.interFamily,
                            ).copy(color = LocalAppTheme.current.grays.gray700)
                        )
                        // The icon has a fixed size of 24dp. Because the text is weighted to take
                        // the remaining width, the icon stays at the row's end however long the
                        // text wraps.
                        ImageContent(
                            modifier = Modifier.size(24.dp),
                            image = ComposeImageResourceColored(
                                R.drawable.design_ic_check_circle,
                                { LocalAppTheme.current.lightBlue.x500 }
                            ),
                        )
                    }
                    // This divider separates the green-energy row from the date row, so it is
                    // drawn only together with that row, indented 16dp to match the text.
                    Divider(
                        color = LocalAppTheme.current.borders.light,
                        startIndent = 16.dp,
                    )
                }
                // This is skipped entirely when the pool or its local date is missing. The
                // formatted string, shaped like "dd/MM/yyyy <hours prefix> HH:mm", serves both as
                // the template argument and as the span to highlight.
                dateUpdated?.let {
                    Text(
                        text = stringResource(
                                R.string.pool_detail_information_updated_on,
                                it
                            ).highlightText(
                            it,
                            SpanStyle(color = LocalAppTheme.current.grays.gray900), SpanStyle()
                        ),
                        modifier = Modifier.padding(16.dp),
                        style = TextStyle(
                            fontSize = TextSizes.textSize13,
                            fontWeight = FontWeight.Normal,
                            fontFamily = Typography.interFamily,
                        ).copy(color = LocalAppTheme.current.grays.gray700),
                    )
                }
            }
        },
    )
}

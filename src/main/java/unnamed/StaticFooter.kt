/*
 * Renders a carousel page indicator, such as 3/5, from the footer view model's current and total
 * page values, in the regular caption style with bottom padding.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.modifiers.footerPadding
import app.theme.LocalAppTheme
import app.ui2.TextSizes
import app.ui2.Typography
import carousel.CarouselStaticFooterViewModel

@Composable
fun StaticFooter(
    staticFooterViewModel: CarouselStaticFooterViewModel,
) {
    // currentPage is treated as zero-based, so currentPage 2 with totalPage 5 shows "3/5".
    // totalPage is printed as given. The 20 dp of bottom padding is applied before footerPadding.
    Text(text = (staticFooterViewModel.currentPage + 1).toString() + "/" + staticFooterViewModel.totalPage,
        modifier = Modifier.padding(bottom = 20.dp).footerPadding(),
        style = LocalAppTheme.current.captions.regular.merge(
            TextStyle(
                fontSize = TextSizes.textSize11,
                fontWeight = FontWeight.Normal,
                fontFamily = Typography.fontFamily
            )
        )
        )
}

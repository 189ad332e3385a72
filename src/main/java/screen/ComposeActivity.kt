/*
 * Draws the onboarding screen as a pager of pages between a header row and a column of texts and a
 * button, and turns pages from both the button and the back flag. One remembered pager state is
 * shared by the back-handling effect and the button's click. The caller raises backRequested; this
 * code clears it once handled. The skip button on any page, and the next button on the last page,
 * both end the onboarding through the action.
 */
package screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norvirio.android.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import pages.OnBoardingPage

/**
 * The onboarding: [screenTitle] above the [pages], then [title] and [subTitle]; the button turns the page and
 * on the last one, like skip, ends it. A raised [backRequested] turns back one page.
 */
@Composable
fun ComposeActivity(
    screenTitle: String?,
    pages: List<OnBoardingPage>,
    title: String?,
    subTitle: String?,
    backRequested: MutableStateFlow<Boolean>,
    action: OnBoardActivityAction
) {
    // The pager state is remembered across recompositions, so the back effect and the next button
    // move the same pager.
    val pagerState = rememberPagerState { pages.size }
    val scope = rememberCoroutineScope()
    val back = backRequested.collectAsState().value
    // The effect restarts whenever the collected flag changes and acts only when it is true.
    // Setting it back to false lets the next raise change the key again, since a second true with
    // no false in between would not restart the effect. On page 0 the flag is still cleared, so
    // back on the first page is consumed without moving.
    LaunchedEffect(back) {
        if (back) {
            if (pagerState.currentPage > 0) pagerState.animateScrollToPage(pagerState.currentPage - 1)
            backRequested.value = false
        }
    }
    Column(Modifier.fillMaxSize().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text(screenTitle.orEmpty(), style = MaterialTheme.typography.titleMedium)
            // Skip ends the onboarding from any page, through the same call the button makes on
            // the last page.
            TextButton(onClick = action::onSkip) { Text(stringResource(R.string.generic_skip)) }
        }
        // With weight 1 the pager takes all the height left by the header row, the texts and the
        // button.
        HorizontalPager(pagerState, Modifier.weight(1f)) { index ->
            val page = pages[index]
            Column(Modifier.fillMaxSize(), Arrangement.spacedBy(16.dp, Alignment.CenterVertically), Alignment.CenterHorizontally) {
                // Image, headline and body are each optional; a null one is left out rather than
                // drawn empty.
                page.image?.let { Image(painterResource(it), null) }
                page.headline?.let { Text(it, style = MaterialTheme.typography.headlineSmall, textAlign = TextAlign.Center) }
                page.body?.let { Text(it, textAlign = TextAlign.Center) }
            }
        }
        title?.let { Text(it, style = MaterialTheme.typography.titleMedium, textAlign = TextAlign.Center) }
        subTitle?.let { Text(it, Modifier.padding(top = 8.dp), textAlign = TextAlign.Center) }
        // With three pages, a click on page 0 or 1 scrolls to the next page in a coroutine from
        // the remembered scope, because animateScrollToPage suspends; on page 2 (size - 1) it
        // calls onSkip. With no pages, page 0 is not below -1, so the first click ends the
        // onboarding.
        Button(
            onClick = {
                if (pagerState.currentPage < pages.size - 1) scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
                else action.onSkip()
            },
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp)
        ) { Text(stringResource(R.string.generic_next)) }
    }
}

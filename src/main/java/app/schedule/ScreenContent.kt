/*
 * Composables for the schedule screen. PageScreen collects the view model's UI state and remembers
 * a coroutine scope and a sheet state. It passes them to ScheduleEditorComposable, along with a
 * floating action button slot and a lazy list slot. LanguageChip draws a round, clickable day chip
 * whose border and text color follow the DayState ordinal, and it scales in a filled background
 * when the chip is SELECTED. LanguageList wraps ScheduleListBody in a padded, elevated card and
 * forwards its data and callbacks.
 */
package app.schedule

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.AutoSizeText
import app.ui.FontSizeRange
import app.ui.SheetValue
import app.ui.clickableItem
import app.ui.collectState
import app.ui.rememberRatingState
import app.model2.DaySchedule
import app.ui2.Typography.fontFamily as AppFontFamily
import app.ui2.TextSizes
import app.ui2.Dimens.navigationBarPadding as navigationBarHeight
import app.infocard.dayName
import model.SlotRange
import app.schedule.ScheduleEditorComposable
import app.ui.compose.floatingActionButtonWithState
import app.infocard.capitalizeFirst as toDisplayCode
import theme.LocalAppTheme

@Composable
fun PageScreen(
    listener: SchedulePresenter,
    viewModel: HasScheduleState,
) {
    // The collected state and the listener both go to LazyColumnContent, which builds the list
    // rows.
    val uiState = collectState(viewModel.uiState)
    val scope = rememberCoroutineScope()
    // The sheet starts Expanded, and this same state object is shared by the editor and the FAB
    // click handler.
    val state = rememberRatingState(
        initialValue = SheetValue.Expanded,
    )
    ScheduleEditorComposable(
        viewModel,
        listener,
        state,
        false,
        {
            // navigationBarsPadding lifts the FAB above the system navigation bar.
            // RegisterFabClickAction receives the scope and the sheet state.
            floatingActionButtonWithState(
                Modifier.navigationBarsPadding(),
                false,
                RegisterFabClickAction(listener, scope, state),
            )
        },
        {
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(bottom = navigationBarHeight() + 96.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                content = LazyColumnContent(uiState, listener),
            )
        },
    )
}

@Composable
fun LanguageChip(
    modifier: Modifier = Modifier,
    slot: SlotRange,
    state: DayState,
    onClick: () -> Unit,
) {
    // RoundedCornerShape(50) means 50 percent corners, which gives a pill shape. Clipping before
    // clickableItem keeps the click feedback inside that shape.
    var chipModifier = modifier
        .clip(RoundedCornerShape(50))
        .clickableItem(onClick = onClick)
    // The border depends on the chip state; the first state has none
    chipModifier = when (state.ordinal) {
        // This mapping depends on the declaration order of DayState: ordinal 1 gets a
        // secondary-color border and ordinal 2 a primary one. Any further constant would reach the
        // else branch and throw.
        0 -> chipModifier
        1 -> chipModifier.border(1.dp, LocalAppTheme.current.colors.secondary.color, RoundedCornerShape(50))
        2 -> chipModifier.border(1.dp, LocalAppTheme.current.colors.primary.color, RoundedCornerShape(50))
        else -> throw NoWhenBranchMatchedException()
    }
    Box(
        modifier = chipModifier,
        contentAlignment = Alignment.Center,
    ) {
        // The fill is declared before the text, so it draws underneath it. Entry uses a spring
        // with damping 0.5, which overshoots, and exit uses stiffness 400.
        AnimatedVisibility(
            visible = state == DayState.SELECTED,
            enter = scaleIn(animationSpec = spring(dampingRatio = 0.5f)),
            exit = scaleOut(animationSpec = spring(stiffness = 400f)),
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(LocalAppTheme.current.colors.primary.color),
            )
        }
        // dayName must return at least two characters, because substring throws on anything
        // shorter.
        val code = dayName(slot).substring(0, 2)
        // The text color uses the same ordinal order as the border, with onAccent for ordinal 0.
        val textColor = when (state.ordinal) {
            0 -> LocalAppTheme.current.contentColors.onAccent
            1 -> LocalAppTheme.current.colors.secondary.color
            2 -> LocalAppTheme.current.colors.primary.color
            else -> throw NoWhenBranchMatchedException()
        }
        // The text shrinks or grows between TextSizes.small and TextSizes.large to fit the chip.
        // The style starts from medium, and copy only swaps in the color.
        AutoSizeText(
            text = toDisplayCode(code),
            fontSizeRange = FontSizeRange(TextSizes.small, TextSizes.large),
            modifier = Modifier
                .fillMaxWidth()
                .padding(2.dp),
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = TextSizes.medium,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFontFamily,
            ).copy(color = textColor),
        )
    }
}

@Composable
fun LanguageList(
    list: List<DaySchedule>,
    schedule: DaySchedule,
    onDayClick: (SlotRange) -> Unit,
    onEnabledChange: (Boolean) -> Unit,
    onCheckedChange: (Boolean) -> Unit,
    onOpenChange: (Boolean) -> Unit,
    onDeleteClick: () -> Unit,
    onCreateSchedule: () -> Unit,
) {
    val topPadding = 16.dp
    val horizontalPadding = 16.dp
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = topPadding)
            .padding(horizontal = horizontalPadding),
        color = LocalAppTheme.current.components.card.background.color,
        elevation = 2.dp,
    ) {
        // The arguments are positional and ordered differently from LanguageList's own parameters,
        // so reordering either signature needs a matching change here.
        ScheduleListBody(
            schedule,
            onOpenChange,
            list,
            onDayClick,
            onCheckedChange,
            onEnabledChange,
            onCreateSchedule,
            onDeleteClick,
        )
    }
}

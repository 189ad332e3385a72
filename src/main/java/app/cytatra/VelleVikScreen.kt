/*
 * Renders a scrollable edit form: a parking choice, an access picker, an always-open switch with a
 * schedule card, a networks picker, a description input, and an expandable advanced section for
 * reservability, sustainable energy and owner types. Each value is read from the CytaTraState
 * viewModel, either through collectAsState or by passing viewModel fields straight to the field
 * composables. User changes leave as calls on the CytaTraActions listener. One isBlocked value
 * drives both intercept boxes, so the networks picker and the owner-type fields are gated
 * together.
 */
package app.cytatra

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import button.ActionButton
import com.norvirio.android.R
import app.ui.field.rememberFieldFocus as w
import app.ui2.Fonts
import design.Shapes
import app.ui2.TextSizes
import design.bodyTextStyle
import design.sectionTitleTextStyle
import dimens.screenMinHeight
import field.PickerField
import field.TextInputField
import image.ResourceImage
import input.MaxLength
import model.ButtonViewModel
import segmentedcontrol.ColorPair
import segmentedcontrol.SegmentedControl
import app.text.asLabelText as asText
import theme.LocalColorScheme
import app.ui.ExpandableAdvancedInfo
import app.ui.SwitchLine
import app.ui.SwitchLineViewModel
import app.ui.UIInterceptBox
import app.ui.UIInterceptBoxState
import dimens.asDp
import app.ui.clickableItem as clickableWithRipple
import java.util.Locale
import image.IconSize

@Composable
fun VelleVikScreen(
    listener: CytaTraActions,
    viewModel: CytaTraState
) {
    // The same scroll state drives the Column's verticalScroll and is handed to every focus helper
    // below, so all of them work against the one scroller of this screen.
    val scrollState = rememberScrollState()
    // Each collectAsState read below subscribes this composable, so a new value in the viewModel
    // triggers recomposition of the parts that read it.
    val isBlocked by viewModel.isBlocked.collectAsState()
    val parking by viewModel.parking.collectAsState()
    val scheduleValues by viewModel.scheduleValues.collectAsState()
    val isOpenAlways by viewModel.isOpenAlways.collectAsState()
    val isReservable by viewModel.isReservable.collectAsState()
    val usesSustainableEnergy by viewModel.usesSustainableEnergy.collectAsState()
    // Unlike the values above, this is kept as a State object rather than unwrapped with by, so
    // the State itself is passed to OwnerTypeFields and read there.
    val ownerType = viewModel.ownerType.collectAsState()

    // Focus handling for the text fields; each owner field follows the previous one.
    val descriptionFocus = w(null, scrollState, 16.dp)
    // descriptionFocus and firstOwnerFocus both start from null; each later owner focus is built
    // from the focusRequester of the one before, giving a first, second, third, fourth chain.
    val firstOwnerFocus = w(null, scrollState, 16.dp)
    val secondOwnerFocus = w(firstOwnerFocus.focusRequester, scrollState, 16.dp)
    val thirdOwnerFocus = w(secondOwnerFocus.focusRequester, scrollState, 16.dp)
    val fourthOwnerFocus = w(thirdOwnerFocus.focusRequester, scrollState, 16.dp)

    // The modifier order matters: heightIn comes after verticalScroll, so the minimum height
    // applies to the scrolled content, and the 48dp bottom padding sits inside that minimum.
    Column(modifier = Modifier
        .verticalScroll(scrollState)
        .heightIn(min = screenMinHeight().asDp())
        .padding(bottom = 48.dp)) {
        // Locale.ROOT makes the uppercasing independent of the device language, so
        // language-specific case rules cannot change the heading.
        Text(
            text = stringResource(id = R.string.vellevik_parking).uppercase(Locale.ROOT),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = TextSizes.small,
                fontWeight = FontWeight.SemiBold,
                fontFamily = Fonts.heading,
            ).copy(color = LocalColorScheme.current.text.primary),
        )
        // The arguments are positional: the current parking value, every Parking entry as the
        // options, a callback that forwards the pick to the listener, the number 1, and two
        // ColorPairs. The first pair is built from the selected background and inverse text, the
        // second from the default background and the idle segment content color.
        SegmentedControl(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            parking,
            Parking.values().toList(),
            { listener.updateParking(it) },
            1,
            ColorPair(LocalColorScheme.current.background.selected, LocalColorScheme.current.text.inverse),
            ColorPair(LocalColorScheme.current.background.default, LocalColorScheme.current.controls.segment.idle.content),
        ) {
            // it is a Parking entry here, and its value is used as a string resource id for the
            // segment label.
            Text(text = stringResource(id = it.value))
        }

        PickerField(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp)
                .fillMaxWidth(),
            field = viewModel.access,
            title = stringResource(id = R.string.vellevik_access),
            onClick = listener::pickAccess,
        )

        // The three padding calls add up, giving 20dp on top, 4dp on the bottom and 12dp on each
        // side.
        SwitchLine(
            Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .padding(vertical = 4.dp)
                .padding(horizontal = 12.dp),
            SwitchLineViewModel(
                isChecked = isOpenAlways,
                text = stringResource(R.string.vellevik_open_always).asText(),
            ),
            { listener.updateOpenAlways(it) },
        )

        // The schedule card shows only while isOpenAlways is false. It enters by expanding from
        // the top while fading in from 0.3 alpha, and leaves by shrinking and fading out.
        AnimatedVisibility(
            visible = !isOpenAlways,
            enter = expandVertically(expandFrom = Alignment.Top) + fadeIn(initialAlpha = 0.3f),
            exit = shrinkVertically() + fadeOut(),
        ) {
            // clip comes before the click modifier, so the ripple is bounded by the card shape.
            // padding comes after it, so the padded area is clickable too. A tap anywhere on the
            // card opens the schedule editor.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(Shapes.card())
                    .clickableWithRipple(onClick = { listener.editSchedule() })
                    .padding(top = 16.dp, bottom = 20.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Each entry is destructured into a day label and an hours text. With the 0.4 and
                // 0.6 weights, a 300dp-wide row gives the day 120dp and the hours 180dp,
                // right-aligned.
                scheduleValues.forEach { (day, hours) ->
                    Row(Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)) {
                        Text(
                            text = day,
                            modifier = Modifier.weight(0.4f),
                            style = bodyTextStyle().copy(color = LocalColorScheme.current.text.secondary),
                        )
                        Text(
                            text = hours,
                            modifier = Modifier.weight(0.6f),
                            textAlign = TextAlign.End,
                            style = bodyTextStyle().copy(color = LocalColorScheme.current.text.primary),
                        )
                    }
                }
                if (scheduleValues.isEmpty()) {
                    // When no schedule is given.
                    val emptyScheduleMessage = ButtonViewModel(
                        stringResource(R.string.vellevik_edit_create_schedule),
                        ResourceImage(R.drawable.design_ic_plus, IconSize.SMALL),
                    )
                    // This button calls the same editSchedule as the card around it, so with no
                    // schedule there are two ways to reach the editor.
                    ActionButton(
                        Modifier.wrapContentWidth(),
                        emptyScheduleMessage,
                        { listener.editSchedule() },
                    )
                }
            }
        }

        // The box gets listener::blockedItemClicked only while isBlocked is true and null
        // otherwise. The content lambda receives a state whose isIntercepting flag sets the
        // picker's alpha. height(IntrinsicSize.Min) sizes the box from its content.
        UIInterceptBox(
            Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp)
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            UIInterceptBoxState(if (isBlocked) listener::blockedItemClicked else null),
        ) { state ->
            // Dimmed while the box intercepts the clicks.
            PickerField(
                modifier = Modifier
                    .fillMaxWidth()
                    .alpha(if (state.isIntercepting) 0.6f else 1.0f),
                field = viewModel.networks,
                title = pluralStringResource(R.plurals.vellevik_networks_title, 1),
                onClick = { listener.pickNetworks() },
            )
        }

        // Input is capped by MaxLength(200), and every edit is forwarded to
        // listener.updateDescription. The field uses its own focus helper, not part of the owner
        // chain.
        TextInputField(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp),
            maxLength = MaxLength(200),
            field = viewModel.description,
            title = stringResource(id = R.string.vellevik_others_title),
            placeholder = stringResource(id = R.string.vellevik_edit_description_placeholder),
            focus = descriptionFocus,
            multiline = true,
            onValueChange = listener::updateDescription,
        )

        ExpandableAdvancedInfo(Modifier.padding(top = 16.dp)) {
            Column {
                Text(
                    text = stringResource(id = R.string.vellevik_advanced_information_desc),
                    modifier = Modifier.padding(16.dp),
                    style = TextStyle(
                        fontSize = TextSizes.regular,
                        fontWeight = FontWeight.Normal,
                        fontFamily = Fonts.body,
                    ).copy(color = LocalColorScheme.current.text.primary),
                )

                Text(
                    text = stringResource(id = R.string.vellevik_can_reserve).uppercase(Locale.ROOT),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
                    textAlign = TextAlign.Center,
                    style = sectionTitleTextStyle().copy(color = LocalColorScheme.current.text.primary),
                )
                // The options are true, false and null, so the control has three states. A null
                // isReservable selects the third segment rather than leaving nothing selected.
                SegmentedControl(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    isReservable,
                    listOf(true, false, null),
                    { listener.updateCanReserve(it) },
                    1,
                    ColorPair(LocalColorScheme.current.background.selected, LocalColorScheme.current.text.inverse),
                    ColorPair(LocalColorScheme.current.background.default, LocalColorScheme.current.controls.segment.idle.content),
                ) {
                    // The when covers true, false and null, which is every value of a Boolean?, so
                    // no else branch is needed. null maps to the unknown-for-sure label.
                    val id: Int = when (it) {
                        true -> R.string.yes
                        false -> R.string.no
                        null -> R.string.vellevik_edit_unknown_for_sure
                    }
                    Text(text = stringResource(id = id))
                }

                SwitchLine(
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp)
                        .padding(vertical = 4.dp)
                        .padding(horizontal = 12.dp),
                    SwitchLineViewModel(
                        isChecked = usesSustainableEnergy,
                        text = stringResource(R.string.vellevik_edit_uses_sustainable_energy).asText(),
                    ),
                    { listener.updateUsesSustainableEnergy(it) },
                )

                // The plural title again uses quantity 1 for its singular form and is uppercased
                // with Locale.ROOT, like the parking heading.
                Text(
                    text = pluralStringResource(R.plurals.vellevik_owner_types_title, 1).uppercase(Locale.ROOT),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
                    textAlign = TextAlign.Center,
                    style = sectionTitleTextStyle().copy(color = LocalColorScheme.current.text.primary),
                )
                // The box is gated by the same isBlocked check as the networks picker. It receives
                // the same blockedItemClicked handler when blocked and null otherwise.
                UIInterceptBox(
                    Modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Min),
                    UIInterceptBoxState(if (isBlocked) listener::blockedItemClicked else null),
                ) { state ->
                    OwnerTypeFields(
                        state,
                        viewModel,
                        listener,
                        fourthOwnerFocus,
                        thirdOwnerFocus,
                        secondOwnerFocus,
                        ownerType,
                        firstOwnerFocus,
                    )
                }
            }
        }
    }
}

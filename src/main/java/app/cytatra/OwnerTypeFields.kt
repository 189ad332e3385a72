/*
 * Draws the owner section of the information step from CytaTraState and sends each choice and edit
 * to CytaTraActions. The selected segment follows the ownerType state. The owner fields exist only
 * while a type is set, so clearing the type removes them from the composition.
 */
package app.cytatra

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model.OwnerType
import app.ui.UIInterceptBoxState
import app.ui.field.FieldFocus
import com.norvirio.android.R
import field.PickerField
import field.TextInputField
import segmentedcontrol.ColorPair
import segmentedcontrol.SegmentedControl
import theme.LocalColorScheme

/**
 * The owner part of the information step: who owns the pool, then, once an owner type is chosen, the owner's
 * name, e-mail, phone (with its country) and website, each field passing the focus to the next.
 */
@Composable
fun OwnerTypeFields(
    state: UIInterceptBoxState,
    viewModel: CytaTraState,
    listener: CytaTraActions,
    websiteFocus: FieldFocus,
    phoneFocus: FieldFocus,
    emailFocus: FieldFocus,
    ownerType: State<OwnerType?>,
    nameFocus: FieldFocus,
) {
    // Dimmed to 60% opacity while the intercept box is intercepting.
    Column(Modifier.fillMaxWidth().alpha(if (state.isIntercepting) 0.6f else 1.0f)) {
        // Shows three segments in the order Peer, Network, ThirdParty. A null selection from the
        // control is ignored, so only a real type reaches OwnerTypeSelectHandler. The first colour
        // pair styles the selected segment and the second the idle ones.
        SegmentedControl(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            ownerType.value,
            listOf(OwnerType.Peer, OwnerType.Network, OwnerType.ThirdParty),
            { it?.let(OwnerTypeSelectHandler(listener)) },
            1,
            ColorPair(LocalColorScheme.current.background.selected, LocalColorScheme.current.text.inverse),
            ColorPair(LocalColorScheme.current.background.default, LocalColorScheme.current.controls.segment.idle.content),
        ) { it?.let { type -> ComposeSingletons.ownerTypeLambda(type) } }
        if (ownerType.value != null) {
            // Shared by every field: 16dp at the sides and 16dp above each field, so the fields
            // stack with even gaps.
            val fieldModifier = Modifier.padding(horizontal = 16.dp).padding(top = 16.dp)
            TextInputField(fieldModifier, null, viewModel.ownerName, stringResource(R.string.vellevik_owner_name),
                focus = nameFocus, onValueChange = UpdateOwnerNameRef(listener))
            TextInputField(fieldModifier, null, viewModel.ownerEmail, stringResource(R.string.vellevik_owner_email),
                focus = emailFocus, onValueChange = UpdateOwnerEmailRef(listener))
            // The phone country comes from a picker opened through the listener and has no focus
            // handle; it sits between the e-mail and phone fields.
            PickerField(fieldModifier.fillMaxWidth(), viewModel.ownerPhoneCountry, stringResource(R.string.vellevik_country),
                PickOwnerPhoneCountryRef(listener))
            TextInputField(fieldModifier, null, viewModel.ownerPhone, stringResource(R.string.vellevik_owner_phone),
                focus = phoneFocus, onValueChange = UpdateOwnerPhoneRef(listener))
            TextInputField(fieldModifier, null, viewModel.ownerWebsite, stringResource(R.string.vellevik_owner_website),
                focus = websiteFocus, onValueChange = UpdateOwnerWebsiteRef(listener))
        }
    }
}

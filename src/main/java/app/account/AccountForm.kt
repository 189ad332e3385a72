/*
 * Builds the account editing screen in Compose: a scrolling panel with account, personal and
 * public-information sections, a delete button at the bottom, and close and save buttons in the
 * bar. AccountScreen reads state from AccountFormViewModel flows and passes each edit or click to
 * AccountFormListener; the shown code never changes state itself. It creates one focus entry for
 * each typed field and hands each section only the entries of its own fields. The focus chain
 * follows the on-screen order of the typed fields, from username down to website.
 */
package app.account

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.pluralStringResource as pluralString
import app.theme.AppTheme
import app.feedback.card.SecondaryButton
import app.ui.components3.ButtonState
import app.semantics.testTag as semanticTag
import app.tags.AccountField
import app.theme.ColorSchemeFactory
import app.ui.components2.PanelScreen
import app.ui.field.FieldFocus
import app.ui.field.rememberFieldFocus
import app.ui2.Dimens
import app.ui2.TextSizes
import app.ui2.Typography
import com.norvirio.android.R

@Composable
fun AccountScreen(viewModel: AccountFormViewModel, listener: AccountFormListener) {
    // collectAsState subscribes to the flow and recomposes when it changes; the value decides
    // whether the save button is enabled, so saving is blocked while isLoading is true.
    val isLoading = viewModel.isLoading.collectAsState()
    val avatar = viewModel.avatar.collectAsState()
    // The same scroll state goes to the column and to every focus entry, so they all refer to one
    // scroll position.
    val scrollState = rememberScrollState()
    // Each field's focus entry is chained to the previous one so focus can move through the form
    val usernameFocus = rememberFieldFocus(null, scrollState)
    val emailFocus = rememberFieldFocus(usernameFocus.focusRequester, scrollState)
    val firstNameFocus = rememberFieldFocus(emailFocus.focusRequester, scrollState)
    val lastNameFocus = rememberFieldFocus(firstNameFocus.focusRequester, scrollState)
    val townFocus = rememberFieldFocus(lastNameFocus.focusRequester, scrollState)
    val phoneFocus = rememberFieldFocus(townFocus.focusRequester, scrollState)
    val descriptionFocus = rememberFieldFocus(phoneFocus.focusRequester, scrollState)
    // To add a typed field, insert its entry here in screen order and pass its focusRequester to
    // the entry that follows it.
    val websiteFocus = rememberFieldFocus(descriptionFocus.focusRequester, scrollState)

    AppTheme {
        PanelScreen(
            title = stringResource(id = R.string.bottombar_3),
            leadingIcon = {
                IconButton(onClick = listener::onCloseClick) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            },
            containerColor = ColorSchemeFactory.lazyColorScheme.current.colors.background.primary,
            content = {
                Column(Modifier.verticalScroll(scrollState)) {
                    // The three sections are laid out in the same order as the focus chain, so the
                    // chain moves down the screen.
                    AccountInfoSection(viewModel, listener, usernameFocus, emailFocus)
                    PersonalInfoSection(viewModel, listener, firstNameFocus, lastNameFocus, townFocus, phoneFocus)
                    PublicInfoSection(viewModel, listener, descriptionFocus, websiteFocus)
                    // The account's deletion, at the end of the form; a dialog confirms it.
                    SecondaryButton(Modifier.fillMaxWidth().padding(vertical = 44.dp), ButtonState(text = stringResource(R.string.user_account_delete_button)), listener::onDeleteAccountClick)
                }
            },
            actions = {
                IconButton(onClick = listener::onSaveClick, enabled = !isLoading.value) {
                    Icon(Icons.Default.Check, contentDescription = null)
                }
            },
        )
    }
}

/**
 * Header plus the username and email fields. Each field gets the view model's flow as its value,
 * and every edit goes straight to the matching listener method as a String.
 */
@Composable
fun AccountInfoSection(
    viewModel: AccountFormViewModel,
    listener: AccountFormListener,
    usernameFocus: FieldFocus,
    emailFocus: FieldFocus,
) {
    // The title is uppercased in code. The colour scheme's label style is merged with
    // TextSizes.textSize13, medium weight and Typography.interFamily, and the values set in that
    // override replace the label's. The same header block is repeated in each section, so changing
    // one header leaves the others as they are.
    Text(
        text = stringResource(id = R.string.user_account_view_account_title).uppercase(),
        modifier = Modifier.padding(top = 44.dp, bottom = 16.dp),
        textAlign = TextAlign.Center,
        style = ColorSchemeFactory.lazyColorScheme.current.typography.label.merge(
            TextStyle(fontSize = TextSizes.textSize13, fontWeight = FontWeight.Medium, fontFamily = Typography.interFamily)
        )
    )

    val usernameModifier = Modifier.semanticTag(AccountField.USERNAME.tag)
    // Each section declares its own 12.dp, so a spacing change has to be made in all three.
    val fieldPadding = 12.dp
    PickerWithViewModel(
        modifier = usernameModifier.padding(vertical = fieldPadding),
        value = viewModel.username,
        placeholder = stringResource(id = R.string.fields_user_username_placeholder),
        focus = usernameFocus,
        onValueChange = listener::onUsernameChange
    )

    // pluralString with count = 1 picks the singular form of the plural resource for the
    // placeholder.
    PickerWithViewModel(
        modifier = Modifier.semanticTag(AccountField.EMAIL.tag).padding(vertical = fieldPadding),
        value = viewModel.email,
        placeholder = pluralString(id = R.plurals.generic_email, count = 1),
        focus = emailFocus,
        onValueChange = listener::onEmailChange
    )
}

/**
 * Header plus first name, last name, gender, town, country, birthday and phone, in that order.
 * Typed fields report new strings. Gender, country and birthday use Picker, which takes a title
 * and onClick instead of a placeholder and focus, so those rows only report the tap to the
 * listener.
 */
@Composable
fun PersonalInfoSection(
    viewModel: AccountFormViewModel,
    listener: AccountFormListener,
    firstNameFocus: FieldFocus,
    lastNameFocus: FieldFocus,
    townFocus: FieldFocus,
    phoneFocus: FieldFocus,
) {
    Text(
        text = stringResource(id = R.string.user_account_view_personnal_title).uppercase(),
        modifier = Modifier.padding(top = 44.dp, bottom = 16.dp),
        textAlign = TextAlign.Center,
        style = ColorSchemeFactory.lazyColorScheme.current.typography.label.merge(
            TextStyle(fontSize = TextSizes.textSize13, fontWeight = FontWeight.Medium, fontFamily = Typography.interFamily)
        )
    )

    val firstNameModifier = Modifier.semanticTag(AccountField.NAME.tag)
    val fieldPadding = 12.dp
    PickerWithViewModel(
        modifier = firstNameModifier.padding(vertical = fieldPadding),
        value = viewModel.firstName,
        placeholder = stringResource(id = R.string.fields_user_first_name_placeholder),
        focus = firstNameFocus,
        onValueChange = listener::onFirstNameChange
    )

    PickerWithViewModel(
        modifier = Modifier.semanticTag(AccountField.SURNAME.tag).padding(vertical = fieldPadding),
        value = viewModel.lastName,
        placeholder = stringResource(id = R.string.fields_user_last_name_placeholder),
        focus = lastNameFocus,
        onValueChange = listener::onLastNameChange
    )

    PickerComposables.Picker(
        modifier = Modifier.semanticTag(AccountField.GENDER.tag).padding(vertical = fieldPadding),
        value = viewModel.gender,
        title = pluralString(id = R.plurals.vellevik_genders_title, count = 1),
        onClick = listener::onGenderClick
    )

    PickerWithViewModel(
        modifier = Modifier.semanticTag(AccountField.TOWN.tag).padding(vertical = fieldPadding),
        value = viewModel.town,
        placeholder = stringResource(id = R.string.fields_user_city_placeholder),
        focus = townFocus,
        onValueChange = listener::onTownChange
    )

    PickerComposables.Picker(
        modifier = Modifier.semanticTag(AccountField.COUNTRY.tag).padding(vertical = fieldPadding),
        value = viewModel.country,
        title = pluralString(id = R.plurals.vellevik_country_title, count = 1),
        onClick = listener::onCountryClick
    )

    PickerComposables.Picker(
        modifier = Modifier.semanticTag(AccountField.DOB.tag).padding(vertical = fieldPadding),
        value = viewModel.birthday,
        title = stringResource(id = R.string.fields_user_birthday_placeholder),
        onClick = listener::onBirthdayClick
    )

    PickerWithViewModel(
        modifier = Modifier.semanticTag(AccountField.MOBILE.tag).padding(vertical = fieldPadding),
        value = viewModel.phone,
        placeholder = stringResource(id = R.string.fields_user_phone_placeholder),
        focus = phoneFocus,
        onValueChange = listener::onPhoneChange
    )
}

/**
 * Header plus description and website, the last two entries of the focus chain.
 */
@Composable
fun PublicInfoSection(
    viewModel: AccountFormViewModel,
    listener: AccountFormListener,
    descriptionFocus: FieldFocus,
    websiteFocus: FieldFocus,
) {
    Text(
        text = stringResource(id = R.string.account_public_information).uppercase(),
        modifier = Modifier.padding(top = 44.dp, bottom = 16.dp),
        textAlign = TextAlign.Center,
        style = ColorSchemeFactory.lazyColorScheme.current.typography.label.merge(
            TextStyle(fontSize = TextSizes.textSize13, fontWeight = FontWeight.Medium, fontFamily = Typography.interFamily)
        )
    )

    val descriptionModifier = Modifier.semanticTag(AccountField.PUBLIC_INFO.tag)
    val fieldPadding = 12.dp
    PickerWithViewModel(
        modifier = descriptionModifier.padding(vertical = fieldPadding),
        value = viewModel.description,
        placeholder = stringResource(id = R.string.fields_user_description_placeholder),
        focus = descriptionFocus,
        onValueChange = listener::onDescriptionChange
    )

    // Website is the last typed field, so no later entry receives websiteFocus's requester.
    PickerWithViewModel(
        modifier = Modifier.semanticTag(AccountField.WEBSITE.tag).padding(vertical = fieldPadding),
        value = viewModel.website,
        placeholder = stringResource(id = R.string.fields_user_website_placeholder),
        focus = websiteFocus,
        onValueChange = listener::onWebsiteChange
    )
}

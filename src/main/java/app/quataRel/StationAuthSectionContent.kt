/*
 * Draws one station's charge and authentication section of an edit form as a Compose column,
 * sending each user action it handles to a QuataRelListener tagged with the station index. The
 * seven constructor values are only read here, never written; reading the MutableState values
 * inside invoke makes the column recompose when they change elsewhere. The Free/Paid selector and
 * the authentication switch decide whether the authentication-method block appears. The
 * out-of-service switch appears only when connectors exist, and each connector row reports its own
 * list position alongside the station index.
 */
package app.quataRel

import actionbutton.SecondaryActionButton
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.model.AuthenticationMethod
import app.feedback.card.PrimaryButton
import card.ContentCard
import com.norvirio.android.R
import app.theme.ColorSchemeFactory
import app.ui.components3.ButtonState
import app.compose.image.ComposeImageResourceColored
import androidx.compose.foundation.layout.BoxScope
import labels.authMethodLabel
import app.pool.edit.EditConnector
import cytatra.PoolStation.AuthType
import selector.SegmentedSelector
import selector.SelectorColors
import stationedit.ConnectorEditRow
import app.stationedit.StationEditListener
import app.drawing.TextStyles
import typography.sectionTitleStyle
import app.injection2.SwitchLine
import app.ui.SwitchLineViewModel
import app.ui.UIInterceptBoxState
import app.injection2.clickableItem
import app.injection2.quantityString

/**
 * Every callback receives index, so one listener can serve several stations' sections.
 */
internal class StationAuthSectionContent(
  private val selectedType: MutableState<AuthType>,
  private val callbacks: QuataRelListener,
  private val index: Int,
  private val requiresAuth: MutableState<Boolean>,
  private val authMethods: MutableState<List<AuthenticationMethod>>,
  private val connectors: MutableState<List<EditConnector>>,
  private val outOfService: MutableState<Boolean>
) {

  /**
   * While the intercept box is intercepting, the whole column is drawn at 0.6 alpha instead of
   * 1.0.
   */
  @Composable operator fun invoke(scope: BoxScope, state: UIInterceptBoxState) {
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .alpha(if (state.isIntercepting) 0.6f else 1.0f),
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      Divider(color = ColorSchemeFactory.current.gray.shade300)
      Spacer(Modifier.height(8.dp))
      Text(
        text = stringResource(R.string.vellevik_the_charge_is).uppercase(),
        modifier = Modifier
          .fillMaxWidth()
          .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
        textAlign = TextAlign.Center,
        style = sectionTitleStyle().copy(color = ColorSchemeFactory.current.gray.shade800)
      )
      // Only Free and Paid are offered, in a single row. The highlighted option comes from
      // selectedType, so a tap shows no change until that state is updated after
      // onManufacturerSelected.
      SegmentedSelector(
        modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = 16.dp),
        selected = selectedType.value,
        options = listOf(AuthType.Free, AuthType.Paid),
        onStateChanged = { callbacks.onManufacturerSelected(index, it) },
        rowCount = 1,
        activeColors = SelectorColors(ColorSchemeFactory.current.lightBlue.shade500, ColorSchemeFactory.current.gray.shade400),
        inactiveColors = SelectorColors(ColorSchemeFactory.current.lightBlue.shade100, ColorSchemeFactory.current.elements.selector.background.color),
        optionContent = { option -> Text(text = option.name) }
      )
      // The shown on-state comes from requiresAuth, and a toggle reports the new value through
      // onMotorcycleEnabledChanged.
      SwitchLine(
        modifier = Modifier
          .fillMaxWidth()
          .padding(vertical = 4.dp)
          .padding(horizontal = 12.dp),
        model = SwitchLineViewModel(
          isOn = requiresAuth.value,
          title = TextStyles.styledText(stringResource(R.string.vellevik_station_need_authentication))
        ),
        onCheckChanged = { callbacks.onMotorcycleEnabledChanged(index, it) }
      )
      // Indented only when requiresAuth is true; with Paid and no authentication required, the
      // method block still appears but follows a full-width divider.
      Divider(
        modifier = if (requiresAuth.value) Modifier.padding(start = 16.dp) else Modifier,
        color = ColorSchemeFactory.current.gray.shade300
      )
      // Authentication methods are listed when authentication is required or the charge is paid
      if (requiresAuth.value || selectedType.value == AuthType.Paid) {
        // The plural form follows the method count, so an empty list still gets a heading in its
        // zero or other form.
        Text(
          modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
          text = quantityString(
            R.plurals.vellevik_authentication_methods_title,
            authMethods.value.size
          ).uppercase(),
          textAlign = TextAlign.Center,
          style = sectionTitleStyle().copy(color = ColorSchemeFactory.current.gray.shade800)
        )
        // A tap anywhere on the card calls onMotorcycleCountChanged, the same callback as the
        // create button below; with no methods the card is still drawn, just empty.
        ContentCard(
          modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp)
            .clickableItem(onClick = { callbacks.onMotorcycleCountChanged(index) }),
          spacing = 8.dp
        ) {
          // One label per method, with its text taken from authMethodLabel of the method's type.
          authMethods.value.forEach {
            SecondaryActionButton(
              modifier = Modifier.padding(horizontal = 4.dp),
              model = AuthMethodLabel(TextStyles.styledLabel(authMethodLabel(it.type)))
            )
          }
        }
        // Offered only when no method exists yet, under the empty card.
        if (authMethods.value.isEmpty()) {
          // Its plus icon is tinted through ThemeStyleProvider, the same provider the
          // add-connector button reaches through PlusIconComposable.
          PrimaryButton(
            modifier = Modifier
              .wrapContentWidth()
              .padding(vertical = 16.dp),
            state = ButtonState(
              text = stringResource(R.string.vellevik_edit_create_authentication_method),
              icon = ComposeImageResourceColored(
                resource = R.drawable.design_ic_plus,
                colorType = { ThemeStyleProvider() }
              )
            ),
            onClick = { callbacks.onMotorcycleCountChanged(index) }
          )
        }
        // Closes the method block and is drawn only together with it.
        Divider(color = ColorSchemeFactory.current.gray.shade300)
      }
      // With an empty connector list the out-of-service switch is hidden; otherwise it shows
      // outOfService and reports toggles through onCarEnabledChanged.
      if (connectors.value.isNotEmpty()) {
        SwitchLine(
          modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .padding(horizontal = 12.dp),
          model = SwitchLineViewModel(
            isOn = outOfService.value,
            title = TextStyles.styledText(stringResource(R.string.vellevik_out_of_service))
          ),
          onCheckChanged = { callbacks.onCarEnabledChanged(index, it) }
        )
      }
      Divider(
        modifier = Modifier.padding(start = 16.dp),
        color = ColorSchemeFactory.current.gray.shade300
      )
      // The heading's plural form follows the connector count, so one connector and three
      // connectors read differently.
      Text(
        modifier = Modifier
          .fillMaxWidth()
          .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
        text = quantityString(
          R.plurals.vellevik_station_connector,
          connectors.value.size
        ).uppercase(),
        textAlign = TextAlign.Center,
        style = sectionTitleStyle().copy(color = ColorSchemeFactory.current.gray.shade800)
      )
      Column(modifier = Modifier.fillMaxWidth()) {
        // id2 is the connector's position in the current list, so a delete on the third row of
        // station 5 calls onSlotSwapped(5, 2). A position holds only for the list it came from.
        // Row click maps to onCountChanged and duplicate to onSlotRangeChanged.
        connectors.value.forEachIndexed { id2, connector ->
          ConnectorEditRow(
            modifier = Modifier
              .fillMaxWidth()
              .padding(horizontal = 16.dp, vertical = 8.dp),
            listener = object : StationEditListener {

              override fun onClicked() = callbacks.onCountChanged(index, id2)

              override fun onDelete() = callbacks.onSlotSwapped(index, id2)

              override fun onDuplicate() = callbacks.onSlotRangeChanged(index, id2)
            },
            item = connector
          )
        }
      }
      // Always shown below the rows, even when there are no connectors, and reports only the
      // station index through onSlotChanged.
      PrimaryButton(
        modifier = Modifier
          .wrapContentWidth()
          .padding(top = 8.dp, bottom = 8.dp),
        state = ButtonState(
          text = stringResource(R.string.vellevik_edit_connector_title),
          icon = ComposeImageResourceColored(
            resource = R.drawable.design_ic_plus,
            colorType = { PlusIconComposable() }
          )
        ),
        onClick = { callbacks.onSlotChanged(index) }
      )
    }
  }
}

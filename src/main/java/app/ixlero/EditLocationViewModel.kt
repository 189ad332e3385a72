/*
 * Holds the editable location form for a pool. Each field has a MutableStateFlow of raw input and
 * a StateFlow of field models built from it, and all field models are checked against whether the
 * edit flow has ever passed its first step. The init block fills the fields from the pool.
 * applyPosition overwrites them with a picked position. reloadPosition geocodes the typed address
 * back into positionState after a one-second pause. positionState also drives the static map URL,
 * and the overrides hand the field flows to the form under different names.
 */
package app.ixlero

import app.core2.AppGlobals
import app.core2.ResourceAccess
import app.dialogs.ConfigHolder
import app.dialogs.DialogComposeView
import app.drawing.JsonUtils
import app.drawing.mapState
import app.evrero.EditViewModel
import app.insets.statusBarInsets
import app.layout.SnackbarMessage
import app.model.AccessType
import app.model.CountryModel
import app.model.LocationModel
import app.model2.PoolAddressModel
import app.result.toLocalizedString
import utils.ScreenUtils
import app.tasks.createLightPalette
import app.ui.components3.PasswordFieldState as FieldModel
import app.ui.components3.mapToModels
import app.ui.field.FieldStyles
import app.ui.field.FieldModel as FieldStyle
import app.usecases.places.GetAddressFromLocationUC
import app.usecases.places.GetLocationFromAddressUC
import app.util.helpers.postTypedEvent
import com.lorravo.feature.pool.edit.presentation.EditActivity
import app.model.Positions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

public class EditLocationViewModel(
    editVM: EditViewModel,
    val locationSource: GetAddressFromLocationUC,
    val geocodingRepository: GetLocationFromAddressUC,
) : DialogComposeView(), EvreRoViewModel {

    /**
     * Starts at the value Positions.defaultPosition() returns; the map URL flow compares against that same value to
     * decide whether a position is set.
     */
    val positionState = MutableStateFlow(Positions.defaultPosition())

    /**
     * Highest step seen so far. It is declared before hasPositionFlow, so it already holds 0 when
     * that flow's mapping first reads it.
     */
    private var lastIndex: Int = 0
    val hasPositionFlow: StateFlow<Boolean> =
        editVM.currentStep.mapState(getCoroutineScope()) {
            // Keeps the running maximum, so the flag never turns back off: steps 0, 2, 1 give
            // false, true, true.
            val nextIndex = maxOf(it, lastIndex)
            lastIndex = nextIndex
            nextIndex > 0
        }

    /**
     * Holds the pool name (see init), which nameFlow exposes; null is shown as an empty string.
     */
    val numberState = MutableStateFlow<String?>(null)
    val numberFlow: StateFlow<FieldModel> = numberState.mapToModels(
        scope = getCoroutineScope(),
        generator = FieldStyles,
        validator = hasPositionFlow,
    ) { it ?: "" }

    /**
     * Holds the access type; its text is the localized accessType, or empty when null.
     */
    val streetState = MutableStateFlow<AccessType?>(null)
    val streetFlow: StateFlow<FieldModel> = streetState.mapToModels(
        scope = getCoroutineScope(),
        generator = FieldStyles,
        validator = hasPositionFlow,
    ) { it?.let { access -> access.accessType.toLocalizedString() } ?: "" }

    /**
     * Holds the street number, which streetNumberFlow exposes; this is the only field built
     * without the FieldStyles generator.
     */
    val cityState = MutableStateFlow<String?>(null)
    val cityFlow: StateFlow<FieldModel> = cityState.mapToModels(
        scope = getCoroutineScope(),
        generator = null,
        validator = hasPositionFlow,
    ) { it ?: "" }

    /**
     * Holds the street name, which streetFlow exposes.
     */
    val regionState = MutableStateFlow<String?>(null)
    val regionFlow: StateFlow<FieldModel> = regionState.mapToModels(
        scope = getCoroutineScope(),
        generator = FieldStyles,
        validator = hasPositionFlow,
    ) { it ?: "" }

    val postalCodeState = MutableStateFlow<String?>(null)
    val postalCodeFlow: StateFlow<FieldModel> = postalCodeState.mapToModels(
        scope = getCoroutineScope(),
        generator = FieldStyles,
        validator = hasPositionFlow,
    ) { it ?: "" }

    /**
     * Holds the city, which cityFlow exposes; reloadPosition requires it to be set.
     */
    val countryState = MutableStateFlow<String?>(null)
    val countryFlow: StateFlow<FieldModel> = countryState.mapToModels(
        scope = getCoroutineScope(),
        generator = FieldStyles,
        validator = hasPositionFlow,
    ) { it ?: "" }

    /**
     * Holds the country model, shown by its name and exposed by countryFlow.
     */
    val countryCodeState = MutableStateFlow<CountryModel?>(null)
    val countryCodeFlow: StateFlow<FieldModel> = countryCodeState.mapToModels(
        scope = getCoroutineScope(),
        generator = FieldStyles,
        validator = hasPositionFlow,
    ) { it?.name ?: "" }

    init {
        // The form starts from the edited pool: its name, type of place, position and address.
        val pool = editVM.resolvePool()
        numberState.value = pool.name
        streetState.value = pool.locationType
        positionState.value = pool.location
        cityState.value = pool.number
        regionState.value = pool.streetName
        postalCodeState.value = pool.postalCode
        countryState.value = pool.city
        countryCodeState.value = pool.country
    }

    /**
     * The position always changes, but the address fields change only when an address is given, so
     * a null address keeps the typed text.
     */
    internal fun applyPosition(position: LocationModel, address: PoolAddressModel?) {
        positionState.value = position
        if (address != null) {
            cityState.value = address.number
            regionState.value = address.streetName
            postalCodeState.value = address.zip
            countryState.value = address.city
            countryCodeState.value = address.country
        }
    }

    internal fun reloadPosition() {
        // Does nothing while the city, kept in countryState, is still null.
        if (!isReloading && countryState.value != null) {
            // A newer position cancels the pending lookup, so an older address cannot overwrite it.
            reloadJob?.cancel()
            reloadJob = getCoroutineScope().launch {
                // Debounce: a call within one second cancels this job before it geocodes, so only
                // the last call runs the lookup.
                delay(1000)
                // Example: number "12", street " Main St ", zip "10115", city "Berlin" and a
                // country named "Germany" give "12 Main St 10115 Berlin GERMANY". When the country
                // is null, the final trim drops the trailing space.
                var address = cityState.value?.plus(" ") ?: ""
                regionState.value?.let { address = address + JsonUtils.formatAddressPart(it) + " " }
                postalCodeState.value?.let { address = "$address$it " }
                address = "$address${countryState.value} "
                countryCodeState.value?.let { address += it.name.uppercase() }

                geocodingRepository.invoke(address.trim())
                    .onEach {
                        // Every emitted position replaces the current one, which also recomputes
                        // staticMapUrlFlow.
                        positionState.value = it
                    }
                    .onCompletion { }
                    .collect()
            }
        }
    }

    /**
     * SetLoadingOnLocationLoad and ClearLoadingOnLocationError toggle this flow, and getFormState
     * returns it.
     */
    internal val loadingState = MutableStateFlow(false)
    private var isReloading: Boolean = false
    /**
     * Holds the pending lookup from reloadPosition, so the next call can cancel it.
     */
    private var reloadJob: Job? = null

    override fun getFormState(): MutableStateFlow<Boolean> {
        return loadingState
    }

    override fun nameFlow(): StateFlow<FieldModel> {
        return numberFlow
    }

    override fun coordinatesFlow(): StateFlow<String> {
        return staticMapUrlFlow
    }

    override fun typeFlow(): StateFlow<FieldModel> {
        return streetFlow
    }

    /**
     * Override names differ from the property names: cityFlow returns countryFlow, which holds the
     * city, and the other overrides below are remapped the same way.
     */
    override fun cityFlow(): StateFlow<FieldModel> {
        return countryFlow
    }

    override fun streetFlow(): StateFlow<FieldModel> {
        return regionFlow
    }

    override fun postalCodeFlow(): StateFlow<FieldModel> {
        return postalCodeFlow
    }

    override fun streetNumberFlow(): StateFlow<FieldModel> {
        return cityFlow
    }

    override fun countryFlow(): StateFlow<FieldModel> {
        return countryCodeFlow
    }

    /**
     * This property is initialized after the init block, so positionState already holds the pool's
     * position when this flow is built.
     */
    val staticMapUrlFlow: StateFlow<String> = positionState.mapState(getCoroutineScope()) { position: LocationModel ->
        val width = 640 / (9f / 16f)
        // When the position equals the initial Positions.defaultPosition() value, the URL is empty.
        val staticMapUrl = if (Positions.isSamePoint(position, Positions.defaultPosition())) {
            ""
        } else "https://maps.googleapis.com/maps/api/staticmap?center=${position.latitude},${position.longitude}&zoom=18&size=${width.toInt()}x640&maptype=roadmap&key=${this.getStringRes(com.norvirio.android.R.string.GOOGLE_API_KEY_STATIC_MAP)}"

        return@mapState staticMapUrl
    }

    companion object {

        /**
         * On phones, a snackbar config is posted as an event for EditActivity. When isPhone
         * returns null or false, the message is shown as a toast.
         */
        internal fun openEditActivity(message: String) {
            if (ScreenUtils.isPhone() == true) {
                val lightPalette = createLightPalette()
                val statusBarInsets = AppGlobals.getApplication().statusBarInsets()
                val layoutConfig = SnackbarMessage(
                    message = message,
                    style = lightPalette,
                    gravity = 48,
                    margins = statusBarInsets
                )

                postTypedEvent(EditActivity::class, ConfigHolder(layoutConfig))
            } else {
                JsonUtils.showMessage(message)
            }
        }
    }
}

/**
 * Forwards to the imported mapToModels with the generator and validator arguments in swapped
 * order.
 */
private fun <T> StateFlow<T>.mapToModels(scope: CoroutineScope, generator: FieldStyle?, validator: StateFlow<Boolean>, toString: (T) -> String) =
    mapToModels(scope, validator, generator, toString)

/**
 * Only trims the street part before it is added to the geocoding query.
 */
private fun JsonUtils.formatAddressPart(part: String) = part.trim()

private fun JsonUtils.showMessage(message: String) = showToast(message)

/**
 * Lets the map URL lambda read the key string through this view model as a ResourceAccess.
 */
private fun ResourceAccess.getStringRes(id: Int) = ResourceAccess.getStringRes(this, id)

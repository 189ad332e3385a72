/*
 * Ties the edit screen to five view models and the hosting activity. editVM holds the current step
 * index, and location, information, stations and photos hold each step's field states. validation
 * is refreshed for a step whenever that step is left. Pickers and sheets open through Navigator on
 * host, and their listener objects write answers back into those states. contribution() reads
 * every state at once, so the save on the last step sees whatever each step last wrote.
 */
package app.evrero

import app.contribution.ContributionEditViewModel
import app.cytatra.CytaTraStateImpl
import app.cytatra.Parking
import app.ixlero.EditLocationViewModel
import app.model.ContributionModel
import app.model.ContributionStationModel
import app.model.OwnerType
import app.model2.PoolAddressModel
import app.pool.edit.UIEditStation
import app.quataRel.StationEditViewModel
import korlibs.time.DateTimeTz
import app.dialogs.BaseActivity
import app.model2.DaySchedule
import app.model2.groupSchedules
import app.model2.toSchedule
import com.norvirio.android.R
import destinations.ScheduleDestination
import java.io.File
import navigation.Navigator
import app.dialogs2.CountryPickerRoute
import app.dialogs2.LocationTypePickerRoute
import app.dialogs2.NetworkPickerRoute
import app.dialogs2.PoolAccessPickerRoute
import app.model.AccessLevel
import app.model.AccessType
import app.model.CountryModel
import app.model.NetworkModel
import velnovo.PhotosViewModelImpl
import app.model.AuthenticationMethod
import app.model.ConnectorType
import app.model.ContributionConnectorModel
import app.pool.edit.EditConnector
import com.lorravo.feature.pool.edit.presentation.bottomSheets.authenticationMethods.AuthenticationMethodsBottomSheet
import cytatra.PoolStation.AuthType
import destinations.AuthenticationMethodsDestination
import destinations.ConnectorDestination

/**
 * The station editor's callbacks over its view models: the bottom row and the stepper move between the
 * steps (each step's rules are checked as it is left), each step's fields write into its view model, and
 * the last step's button saves the contribution that the steps make up.
 */
class EditFormActions(
    private val onQuit: () -> Unit,
    private val onEditCoordinates: (PoolAddressModel) -> Unit,
    private val editVM: EditViewModel,
    private val presenter: EditScreenPresenter,
    private val location: EditLocationViewModel,
    private val information: CytaTraStateImpl,
    private val stations: StationEditViewModel,
    private val validation: ContributionEditViewModel,
    private val photos: PhotosViewModelImpl,
    private val host: BaseActivity,
) : EditFormViewModel {

    /**
     * This is read on every use, not cached, so each callback sees the step editVM holds at that
     * moment.
     */
    private val step get() = editVM.currentStep.value

    init {
        // The photo step starts from the pool's photos, once: its current ones and, for a saved contribution, those it added.
        val pool = editVM.resolvePool()
        // The seeding runs only while both photo lists are empty, so photos already edited in the
        // view model are not overwritten.
        if (photos.photos.isEmpty() && photos.newPhotos.value.isEmpty()) {
            // photos keeps the pool's original list, while currentPhotos is the editable copy.
            // contribution() treats anything in photos but missing from currentPhotos as deleted.
            photos.photos = pool.photosExisting
            photos.currentPhotos.value = pool.photosExisting
            // Stored paths become File objects here, and contribution() turns them back with path.
            photos.newPhotos.value = ArrayList(pool.photos_new.map(::File))
        }
    }

    override fun selectItem(index: Int) {
        // The step being left is refreshed before the index changes. For example, going from step
        // 2 to step 0 refreshes section 2.
        validation.refreshSection(step)
        editVM.currentStep.value = index
    }

    override fun quit() = onQuit()

    /**
     * On step 0 this quits. On any other step it goes back one through selectItem; for example,
     * step 3 refreshes section 3 and moves to step 2.
     */
    override fun onShown() = if (step == 0) quit() else selectItem(step - 1)

    override fun onHidden() {
        // Steps 0 to 3 move forward. Step 4 is the last, so no selectItem runs; section 4 is
        // refreshed here, and then the built contribution goes to the presenter.
        if (step < 4) {
            selectItem(step + 1)
        } else {
            validation.refreshSection(4)
            presenter.submitPool(contribution())
        }
    }

    /** The edited pool with the values of every step. */
    fun contribution(): ContributionModel {
        // Fields the form never edits, such as ids, slug, owner id, reservation option and pass
        // compatibility, are copied from the resolved pool.
        val pool = editVM.resolvePool()
        // Every value is read at call time, so the result is a snapshot with the current date.
        // Schedules keep the pool's own list while the grouped edit still equals
        // pool.schedules.groupSchedules(); only a changed grouping is rebuilt with toSchedule().
        // photosDeleted adds to the pool's earlier deletions each original photo that is no longer
        // current. For example, originals A, B, C with current A, C add B.
        return ContributionModel(
            poolId = pool.poolId,
            name = location.numberState.value,
            location = location.positionState.value,
            number = location.cityState.value,
            streetName = location.regionState.value,
            postalCode = location.postalCodeState.value,
            city = location.countryState.value,
            isAlwaysOpen = information.emailState.value,
            isParkingFree = information.freeFlagRaw.value,
            isGreen = information.greenRaw.value,
            description = information.descriptionRaw.value,
            scheduleIds = pool.scheduleIds,
            schedules = information.networksRaw.value.let { if (it == pool.schedules.groupSchedules()) pool.schedules else it.toSchedule() },
            stations = stations.stations.value.map { it.toModel() },
            ownerId = pool.ownerId,
            owner = information.ownerRaw.value,
            photos = pool.photos,
            slug = pool.slug,
            access = information.accessRaw.value,
            network = information.websiteRaw.value,
            locationType = location.streetState.value,
            country = location.countryCodeState.value,
            reservationOption = pool.reservationOption,
            photosExisting = photos.currentPhotos.value,
            photos_new = photos.newPhotos.value.map { it.path },
            photosDeleted = pool.photosDeleted + photos.photos.filter { it !in photos.currentPhotos.value },
            date = DateTimeTz.nowLocal(),
            jobs = ArrayList(),
            isPassCompatible = pool.isPassCompatible,
        )
    }

    /**
     * Ids, model and manufacturer come from the station's contribution. The free flag, auth need,
     * methods, parking counts and connectors come from the current state values, passed in
     * constructor order.
     */
    private fun UIEditStation.toModel() = ContributionStationModel(
        contribution.stationId, contribution.model, contribution.manufacturer, isFree.value,
        needAuthMethod.value, authMethods.value, carParking.value, contribution.carParkingIDs,
        motorcycleParking.value, contribution.motorcycleParkingIDs, connectors.value,
    )

    // Location step.
    override fun updateName(value: String) { location.numberState.value = value }
    /**
     * Each setter writes the state that contribution() reads back for that field. The street
     * number goes into cityState (sent as number), the street into regionState (sent as
     * streetName), and the city into countryState (sent as city).
     */
    override fun updateStreetNumber(value: String) { location.cityState.value = value }
    override fun updateStreet(value: String) { location.regionState.value = value }
    override fun updatePostalCode(value: String) { location.postalCodeState.value = value }
    override fun updateCity(value: String) { location.countryState.value = value }
    /**
     * The chosen location type is stored in streetState, which contribution() sends as
     * locationType.
     */
    override fun pickLocationType() = pick(LocationTypePickerRoute.route, object : LocationTypePickerRoute.LocationTypePickerListener {
        override fun AccessType.onSelect() { location.streetState.value = this }
    })
    /**
     * The chosen country goes into countryCodeState, which contribution() sends as country.
     */
    override fun pickCountry() = pick(CountryPickerRoute.route, object : CountryPickerRoute.CountryPickerListener {
        override fun CountryModel.onSelect() { location.countryCodeState.value = this }
    })
    /**
     * Builds the address from the current location states, with null as the fifth argument, and
     * hands it to the coordinates callback.
     */
    override fun editCoordinates() = onEditCoordinates(PoolAddressModel(location.postalCodeState.value, location.countryState.value,
        location.regionState.value, location.cityState.value, null, location.countryCodeState.value))

    // Information step.
    override fun blockedItemClicked() = Unit
    /**
     * The chosen network is kept in websiteRaw, which contribution() sends as network.
     */
    override fun pickNetwork() = pick(NetworkPickerRoute.route, object : NetworkPickerRoute.NetworkPickerListener {
        override fun onNetworkSelected(network: NetworkModel) { information.websiteRaw.value = network }
    })
    /**
     * The schedule screen starts from the current grouped days converted with toSchedule(). Its
     * answer replaces networksRaw, the list that contribution() compares with the pool's grouping.
     */
    override fun pickSchedules() = Navigator.from(host).show(
        ScheduleDestination.DESTINATION,
        ScheduleDestination.Bundle(information.networksRaw.value.toSchedule()),
        object : ScheduleDestination.ScheduleListener {
            override fun onScheduleChanged(schedules: List<DaySchedule>) { information.networksRaw.value = schedules }
        },
    )
    /**
     * Only the phone country changes; copy keeps the owner's other fields.
     */
    override fun pickOwnerPhoneCountry() = pick(CountryPickerRoute.route, object : CountryPickerRoute.CountryPickerListener {
        override fun CountryModel.onSelect() { information.ownerRaw.value = information.ownerRaw.value.copy(phoneCountry = this) }
    })
    /**
     * The chosen access level replaces accessRaw, which contribution() sends as access.
     */
    override fun pickAccess() = pick(PoolAccessPickerRoute.route, object : PoolAccessPickerRoute.PoolAccessPickerListener {
        override fun onPoolAccessSelected(accessLevel: AccessLevel) { information.accessRaw.value = accessLevel }
    })

    /** Opens a picker dialog, which answers through [listener]. */
    private fun pick(route: Any, listener: Any) = Navigator.from(host).show(route, null, listener)
    /**
     * Each owner edit stores a copy with one field changed, so the state gets a new value instead
     * of a mutated one.
     */
    override fun onNetworkChanged(value: OwnerType) { information.ownerRaw.value = information.ownerRaw.value.copy(type = value) }
    override fun onFlagChanged(value: Boolean?) { information.isReservable.value = value }
    /**
     * Open all day is kept in emailState, which contribution() sends as isAlwaysOpen.
     */
    override fun onOpenAllDayChanged(value: Boolean) { information.emailState.value = value }
    override fun updateOwnerName(value: String) { information.ownerRaw.value = information.ownerRaw.value.copy(name = value) }
    override fun updateOwnerEmail(value: String) { information.ownerRaw.value = information.ownerRaw.value.copy(email = value) }
    override fun updateOwnerPhone(value: String) { information.ownerRaw.value = information.ownerRaw.value.copy(phone = value) }
    override fun updateOwnerWebsite(value: String) { information.ownerRaw.value = information.ownerRaw.value.copy(website = value) }
    override fun updateParking(value: Parking) {
        // This is a three-way mapping: Free gives true, Paid gives false and Unknown gives null.
        // The result is sent as isParkingFree.
        information.freeFlagRaw.value = when (value) { Parking.Free -> true; Parking.Paid -> false; Parking.Unknown -> null }
    }
    override fun updateDescription(value: String) { information.descriptionRaw.value = value }
    override fun updateUsesSustainableEnergy(value: Boolean) { information.greenRaw.value = value }

    // Stations step.
    override fun onPlaceClicked(index: Int) { stations.stations.value = stations.stations.value.filterIndexed { i, _ -> i != index } }
    /**
     * Car parking goes up by one here and down by one in onCarCountChanged. There, coerceAtLeast
     * keeps the count from going below 0 (1 becomes 0, and 0 stays 0).
     */
    override fun onHardwareClicked(index: Int) { stations.stations.value[index].carParking.value += 1 }
    override fun onCarCountChanged(index: Int) = stations.stations.value[index].carParking.let { it.value = (it.value - 1).coerceAtLeast(0) }
    /**
     * Motorcycle parking uses the same pairing: it goes up here and down, floored at 0, in
     * onSlotToggled.
     */
    override fun onSlotRemoved(index: Int) { stations.stations.value[index].motorcycleParking.value += 1 }
    override fun onSlotToggled(index: Int) = stations.stations.value[index].motorcycleParking.let { it.value = (it.value - 1).coerceAtLeast(0) }
    /**
     * Only AuthType.Free marks the station as free; every other type sets false.
     */
    override fun onManufacturerSelected(index: Int, type: AuthType) { stations.stations.value[index].isFree.value = type == AuthType.Free }
    override fun onMotorcycleEnabledChanged(index: Int, required: Boolean) { stations.stations.value[index].needAuthMethod.value = required }
    /**
     * Opens the authentication sheet with every method except Unknown and the current selection.
     * The chosen list replaces authMethods.
     */
    override fun onMotorcycleCountChanged(index: Int) = stations.stations.value[index].authMethods.let { methods ->
        Navigator.from(host).show(AuthenticationMethodsDestination.DESTINATION,
            AuthenticationMethodsDestination.Bundle(AuthenticationMethod.entries - AuthenticationMethod.Unknown, methods.value),
            object : AuthenticationMethodsDestination.AuthenticationMethodsListener {
                override fun onMethodsSelected(bottomSheet: AuthenticationMethodsBottomSheet, selectedData: ArrayList<AuthenticationMethod>) { methods.value = selectedData }
            })
    }
    /**
     * Sets every connector of the station usable or not at once, through copies.
     */
    override fun onCarEnabledChanged(index: Int, outOfService: Boolean) =
        stations.stations.value[index].connectors.let { it.value = it.value.map { c -> c.copy(isUsable = !outOfService) } }
    /**
     * Edits one connector in the sheet. When the sheet answers, the connector list is read again
     * and only the entry at that position is replaced.
     */
    override fun onCountChanged(index: Int, connector: Int) = editConnector(stations.stations.value[index].connectors.value[connector]) { edited ->
        stations.stations.value[index].connectors.let { it.value = it.value.mapIndexed { i, c -> if (i == connector) edited else c } }
    }
    /**
     * Drops the connector at that position.
     */
    override fun onSlotSwapped(index: Int, connector: Int) =
        stations.stations.value[index].connectors.let { it.value = it.value.filterIndexed { i, _ -> i != connector } }
    /**
     * Appends a copy of the connector without its id. For example, [A, B] with connector 0 becomes
     * [A, B, A'].
     */
    override fun onSlotRangeChanged(index: Int, connector: Int) =
        stations.stations.value[index].connectors.let { it.value = it.value + it.value[connector].copy(id = null) }
    /**
     * The sheet starts from a blank connector of Unknown type. A connector is appended only when
     * the sheet answers, so nothing is added otherwise.
     */
    override fun onSlotChanged(index: Int) = editConnector(ContributionConnectorModel(null, ConnectorType.Unknown, true, 0f, null, null, null)) { added ->
        stations.stations.value[index].connectors.let { it.value = it.value + added }
    }

    /** Opens the connector sheet on [connector]; [onDone] gets the connector as the sheet hands it back. */
    private fun editConnector(connector: ContributionConnectorModel, onDone: (ContributionConnectorModel) -> Unit) =
        Navigator.from(host).show(ConnectorDestination.DESTINATION, ConnectorDestination.Bundle(connector), object : ConnectorDestination.ConnectorListener {
            // The sheet hands back an EditConnector, which is converted with toContribution()
            // before the callback runs.
            override fun onConnectorSelected(contribution: EditConnector) = onDone(contribution.toContribution())
        })

    // Photos and validation steps: a validation row opens the step it is about.
    // Photos step: the new photos' first tile adds photos; another tile is selected or unselected, and the
    // delete button drops a section's selected photos.
    override fun onPhotoChanged(index: Int, position: Int) = when {
        // Section 0 holds the new photos, and its position 0 is the add tile, so the new photo at
        // position p is newPhotos[p - 1]. Picked files are appended into a new ArrayList so the
        // state gets a new value.
        index == 0 && position == 0 -> host.pickFiles(host.getString(R.string.generic_add_photo), true, false) { files ->
            photos.newPhotos.value = ArrayList(photos.newPhotos.value + files)
        }
        // Selection toggles the File itself; for example, position 2 toggles newPhotos[1]. Current
        // photos have no add tile and are selected by their id as a string.
        index == 0 -> photos.newPhotos.value[position - 1].let { file -> photos.newPhotoSelected.value = photos.newPhotoSelected.value.toggle(file) }
        else -> photos.currentPhotos.value[position].id.toString().let { id -> photos.currentPhotoSelected.value = photos.currentPhotoSelected.value.toggle(id) }
    }
    override fun onPhotoDeleted(index: Int) {
        // Each section removes its own selected photos in the form its selection stores them: new
        // photos by File, current photos by id string. The selection is then cleared.
        if (index == 0) {
            photos.newPhotos.value = ArrayList(photos.newPhotos.value - photos.newPhotoSelected.value.toSet())
            photos.newPhotoSelected.value = emptyList()
        } else {
            // Only currentPhotos shrinks and photos keeps the originals, so contribution() then
            // lists these photos as deleted.
            photos.currentPhotos.value = photos.currentPhotos.value.filter { it.id.toString() !in photos.currentPhotoSelected.value }
            photos.currentPhotoSelected.value = emptyList()
        }
    }

    /**
     * Adds the item if it is absent and removes it if present. For example, toggling b in [a]
     * gives [a, b], and toggling a in [a, b] gives [b].
     */
    private fun <T> List<T>.toggle(item: T) = if (item in this) this - item else this + item
    /**
     * Goes through selectItem, so the step being left is refreshed.
     */
    override fun onItemChanged(index: Int, value: Int) = selectItem(value)
}

/*
 * Turns the rule items stored per step in editVM into up to three on-screen validation sections, a
 * title and a submit label, and recomputes one step's rule items on demand. refreshSection reads
 * the current values of the location, information, station and photo view models and builds a list
 * of StepRuleError, StepRuleWarning and StepRuleInfo items for one step. It writes that list into
 * editVM.stepErrors at the step's index, sets that step's entry in stepStates, and merges the
 * items into loadingState. Each new stepErrors value then flows through sectionsState and
 * sectionItems, and from there into titleState and submitLabelState. refreshSection needs a
 * sectionId that is a valid index into both stepErrors and stepStates, because the list set calls
 * throw otherwise.
 */
package app.contribution

import app.quataRel.StationEditViewModel
import app.compose.image.ComposeImageResourceColored
import app.core2.ResourceAccess
import app.dialogs.DialogComposeView
import app.drawing.mapState
import app.drawing.nullIfEmpty
import app.evrero.EditViewModel
import app.evrero.StepState as HttpStatusCode
import app.pool.edit.StepRuleError
import app.pool.edit.StepRuleInfo
import app.pool.edit.StepRuleItem
import app.pool.edit.StepRuleWarning
import app.cytatra.CytaTraStateImpl
import app.ixlero.EditLocationViewModel
import app.stationedit.UIValidationSection as ValidationSectionModel
import text.localizedString
import app.theme.ColorSchemeFactory
import app.validation.toValidationItem
import com.norvirio.android.R
import kotlinx.coroutines.flow.StateFlow
import velnovo.PhotosViewModelImpl

/**
 * Holds the four per-area view models only to read their current values inside refreshSection;
 * editVM is the one shared store that this class both reads and writes.
 */
class ContributionEditViewModel(
    val editVM: EditViewModel,
    private val locationVM: EditLocationViewModel,
    private val informationVM: CytaTraStateImpl,
    private val stationsVM: StationEditViewModel,
    private val photosVM: PhotosViewModelImpl,
) : DialogComposeView(), TranslationViewModel {

    /**
     * Flattens every step's list into one list and splits it by runtime type into (errors,
     * warnings, infos), keeping step order and then insertion order within each bucket. Each
     * bucket goes through nullIfEmpty, and sectionItems builds no section for a null bucket.
     */
    private val sectionsState = editVM.stepErrors.mapState(coroutineScope) { errors ->
        val flat = errors.flatten()
        Triple(
            flat.filterIsInstance<StepRuleError>().nullIfEmpty(),
            flat.filterIsInstance<StepRuleWarning>().nullIfEmpty(),
            flat.filterIsInstance<StepRuleInfo>().nullIfEmpty(),
        )
    }

    /**
     * Builds the sections in a fixed order (errors, warnings, infos), so the list holds between
     * zero and three entries. For example, 3 errors give the plural quantity 3 and the format
     * argument "3". Warnings use only the quantity with no arguments, and infos use a plain
     * string. Inside each section, isLast is true only for its final item, so each section marks
     * its own last row.
     */
    private val sectionItems = sectionsState.mapState(coroutineScope) { state ->
        val newErrors = state.first
        val newWarnings = state.second
        val newInfos = state.third

        listOf(
            newErrors?.let { stepErrors ->
                ValidationSectionModel(
                    pluralString(
                        id = R.plurals.vellevik_contribution_fields_need_edit,
                        quantity = stepErrors.size,
                        formatArgs = arrayOf(stepErrors.size.toString()),
                    ),
                    stepErrors.mapIndexed { index, item ->
                        item.toValidationItem(
                            isLast = index == stepErrors.lastIndex,
                            styleProvider = LabelStyleProvider,
                        )
                    },
                    BodyStyleProvider,
                )
            },
            newWarnings?.let { stepErrors ->
                ValidationSectionModel(
                    pluralString(
                        id = R.plurals.vellevik_contribution_fields_may_edit,
                        quantity = stepErrors.size,
                        formatArgs = emptyArray(),
                    ),
                    stepErrors.mapIndexed { index, item ->
                        item.toValidationItem(
                            isLast = index == stepErrors.lastIndex,
                            styleProvider = SmallLabelStyleProvider,
                        )
                    },
                    HeadlineStyleProvider,
                )
            },
            newInfos?.let { stepErrors ->
                ValidationSectionModel(
                    ctx.localizedString(R.string.vellevik_contribution_fields_bonus),
                    stepErrors.mapIndexed { index, item ->
                        item.toValidationItem(
                            isLast = index == stepErrors.lastIndex,
                            styleProvider = OverlineStyleProvider,
                        )
                    },
                    ButtonStyleProvider,
                )
            }).filterNotNull()
    }


    /**
     * An empty sectionItems list means no bucket produced a section, which selects the complete
     * wording; any error, warning or info keeps the incomplete wording.
     */
    private val titleState = sectionItems.mapState(coroutineScope) {
        if (it.isEmpty()) {
            string(R.string.vellevik_contribution_complete_felicitation)
        } else {
            string(R.string.vellevik_contribution_incomplete_felicitation)
        }
    }
    /**
     * The label switches to send only when no section of any kind remains, so a lone warning or
     * info still leaves it on save.
     */
    private val submitLabelState = sectionItems.mapState(coroutineScope) {
        if (it.isEmpty()) {
            string(R.string.vellevik_contribution_send)
        } else {
            string(R.string.vellevik_contribution_save)
        }
    }

    /**
     * subtitle is backed by submitLabelState, so the subtitle shows the same send or save text as
     * the submit label.
     */
    override val subtitle: StateFlow<String>
        get() = submitLabelState
    override val title: StateFlow<String>
        get() = titleState
    override val items: StateFlow<List<ValidationSectionModel>>
        get() = sectionItems

    /**
     * Indices of the sections that refreshSection has been called for. The contains check keeps
     * single indices unique, and section 4 replaces the whole list with 0 through 4.
     */
    val expandedSections = mutableListOf<Int>()

    /**
     * Recomputes the rule items for one step from live view-model values. A step with no matching
     * case (4 included) ends up with an empty list, which clears its earlier items from
     * stepErrors.
     */
    fun refreshSection(sectionId: Int) {
        // Clearing before addAll means that expanding all five sections never leaves duplicate
        // indices behind.
        if (sectionId == 4) {
            expandedSections.clear()
            expandedSections.addAll(0..4)
        } else {
            if (!expandedSections.contains(sectionId)) {
                expandedSections.add(sectionId)
            }
        }
        // Despite its name, this list collects items of all three kinds for this step.
        val warnings = mutableListOf<StepRuleItem>()
        when (sectionId) {
            // Each of the seven location texts that is empty yields an error whose id is its
            // position in this list (0 to 6). Reordering the list therefore changes the ids that
            // the distinctBy in loadingState relies on. Only position 0 gets the edit icon; the
            // others get the landmark icon, and all use the accent colour.
            0 -> {
                listOf(
                    locationVM.numberFlow.value.text.isEmpty(),
                    locationVM.cityFlow.value.text.isEmpty(),
                    locationVM.regionFlow.value.text.isEmpty(),
                    locationVM.postalCodeFlow.value.text.isEmpty(),
                    locationVM.countryFlow.value.text.isEmpty(),
                    locationVM.countryCodeFlow.value.text.isEmpty(),
                    locationVM.streetFlow.value.text.isEmpty(),
                ).forEachIndexed { index, b ->
                    if (b) {
                        warnings.add(
                            StepRuleError(
                                index.toLong(),
                                sectionId,
                                ComposeImageResourceColored(
                                    if (index == 0) R.drawable.design_ic_edit else R.drawable.design_ic_landmark,
                                    { ColorSchemeFactory.lazyColorScheme.current.accent.mainColor }),
                                ctx.localizedString(R.string.generic_validation_field_required)
                            )
                        )
                    }
                }
                // This check is independent of the text checks above: it adds warning 8 whenever
                // either parsed state is null, even if every text is filled in.
                if (locationVM.regionState.value == null || locationVM.postalCodeState.value == null) {
                    warnings.add(
                        StepRuleWarning(
                            8,
                            sectionId,
                            ComposeImageResourceColored(
                                R.drawable.design_ic_landmark,
                                { ColorSchemeFactory.lazyColorScheme.current.gray.iconColor }),
                            ctx.localizedString(R.string.vellevik_address_incomplete)
                        )
                    )
                }
            }

            1 -> {
                // Warning 9 needs both conditions: emailState is false and networksRaw is empty.
                if (!informationVM.emailState.value && informationVM.networksRaw.value.isEmpty()) {
                    warnings.add(
                        StepRuleWarning(
                            9,
                            sectionId,
                            ComposeImageResourceColored(
                                R.drawable.design_ic_clock,
                                { ColorSchemeFactory.lazyColorScheme.current.gray.iconColor }),
                            ctx.localizedString(R.string.vellevik_warning_need_schedules)
                        )
                    )
                }

                // Each null raw value below adds its own info item (ids 10 to 13), so from zero to
                // four infos can appear together.
                if (informationVM.descriptionRaw.value == null) {
                    warnings.add(
                        StepRuleInfo(
                            10,
                            sectionId,
                            ComposeImageResourceColored(
                                R.drawable.design_ic_comment,
                                { ColorSchemeFactory.lazyColorScheme.current.gray.iconColor }),
                            ctx.localizedString(R.string.vellevik_need_description)
                        )
                    )
                }
                if (informationVM.websiteRaw.value == null) {
                    warnings.add(
                        StepRuleInfo(
                            11,
                            sectionId,
                            ComposeImageResourceColored(
                                R.drawable.design_ic_station_add,
                                { ColorSchemeFactory.lazyColorScheme.current.gray.iconColor }),
                            ctx.localizedString(R.string.vellevik_need_network)
                        )
                    )
                }
                if (informationVM.freeFlagRaw.value == null) {
                    warnings.add(
                        StepRuleInfo(
                            12,
                            sectionId,
                            ComposeImageResourceColored(
                                R.drawable.design_ic_car,
                                { ColorSchemeFactory.lazyColorScheme.current.gray.iconColor }),
                            ctx.localizedString(R.string.vellevik_need_parking_price)
                        )
                    )
                }
                if (informationVM.selectedNetworkState.value == null) {
                    warnings.add(
                        StepRuleInfo(
                            13,
                            sectionId,
                            ComposeImageResourceColored(
                                R.drawable.design_ic_clock,
                                { ColorSchemeFactory.lazyColorScheme.current.gray.iconColor }),
                            ctx.localizedString(R.string.vellevik_need_reservation_option)
                        )
                    )
                }
            }

            2 -> {
                // The per-station checks below report only the first station that fails each
                // check, not every one.
                val stations = stationsVM.stations
                if (stations.value.isNotEmpty()) {
                    // The station number in the message is its 1-based position; for example, a
                    // failing third station gives "3".
                    val withoutConnector =
                        stations.value.firstOrNull { it.connectors.value.isEmpty() }
                    if (withoutConnector != null) {
                        val displayText = formattedString(
                            R.string.vellevik_station_need_connector,
                            (stations.value.indexOf(withoutConnector) + 1).toString()
                        )
                        // With exactly one station, a missing connector is an error (id 15), which
                        // marks the step as ERROR_TASK. With more than one, it is only warning 16.
                        warnings.add(
                            if (stations.value.size == 1) {
                                StepRuleError(
                                    15,
                                    sectionId,
                                    ComposeImageResourceColored(
                                        R.drawable.design_ic_connector,
                                        { ColorSchemeFactory.lazyColorScheme.current.gray.iconColor }),
                                    displayText
                                )
                            } else {
                                StepRuleWarning(
                                    16,
                                    sectionId,
                                    ComposeImageResourceColored(
                                        R.drawable.design_ic_connector,
                                        { ColorSchemeFactory.lazyColorScheme.current.gray.iconColor }),
                                    displayText
                                )
                            }
                        )
                    }
                    // Auth methods are checked only for stations whose needAuthMethod is true.
                    val withoutAuthMethod =
                        stations.value.firstOrNull { it.needAuthMethod.value && it.authMethods.value.isEmpty() }
                    if (withoutAuthMethod != null) {
                        val displayText = formattedString(
                            R.string.vellevik_station_need_auth_methods,
                            (stations.value.indexOf(withoutAuthMethod) + 1).toString()
                        )
                        warnings.add(
                            StepRuleWarning(
                                17,
                                sectionId,
                                ComposeImageResourceColored(
                                    R.drawable.design_ic_credit_card,
                                    { ColorSchemeFactory.lazyColorScheme.current.gray.iconColor }),
                                displayText
                            )
                        )
                    }
                    // A missing manufacturer or model gives only an info item (18 or 19), so it
                    // never changes the step state.
                    val withoutManufacturer =
                        stations.value.firstOrNull { it.manufacturerId.value == null }
                    if (withoutManufacturer != null) {
                        val displayText = formattedString(
                            R.string.vellevik_station_need_manufacturer,
                            (stations.value.indexOf(withoutManufacturer) + 1).toString()
                        )
                        warnings.add(
                            StepRuleInfo(
                                18,
                                sectionId,
                                ComposeImageResourceColored(
                                    R.drawable.design_ic_info_circle,
                                    { ColorSchemeFactory.lazyColorScheme.current.gray.iconColor }),
                                displayText
                            )
                        )
                    }
                    val withoutModel =
                        stations.value.firstOrNull { it.modelId.value == null }
                    if (withoutModel != null) {
                        val displayText = formattedString(
                            R.string.vellevik_station_need_model,
                            (stations.value.indexOf(withoutModel) + 1).toString()
                        )
                        warnings.add(
                            StepRuleInfo(
                                19,
                                sectionId,
                                ComposeImageResourceColored(
                                    R.drawable.design_ic_info_circle,
                                    { ColorSchemeFactory.lazyColorScheme.current.gray.iconColor }),
                                displayText
                            )
                        )
                    }
                } else {
                    // With no stations at all, this single error 14 replaces every per-station
                    // check.
                    warnings.add(
                        StepRuleError(
                            14,
                            sectionId,
                            ComposeImageResourceColored(
                                R.drawable.design_ic_station_add,
                                { ColorSchemeFactory.lazyColorScheme.current.gray.iconColor }),
                            ctx.localizedString(R.string.vellevik_need_station)
                        )
                    )
                }
            }

            3 -> {
                // Photo counts are checked only when there are no new photos, so the total here
                // equals the current photo count. For example, 1 current photo gives warning 20, 5
                // give info 21, and 8 or more give nothing.
                if (photosVM.newPhotos.value.isEmpty()) {
                    if (photosVM.newPhotos.value.size + photosVM.currentPhotos.value.size < 2) {
                        warnings.add(
                            StepRuleWarning(
                                20,
                                sectionId,
                                ComposeImageResourceColored(
                                    R.drawable.design_ic_photo_add,
                                    { ColorSchemeFactory.lazyColorScheme.current.gray.iconColor }),
                                ctx.localizedString(R.string.vellevik_need_photos)
                            )
                        )
                    } else if (photosVM.newPhotos.value.size + photosVM.currentPhotos.value.size < 8) {
                        warnings.add(
                            StepRuleInfo(
                                21,
                                sectionId,
                                ComposeImageResourceColored(
                                    R.drawable.design_ic_photo_add,
                                    { ColorSchemeFactory.lazyColorScheme.current.gray.iconColor }),
                                ctx.localizedString(R.string.vellevik_need_photos)
                            )
                        )
                    }
                }
            }
        }

        // The list is copied and the slot replaced, so a new instance is assigned and the
        // StateFlow sees a changed value and emits it.
        val updatedAll = editVM.stepErrors.value.toMutableList().apply {
            set(sectionId, warnings)
        }
        // After this assignment, sectionsState and then sectionItems, the title and the label all
        // recompute from the new value.
        editVM.stepErrors.value = updatedAll
        editVM.stepStates.value = editVM.stepStates.value.toMutableList().apply {
            set(
                sectionId,
                if (sectionId == 4) {
                    HttpStatusCode.TODO_TASK
                } else if (editVM.stepErrors.value[sectionId].any { it is StepRuleError }) {
                    HttpStatusCode.ERROR_TASK
                } else {
                    HttpStatusCode.COMPLETED_TASK
                }
            )
        }
        // This call's items come first and distinctBy keeps the first item per id, so they replace
        // older items with the same id. Items from earlier calls whose ids are not produced now
        // are carried over unchanged.
        editVM.loadingState.value = (warnings + editVM.loadingState.value.toMutableList()).distinctBy { it.id }
    }
}

/**
 * Unformatted string lookup through the ResourceAccess context, used for the title and submit
 * label.
 */
private fun ResourceAccess.string(id: Int) = ctx.getString(id)

/**
 * Single-argument formatted lookup, used for the 1-based station numbers.
 */
private fun ResourceAccess.formattedString(id: Int, arg: String) = getFormattedString(id, arg)

/**
 * Spreads formatArgs as varargs, so an empty array passes no format arguments and only the
 * quantity picks the plural form.
 */
private fun ResourceAccess.pluralString(id: Int, quantity: Int, formatArgs: Array<String>) = getPluralString(id, quantity, *formatArgs)

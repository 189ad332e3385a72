/*
 * Gives the rest of the app one shared, named ErrorCatalog value for each fixed piece of charging
 * text: connector plug types, current types, connector states, authentication methods, access
 * pools, location types, reservation options, amenities, order states and charge box states.
 * ErrorCatalog is the import alias of app.result.StringResource, and each field is built by
 * passing a single R.string id to its constructor. The object has no methods and no mutable state,
 * so callers just read a field and pass the value on. Fields are grouped only loosely by resource
 * prefix, so some related labels are declared apart from their group.
 */
package app.labels

import com.norvirio.android.R
import app.result.StringResource as ErrorCatalog

/**
 * As a Kotlin object there is one instance, and all its fields are built together, in declaration
 * order, when the class is first used. No field reads another, so moving, adding or removing a
 * line changes only that order and the value it affects.
 */
object ChargingLabels {
  @JvmField val domesticTypeF = ErrorCatalog(R.string.connector_domestic_type_f)
  @JvmField val domesticTypeG = ErrorCatalog(R.string.connector_domestic_type_g)
  @JvmField val domesticTypeI = ErrorCatalog(R.string.connector_domestic_type_i)
  @JvmField val domesticTypeJ = ErrorCatalog(R.string.connector_domestic_type_j)
  @JvmField val domesticTypeK = ErrorCatalog(R.string.connector_domestic_type_k)
  @JvmField val domesticTypeL = ErrorCatalog(R.string.connector_domestic_type_l)
  @JvmField val mennekesType2 = ErrorCatalog(R.string.connector_mennekes_type_2)
  @JvmField val type3c = ErrorCatalog(R.string.connector_type_3c)
  @JvmField val type1 = ErrorCatalog(R.string.connector_type_1)
  @JvmField val ceeB = ErrorCatalog(R.string.connector_cee_b)
  @JvmField val ceeR = ErrorCatalog(R.string.connector_cee_r)
  @JvmField val chademo = ErrorCatalog(R.string.connector_chademo)
  @JvmField val type3a = ErrorCatalog(R.string.connector_type_3a)
  @JvmField val nema520 = ErrorCatalog(R.string.connector_nema_5_20)
  @JvmField val teslaRoadster = ErrorCatalog(R.string.connector_tesla_roadster)
  @JvmField val comboType2 = ErrorCatalog(R.string.connector_combo_type_2)
  @JvmField val marechal = ErrorCatalog(R.string.connector_marechal)
  @JvmField val t23 = ErrorCatalog(R.string.connector_t23)
  @JvmField val t15 = ErrorCatalog(R.string.connector_t15)
  @JvmField val t25 = ErrorCatalog(R.string.connector_t25)
  @JvmField val teslaType2 = ErrorCatalog(R.string.connector_tesla_type_2)
  /**
   * Domestic types A to D, H and M continue the connector block here, apart from F to L at its
   * top. Any check that must cover every domestic type has to include both runs.
   */
  @JvmField val domesticTypeA = ErrorCatalog(R.string.connector_domestic_type_a)
  @JvmField val domesticTypeB = ErrorCatalog(R.string.connector_domestic_type_b)
  @JvmField val domesticTypeC = ErrorCatalog(R.string.connector_domestic_type_c)
  @JvmField val domesticTypeD = ErrorCatalog(R.string.connector_domestic_type_d)
  @JvmField val domesticTypeH = ErrorCatalog(R.string.connector_domestic_type_h)
  @JvmField val domesticTypeM = ErrorCatalog(R.string.connector_domestic_type_m)
  @JvmField val avcon = ErrorCatalog(R.string.connector_avcon)
  @JvmField val largePaddleInductive = ErrorCatalog(R.string.connector_large_paddle_inductive)
  @JvmField val smallPaddleInductive = ErrorCatalog(R.string.connector_small_paddle_inductive)
  @JvmField val comboType1 = ErrorCatalog(R.string.connector_combo_type_1)
  @JvmField val chinaGbPart2 = ErrorCatalog(R.string.connector_china_gb_part_2)
  @JvmField val chinaGbPart3 = ErrorCatalog(R.string.connector_china_gb_part_3)
  @JvmField val iec309Dc = ErrorCatalog(R.string.connector_iec_309_dc)
  @JvmField val mennekesType2CableAttached = ErrorCatalog(R.string.connector_mennekes_type_2_cable_attached)
  @JvmField val teslaSuperchargerEu = ErrorCatalog(R.string.connector_tesla_supercharger_eu)
  @JvmField val comboCcsTesla = ErrorCatalog(R.string.connector_combo_ccs_tesla)
  /**
   * genericUnknown sits at the end of the connector block, but its key is generic_unknown, with no
   * connector_ prefix, so a search by that prefix does not find it.
   */
  @JvmField val genericUnknown = ErrorCatalog(R.string.generic_unknown)
  /**
   * The three current type labels keep plain AC, DC and three-phase AC apart, each with its own
   * resource key.
   */
  @JvmField val currentTypeAc = ErrorCatalog(R.string.current_type_ac)
  @JvmField val currentTypeDc = ErrorCatalog(R.string.current_type_dc)
  @JvmField val currentTypeAcThreePhases = ErrorCatalog(R.string.current_type_ac_three_phases)
  /**
   * These three labels, together with connectorStateFunctional further down, make up the connector
   * states. They are kept apart from the stateX and lanriLiaStatusX groups, which use different
   * resources.
   */
  @JvmField val connectorStateHs = ErrorCatalog(R.string.connectorstate_hs)
  @JvmField val connectorStateBusy = ErrorCatalog(R.string.connectorstate_busy)
  @JvmField val connectorStateAvailable = ErrorCatalog(R.string.connectorstate_available)
  /**
   * Authentication method keys use the prefix authenticationmethod_ written as one word, while the
   * field names split it in camel case. Search by the key form to find the resources.
   */
  @JvmField val authenticationMethodRfid = ErrorCatalog(R.string.authenticationmethod_rfid)
  @JvmField val authenticationMethodPinpad = ErrorCatalog(R.string.authenticationmethod_pinpad)
  @JvmField val authenticationMethodPhoneApp = ErrorCatalog(R.string.authenticationmethod_phone_app)
  @JvmField val authenticationMethodPhoneNfc = ErrorCatalog(R.string.authenticationmethod_phone_nfc)
  @JvmField val authenticationMethodPhoneCall = ErrorCatalog(R.string.authenticationmethod_phone_call)
  @JvmField val authenticationMethodPhoneSms = ErrorCatalog(R.string.authenticationmethod_phone_sms)
  @JvmField val authenticationMethodCreditCard = ErrorCatalog(R.string.authenticationmethod_credit_card)
  @JvmField val authenticationMethodMoney = ErrorCatalog(R.string.authenticationmethod_money)
  @JvmField val authenticationMethodPrePaid = ErrorCatalog(R.string.authenticationmethod_pre_paid)
  @JvmField val authenticationMethodKey = ErrorCatalog(R.string.authenticationmethod_key)
  /**
   * Pool access labels all read pool_access_ keys. Access is recorded per pool, and poolOccupied
   * and nonPublicPool further down use other keys.
   */
  @JvmField val poolAccessAuthOnly = ErrorCatalog(R.string.pool_access_auth_only)
  @JvmField val poolAccessCustomers = ErrorCatalog(R.string.pool_access_customers)
  @JvmField val poolAccessEmployees = ErrorCatalog(R.string.pool_access_employees)
  @JvmField val poolAccessManufacturerCustomers = ErrorCatalog(R.string.pool_access_manufacturer_customers)
  @JvmField val poolAccessMembers = ErrorCatalog(R.string.pool_access_members)
  @JvmField val poolAccessPublic = ErrorCatalog(R.string.pool_access_public)
  @JvmField val poolAccessResidents = ErrorCatalog(R.string.pool_access_residents)
  /**
   * Location type labels run from here to locationTypePublic, but locationTypeHighway and
   * locationTypeCampsite are declared after the reservation options. Any change that must reach
   * every location type has to look there too.
   */
  @JvmField val locationTypeCompany = ErrorCatalog(R.string.location_type_company)
  @JvmField val locationTypeHotel = ErrorCatalog(R.string.location_type_hotel)
  @JvmField val locationTypePerson = ErrorCatalog(R.string.location_type_person)
  @JvmField val locationTypeParking = ErrorCatalog(R.string.location_type_parking)
  @JvmField val locationTypeTrainStation = ErrorCatalog(R.string.location_type_train_station)
  @JvmField val locationTypeServiceStation = ErrorCatalog(R.string.location_type_service_station)
  @JvmField val locationTypeRestaurant = ErrorCatalog(R.string.location_type_restaurant)
  @JvmField val locationTypeAirport = ErrorCatalog(R.string.location_type_airport)
  @JvmField val locationTypeShop = ErrorCatalog(R.string.location_type_shop)
  @JvmField val locationTypeMuseum = ErrorCatalog(R.string.location_type_museum)
  @JvmField val locationTypeSchool = ErrorCatalog(R.string.location_type_school)
  @JvmField val locationTypeHospital = ErrorCatalog(R.string.location_type_hospital)
  @JvmField val locationTypePark = ErrorCatalog(R.string.location_type_park)
  @JvmField val locationTypeAssociation = ErrorCatalog(R.string.location_type_association)
  @JvmField val locationTypeCinema = ErrorCatalog(R.string.location_type_cinema)
  @JvmField val locationTypeCityHall = ErrorCatalog(R.string.location_type_city_hall)
  @JvmField val locationTypeChurch = ErrorCatalog(R.string.location_type_church)
  @JvmField val locationTypeGarage = ErrorCatalog(R.string.location_type_garage)
  @JvmField val locationTypePublic = ErrorCatalog(R.string.location_type_public)
  /**
   * The reservation options give three levels, impossible, mandatory and optional, each with its
   * own key.
   */
  @JvmField val reservationOptionImpossible = ErrorCatalog(R.string.reservation_option_impossible)
  @JvmField val reservationOptionMandatory = ErrorCatalog(R.string.reservation_option_mandatory)
  @JvmField val reservationOptionOptional = ErrorCatalog(R.string.reservation_option_optional)
  @JvmField val locationTypeHighway = ErrorCatalog(R.string.location_type_highway)
  /**
   * other reads the bare key other, with no group prefix, and belongs to no group by name even
   * though it sits among the location types.
   */
  @JvmField val other = ErrorCatalog(R.string.other)
  @JvmField val locationTypeCampsite = ErrorCatalog(R.string.location_type_campsite)
  /**
   * velleVikStationTitle reads vellevik_station_title, with the key all in lower case rather than
   * following the inner capital of the field name.
   */
  @JvmField val velleVikStationTitle = ErrorCatalog(R.string.vellevik_station_title)
  /**
   * Amenity labels share the amenities_ prefix, so every amenity label is declared in this run.
   */
  @JvmField val amenitiesDrinks = ErrorCatalog(R.string.amenities_drinks)
  @JvmField val amenitiesRestroom = ErrorCatalog(R.string.amenities_restroom)
  @JvmField val amenitiesRestoration = ErrorCatalog(R.string.amenities_restoration)
  @JvmField val amenitiesLodging = ErrorCatalog(R.string.amenities_lodging)
  @JvmField val amenitiesShop = ErrorCatalog(R.string.amenities_shop)
  @JvmField val amenitiesInternetAccess = ErrorCatalog(R.string.amenities_internet_access)
  @JvmField val amenitiesBabyArea = ErrorCatalog(R.string.amenities_baby_area)
  @JvmField val amenitiesPark = ErrorCatalog(R.string.amenities_park)
  @JvmField val amenitiesTouristAttraction = ErrorCatalog(R.string.amenities_tourist_attraction)
  /**
   * The two gender labels are the only ones that read gender_ keys.
   */
  @JvmField val genderFemale = ErrorCatalog(R.string.gender_female)
  @JvmField val genderMale = ErrorCatalog(R.string.gender_male)
  /**
   * From lowDeliveredPower to stationNotPowered, each label reads a standalone key with no shared
   * prefix, so this run can only be found by position, not by a key pattern.
   */
  @JvmField val lowDeliveredPower = ErrorCatalog(R.string.low_delivered_power)
  @JvmField val networkAuthenticationImpossible = ErrorCatalog(R.string.network_authentication_impossible)
  @JvmField val chargeSessionDidNotStart = ErrorCatalog(R.string.charge_session_did_not_start)
  @JvmField val chargeSessionInterrupted = ErrorCatalog(R.string.charge_session_interrupted)
  @JvmField val stationDamaged = ErrorCatalog(R.string.station_damaged)
  @JvmField val spaceOccupied = ErrorCatalog(R.string.space_occupied)
  @JvmField val poolOccupied = ErrorCatalog(R.string.pool_occupied)
  @JvmField val nonPublicPool = ErrorCatalog(R.string.non_public_pool)
  @JvmField val poolDefinitelyClosed = ErrorCatalog(R.string.pool_definitly_closed)
  @JvmField val stationTemporarilyInaccessible = ErrorCatalog(R.string.station_temporarily_inaccessible)
  @JvmField val noChargeOutsideOpeningHours = ErrorCatalog(R.string.no_charge_outside_opening_hours)
  @JvmField val missingData = ErrorCatalog(R.string.missing_data)
  @JvmField val stationNotPowered = ErrorCatalog(R.string.station_not_powered)
  /**
   * connectorStateFunctional completes the connector states named above connectorStateHs. Its key
   * is connector_state_functional, with an underscore, unlike the connectorstate_ prefix of the
   * other three, so a search by either prefix misses part of the set.
   */
  @JvmField val connectorStateFunctional = ErrorCatalog(R.string.connector_state_functional)
  /**
   * Order state labels read order_state_ keys and cover processing, paid, failed and abandoned
   * cart.
   */
  @JvmField val orderStatePaymentProcessing = ErrorCatalog(R.string.order_state_payment_processing)
  @JvmField val orderStatePaid = ErrorCatalog(R.string.order_state_paid)
  @JvmField val orderStatePaymentFailed = ErrorCatalog(R.string.order_state_payment_failed)
  @JvmField val orderStateAbandonedCart = ErrorCatalog(R.string.order_state_abandonned_cart)
  /**
   * These two labels read keys that begin with the_, so the leading article is part of the
   * resource text's key as well as the field name.
   */
  @JvmField val theDataProcessingPolicy = ErrorCatalog(R.string.the_data_processing_policy)
  @JvmField val theUsageConditions = ErrorCatalog(R.string.the_usage_conditions)
  /**
   * The stateX labels and the lanriLiaStatusX labels below are separate sets backed by different
   * resources. Picking one set for the other shows different text even where the names look alike.
   */
  @JvmField val stateOnline = ErrorCatalog(R.string.state_online)
  @JvmField val stateFault = ErrorCatalog(R.string.state_fault)
  @JvmField val stateOffline = ErrorCatalog(R.string.state_offline)
  @JvmField val stateCableNotProperlyConnected = ErrorCatalog(R.string.state_cable_not_properly_connected)
  @JvmField val stateCharging = ErrorCatalog(R.string.state_charging)
  @JvmField val stateChargeSuspended = ErrorCatalog(R.string.state_charge_suspended)
  /**
   * The lanriLiaStatus fields read charge_box_status_ keys, so the field prefix and the resource
   * prefix differ. Look up these resources under charge_box_ rather than by the field name.
   */
  @JvmField val lanriLiaStatusCharging = ErrorCatalog(R.string.charge_box_status_charging)
  @JvmField val lanriLiaStatusSuspendedEv = ErrorCatalog(R.string.charge_box_status_suspended_ev)
  @JvmField val lanriLiaStatusSuspendedEvse = ErrorCatalog(R.string.charge_box_status_suspended_evse)
  @JvmField val lanriLiaStatusOffline = ErrorCatalog(R.string.charge_box_status_offline)
  @JvmField val lanriLiaStatusMisconnected = ErrorCatalog(R.string.charge_box_status_misconnected)
  /**
   * The wallbox and cable labels read charge_box_ keys without status_, so they are not part of
   * the status set above them.
   */
  @JvmField val lanriLiaWallbox = ErrorCatalog(R.string.charge_box_wallbox)
  @JvmField val lanriLiaCable = ErrorCatalog(R.string.charge_box_cable)
  /**
   * The away and home labels read charge_box_location_ keys. They are separate from the
   * locationType fields, which read location_type_ keys.
   */
  @JvmField val lanriLiaLocationAway = ErrorCatalog(R.string.charge_box_location_away)
  @JvmField val lanriLiaLocationHome = ErrorCatalog(R.string.charge_box_location_home)
}

package app.labels

import com.norvirio.android.R
import app.result.StringResource

/**
 * Holds one StringResource per string resource so that callers share a single value instead of
 * building their own. All fields are created together the first time the object is touched, and
 * they never change after that.
 */
object ChargingLabels {
  @JvmField val domesticTypeF = StringResource(R.string.connector_domestic_type_f)
  @JvmField val domesticTypeG = StringResource(R.string.connector_domestic_type_g)
  @JvmField val domesticTypeI = StringResource(R.string.connector_domestic_type_i)
  @JvmField val domesticTypeJ = StringResource(R.string.connector_domestic_type_j)
  @JvmField val domesticTypeK = StringResource(R.string.connector_domestic_type_k)
  @JvmField val domesticTypeL = StringResource(R.string.connector_domestic_type_l)
  @JvmField val mennekesType2 = StringResource(R.string.connector_mennekes_type_2)
  @JvmField val type3c = StringResource(R.string.connector_type_3c)
  @JvmField val type1 = StringResource(R.string.connector_type_1)
  @JvmField val ceeB = StringResource(R.string.connector_cee_b)
  @JvmField val ceeR = StringResource(R.string.connector_cee_r)
  @JvmField val chademo = StringResource(R.string.connector_chademo)
  @JvmField val type3a = StringResource(R.string.connector_type_3a)
  @JvmField val nema520 = StringResource(R.string.connector_nema_5_20)
  @JvmField val teslaRoadster = StringResource(R.string.connector_tesla_roadster)
  @JvmField val comboType2 = StringResource(R.string.connector_combo_type_2)
  @JvmField val marechal = StringResource(R.string.connector_marechal)
  @JvmField val t23 = StringResource(R.string.connector_t23)
  @JvmField val t15 = StringResource(R.string.connector_t15)
  @JvmField val t25 = StringResource(R.string.connector_t25)
  @JvmField val teslaType2 = StringResource(R.string.connector_tesla_type_2)
  @JvmField val domesticTypeA = StringResource(R.string.connector_domestic_type_a)
  @JvmField val domesticTypeB = StringResource(R.string.connector_domestic_type_b)
  @JvmField val domesticTypeC = StringResource(R.string.connector_domestic_type_c)
  @JvmField val domesticTypeD = StringResource(R.string.connector_domestic_type_d)
  @JvmField val domesticTypeH = StringResource(R.string.connector_domestic_type_h)
  @JvmField val domesticTypeM = StringResource(R.string.connector_domestic_type_m)
  @JvmField val avcon = StringResource(R.string.connector_avcon)
  @JvmField val largePaddleInductive = StringResource(R.string.connector_large_paddle_inductive)
  @JvmField val smallPaddleInductive = StringResource(R.string.connector_small_paddle_inductive)
  @JvmField val comboType1 = StringResource(R.string.connector_combo_type_1)
  @JvmField val chinaGbPart2 = StringResource(R.string.connector_china_gb_part_2)
  @JvmField val chinaGbPart3 = StringResource(R.string.connector_china_gb_part_3)
  @JvmField val iec309Dc = StringResource(R.string.connector_iec_309_dc)
  @JvmField val mennekesType2CableAttached = StringResource(R.string.connector_mennekes_type_2_cable_attached)
  @JvmField val teslaSuperchargerEu = StringResource(R.string.connector_tesla_supercharger_eu)
  @JvmField val comboCcsTesla = StringResource(R.string.connector_combo_ccs_tesla)
  /**
   * Each R.string reference is a generated compile-time id. Renaming or deleting a resource breaks
   * the build here rather than failing at run time, so resource names are referenced exactly as
   * they are declared.
   */
  @JvmField val genericUnknown = StringResource(R.string.generic_unknown)
  /**
   * The entries depend on no other field, so their order carries no meaning. New labels can go
   * anywhere without changing any value.
   */
  @JvmField val currentTypeAc = StringResource(R.string.current_type_ac)
  @JvmField val currentTypeDc = StringResource(R.string.current_type_dc)
  @JvmField val currentTypeAcThreePhases = StringResource(R.string.current_type_ac_three_phases)
  /**
   * These three labels, together with connectorStateFunctional further down, make up the connector
   * states. They are kept apart from the stateX and lanriLiaStatusX groups, which use different
   * resources.
   */
  @JvmField val connectorStateHs = StringResource(R.string.connectorstate_hs)
  @JvmField val connectorStateBusy = StringResource(R.string.connectorstate_busy)
  @JvmField val connectorStateAvailable = StringResource(R.string.connectorstate_available)
  @JvmField val authenticationMethodRfid = StringResource(R.string.authenticationmethod_rfid)
  @JvmField val authenticationMethodPinpad = StringResource(R.string.authenticationmethod_pinpad)
  @JvmField val authenticationMethodPhoneApp = StringResource(R.string.authenticationmethod_phone_app)
  @JvmField val authenticationMethodPhoneNfc = StringResource(R.string.authenticationmethod_phone_nfc)
  @JvmField val authenticationMethodPhoneCall = StringResource(R.string.authenticationmethod_phone_call)
  @JvmField val authenticationMethodPhoneSms = StringResource(R.string.authenticationmethod_phone_sms)
  @JvmField val authenticationMethodCreditCard = StringResource(R.string.authenticationmethod_credit_card)
  @JvmField val authenticationMethodMoney = StringResource(R.string.authenticationmethod_money)
  @JvmField val authenticationMethodPrePaid = StringResource(R.string.authenticationmethod_pre_paid)
  @JvmField val authenticationMethodKey = StringResource(R.string.authenticationmethod_key)
  @JvmField val poolAccessAuthOnly = StringResource(R.string.pool_access_auth_only)
  @JvmField val poolAccessCustomers = StringResource(R.string.pool_access_customers)
  @JvmField val poolAccessEmployees = StringResource(R.string.pool_access_employees)
  @JvmField val poolAccessManufacturerCustomers = StringResource(R.string.pool_access_manufacturer_customers)
  @JvmField val poolAccessMembers = StringResource(R.string.pool_access_members)
  @JvmField val poolAccessPublic = StringResource(R.string.pool_access_public)
  @JvmField val poolAccessResidents = StringResource(R.string.pool_access_residents)
  @JvmField val locationTypeCompany = StringResource(R.string.location_type_company)
  @JvmField val locationTypeHotel = StringResource(R.string.location_type_hotel)
  @JvmField val locationTypePerson = StringResource(R.string.location_type_person)
  @JvmField val locationTypeParking = StringResource(R.string.location_type_parking)
  @JvmField val locationTypeTrainStation = StringResource(R.string.location_type_train_station)
  @JvmField val locationTypeServiceStation = StringResource(R.string.location_type_service_station)
  @JvmField val locationTypeRestaurant = StringResource(R.string.location_type_restaurant)
  @JvmField val locationTypeAirport = StringResource(R.string.location_type_airport)
  @JvmField val locationTypeShop = StringResource(R.string.location_type_shop)
  @JvmField val locationTypeMuseum = StringResource(R.string.location_type_museum)
  @JvmField val locationTypeSchool = StringResource(R.string.location_type_school)
  @JvmField val locationTypeHospital = StringResource(R.string.location_type_hospital)
  @JvmField val locationTypePark = StringResource(R.string.location_type_park)
  @JvmField val locationTypeAssociation = StringResource(R.string.location_type_association)
  @JvmField val locationTypeCinema = StringResource(R.string.location_type_cinema)
  @JvmField val locationTypeCityHall = StringResource(R.string.location_type_city_hall)
  @JvmField val locationTypeChurch = StringResource(R.string.location_type_church)
  @JvmField val locationTypeGarage = StringResource(R.string.location_type_garage)
  @JvmField val locationTypePublic = StringResource(R.string.location_type_public)
  /**
   * Only three reservation choices exist here. A new option on the data side needs its own
   * resource and entry before it can be shown.
   */
  @JvmField val reservationOptionImpossible = StringResource(R.string.reservation_option_impossible)
  @JvmField val reservationOptionMandatory = StringResource(R.string.reservation_option_mandatory)
  @JvmField val reservationOptionOptional = StringResource(R.string.reservation_option_optional)
  @JvmField val locationTypeHighway = StringResource(R.string.location_type_highway)
  /**
   * This is a general fallback label, separate from genericUnknown, because the two point at
   * different resources.
   */
  @JvmField val other = StringResource(R.string.other)
  @JvmField val locationTypeCampsite = StringResource(R.string.location_type_campsite)
  @JvmField val velleVikStationTitle = StringResource(R.string.vellevik_station_title)
  @JvmField val amenitiesDrinks = StringResource(R.string.amenities_drinks)
  @JvmField val amenitiesRestroom = StringResource(R.string.amenities_restroom)
  @JvmField val amenitiesRestoration = StringResource(R.string.amenities_restoration)
  @JvmField val amenitiesLodging = StringResource(R.string.amenities_lodging)
  @JvmField val amenitiesShop = StringResource(R.string.amenities_shop)
  @JvmField val amenitiesInternetAccess = StringResource(R.string.amenities_internet_access)
  @JvmField val amenitiesBabyArea = StringResource(R.string.amenities_baby_area)
  @JvmField val amenitiesPark = StringResource(R.string.amenities_park)
  @JvmField val amenitiesTouristAttraction = StringResource(R.string.amenities_tourist_attraction)
  @JvmField val genderFemale = StringResource(R.string.gender_female)
  @JvmField val genderMale = StringResource(R.string.gender_male)
  /**
   * From here down to stationNotPowered, the entries name reasons a station or charge can fail.
   * Despite the class name, the labels above them are not errors.
   */
  @JvmField val lowDeliveredPower = StringResource(R.string.low_delivered_power)
  @JvmField val networkAuthenticationImpossible = StringResource(R.string.network_authentication_impossible)
  @JvmField val chargeSessionDidNotStart = StringResource(R.string.charge_session_did_not_start)
  @JvmField val chargeSessionInterrupted = StringResource(R.string.charge_session_interrupted)
  @JvmField val stationDamaged = StringResource(R.string.station_damaged)
  @JvmField val spaceOccupied = StringResource(R.string.space_occupied)
  @JvmField val poolOccupied = StringResource(R.string.pool_occupied)
  @JvmField val nonPublicPool = StringResource(R.string.non_public_pool)
  /**
   * The resource name is spelled as declared. Matching the property name to it would not compile.
   */
  @JvmField val poolDefinitelyClosed = StringResource(R.string.pool_definitly_closed)
  @JvmField val stationTemporarilyInaccessible = StringResource(R.string.station_temporarily_inaccessible)
  @JvmField val noChargeOutsideOpeningHours = StringResource(R.string.no_charge_outside_opening_hours)
  @JvmField val missingData = StringResource(R.string.missing_data)
  @JvmField val stationNotPowered = StringResource(R.string.station_not_powered)
  @JvmField val connectorStateFunctional = StringResource(R.string.connector_state_functional)
  @JvmField val orderStatePaymentProcessing = StringResource(R.string.order_state_payment_processing)
  @JvmField val orderStatePaid = StringResource(R.string.order_state_paid)
  @JvmField val orderStatePaymentFailed = StringResource(R.string.order_state_payment_failed)
  /**
   * The resource name is spelled as declared. Correcting the spelling here alone would not
   * compile.
   */
  @JvmField val orderStateAbandonedCart = StringResource(R.string.order_state_abandonned_cart)
  @JvmField val theDataProcessingPolicy = StringResource(R.string.the_data_processing_policy)
  @JvmField val theUsageConditions = StringResource(R.string.the_usage_conditions)
  /**
   * The stateX labels and the lanriLiaStatusX labels below are separate sets backed by different
   * resources. Picking one set for the other shows different text even where the names look alike.
   */
  @JvmField val stateOnline = StringResource(R.string.state_online)
  @JvmField val stateFault = StringResource(R.string.state_fault)
  @JvmField val stateOffline = StringResource(R.string.state_offline)
  @JvmField val stateCableNotProperlyConnected = StringResource(R.string.state_cable_not_properly_connected)
  @JvmField val stateCharging = StringResource(R.string.state_charging)
  @JvmField val stateChargeSuspended = StringResource(R.string.state_charge_suspended)
  @JvmField val lanriLiaStatusCharging = StringResource(R.string.charge_box_status_charging)
  @JvmField val lanriLiaStatusSuspendedEv = StringResource(R.string.charge_box_status_suspended_ev)
  @JvmField val lanriLiaStatusSuspendedEvse = StringResource(R.string.charge_box_status_suspended_evse)
  @JvmField val lanriLiaStatusOffline = StringResource(R.string.charge_box_status_offline)
  @JvmField val lanriLiaStatusMisconnected = StringResource(R.string.charge_box_status_misconnected)
  @JvmField val lanriLiaWallbox = StringResource(R.string.charge_box_wallbox)
  @JvmField val lanriLiaCable = StringResource(R.string.charge_box_cable)
  @JvmField val lanriLiaLocationAway = StringResource(R.string.charge_box_location_away)
  @JvmField val lanriLiaLocationHome = StringResource(R.string.charge_box_location_home)
}

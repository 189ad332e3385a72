package app.testing

/** Test tags that UI tests look the account screens' elements up by. */
enum class TestTag(val tag: String) {
    PAGE("account_page"), PERSONAL_INFO("account_personal_info"), PUBLIC_INFO("account_public_info"), VEHICLES("account_vehicles"),
    NOTIFICATIONS("account_notifications"), SUBS_NEWSLETTER("account_newsletter"), KM("unit_km"), MI("unit_mi"), KMHR("unit_kmh"), MIHR("unit_mph")
}

package app.tags

/** The fields of the account form, with the test tag that identifies each on screen. */
enum class AccountField(val tag: String) {
    USERNAME("account_username"), EMAIL("account_email"), NAME("account_first_name"), SURNAME("account_last_name"),
    GENDER("account_gender"), TOWN("account_town"), COUNTRY("account_country"), DOB("account_birthday"),
    MOBILE("account_phone"), PUBLIC_INFO("account_description"), WEBSITE("account_website")
}

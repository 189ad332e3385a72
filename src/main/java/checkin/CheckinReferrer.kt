package checkin

/** Where the user opened a check-in or report from; sent by name with the analytics events. */
enum class CheckinReferrer { Contribute_Toggle, Deeplink, List_Checkin, Pool_Detail, Pool_Preview, Remote_Charge }

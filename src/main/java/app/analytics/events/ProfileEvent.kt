package app.analytics.events

/** Where the sign-in screen is opened from, as the Account tab names it when it opens the register or log-in form. */
class ProfileEvent {
    enum class Origin { User_Profile }

    enum class Source { User_Profile }
}

package user

import home.HomeFragment

/** Provides the account tab: a new user menu (profile, invoices, offers, password) on every call. */
object UserProfileProvider : Function0<HomeFragment> {
    override fun invoke(): HomeFragment = HomeFragment()
}

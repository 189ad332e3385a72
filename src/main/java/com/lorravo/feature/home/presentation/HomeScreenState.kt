package com.lorravo.feature.home.presentation

import app.compose.image.ComposeImage
import app.compose.image.ComposeImageResourceColored
import badge.BadgeIconProvider
import com.norvirio.android.R
import text.FormatText
import text.Text

/**
 * One tab of the home bottom bar: the mode it opens, its badge, and the images shown while it is
 * active (image) and inactive (fallbackImage); null values fall back to the mode's own.
 */
data class HomeScreenState(
    val mapMode: HomeScreenMode,
    val badge: BadgeIconProvider? = null,
    val image: ComposeImage? = null,
    val fallbackImage: ComposeImage? = null,
    val text: Text? = null,
) {
    /**
     * The screens the home bar switches between, each with its label and its active and inactive
     * icons.
     */
    enum class HomeScreenMode(val text: Text, val image: ComposeImage, val fallbackImage: ComposeImage) {
        Map(FormatText(R.string.home_tab_map), ComposeImageResourceColored(R.drawable.design_ic_pin, null), ComposeImageResourceColored(R.drawable.design_ic_pin_out, null)),
        Route(FormatText(R.string.home_tab_route), ComposeImageResourceColored(R.drawable.design_ic_route, null), ComposeImageResourceColored(R.drawable.design_ic_route_off, null)),
        Pass(FormatText(R.string.home_tab_pass), ComposeImageResourceColored(R.drawable.design_ic_chargemap_pass, null), ComposeImageResourceColored(R.drawable.design_ic_chargemap_pass_out, null)),
        Recharges(FormatText(R.string.home_tab_recharges), ComposeImageResourceColored(R.drawable.design_ic_car_charging, null), ComposeImageResourceColored(R.drawable.design_ic_home_charges_out, null)),
        Community(FormatText(R.string.home_tab_community), ComposeImageResourceColored(R.drawable.design_ic_support_out, null), ComposeImageResourceColored(R.drawable.design_ic_support_out, null)),
        Account(FormatText(R.string.home_tab_account), ComposeImageResourceColored(R.drawable.design_ic_car, null), ComposeImageResourceColored(R.drawable.design_ic_car, null)),
    }

    /** The tabs by name, as the home shortcuts list them. */
    object Tab {
        val Map get() = HomeScreenMode.Map
        val Route get() = HomeScreenMode.Route
        val Pass get() = HomeScreenMode.Pass
        val Recharges get() = HomeScreenMode.Recharges
        val Community get() = HomeScreenMode.Community
        val Account get() = HomeScreenMode.Account
    }
}

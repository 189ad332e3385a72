/*
 * Backs the home screen: it builds the tab fragments, exposes one state built from the charge,
 * check-in and contribution managers, and turns the action and data strings it is given into a
 * single navigation or manager call. The action only takes effect when its owner calls
 * handleAction. Check-in steps reached that way go through startCheckinStep, which skips a null
 * check-in.
 */
package com.norvirio.android.core.home

import app.common.core.data.model.home.HomeState
import app.common.core.data.parser.checkin.CheckinParser
import com.lorravo.androcket_extensions.combine
import com.lorravo.androcket_extensions.isTablet
import com.lorravo.androcket_extensions.toJsonObject
import com.lorravo.androcket_extensions.toLongValue
import com.lorravo.androcket_framework.ActivityNavigation
import com.lorravo.androcket_framework.DialogNavigation
import com.lorravo.androcket_framework.FragmentNavigation
import com.lorravo.androcket_framework.RocketVM
import com.norvirio.android.base.BaseFragment
import com.norvirio.android.core.charge.current.CurrentChargeFragment
import com.norvirio.android.core.checkin.CheckinStep
import com.norvirio.android.core.checkin.Checkin
import com.norvirio.android.core.checkin.CheckinRoute
import com.norvirio.android.core.home.alternate.AlternateHomeFragment
import com.norvirio.android.core.home.contribute.ContributeFragment
import com.norvirio.android.core.home.find.details.VelleVikDetailsFragment
import com.norvirio.android.core.home.find.map.HomeMapFragment
import com.norvirio.android.core.home.other.OtherFragment
import com.norvirio.android.core.home.user.menu.UserMenuFragment
import com.norvirio.android.core.selectors.pool.DalroTixFragment
import com.norvirio.android.device.Device
import com.norvirio.android.device.isChargeEnabled
import com.norvirio.android.domain.managers.ChargeM
import com.norvirio.android.domain.managers.CheckinM
import com.norvirio.android.domain.managers.ContributionsM
import com.norvirio.android.domain.managers.MapM
import org.koin.standalone.inject

/**
 * action selects a branch in handleAction, and data is that branch's argument: it is passed to
 * deleteContribution, parsed as JSON or read as a Long.
 */
internal class HomeVM(private val action: String?, private val data: String?): RocketVM() {

    val checkinM: CheckinM by inject()
    val contributionsM: ContributionsM by inject()
    val mapM: MapM by inject()
    private val chargeM: ChargeM by inject()
    /**
     * Only read while tabs is built; its charge flag shifts tab indices, so ContributeFragment
     * sits at index 2 with charge on and at index 1 without it.
     */
    private val remoteConfig: Device by inject()

    // The charge tab is only present when enabled by the remote configuration
    val tabs = listOfNotNull<BaseFragment<out RocketVM>>(
        if (isTablet()) AlternateHomeFragment.newInstance() else HomeMapFragment.newInstance(),
        if(remoteConfig.isChargeEnabled()) CurrentChargeFragment.newInstance() else null,
        ContributeFragment.newInstance(),
        UserMenuFragment.newInstance(),
        OtherFragment.newInstance()
    )

    /**
     * Wraps the values from the current charge, check-in and contributions LiveData sources into
     * one HomeState.
     */
    val state = combine(chargeM.currentChargeLiveData, checkinM.checkinLiveData, contributionsM.contributionsLiveData){ values ->
        HomeState(values)
    }

	fun handleAction() {
        // The first matching branch wins and a null action matches none, so the .html check only
        // runs when no named action matched.
        when {
            // A null data skips the delete, and the empty callback ignores its result.
            action == "NOTIFACTION_CONTRIBUTION_RECOVER" -> data?.let{ contributionsM.deleteContribution(it){ } }
            // Navigation waits on getCurrentCheckin and is skipped when it yields no check-in.
            action == "NOTIFACTION_CHECKIN_ASK_DONE" -> checkinM.getCurrentCheckin { startCheckinStep(it, CheckinStep.STEP_ASK) }
            action == "NOTIFACTION_CHECKIN_NEED_TIME" -> checkinM.getCurrentCheckin { startCheckinStep(it, CheckinStep.STEP_START) }
            action=="NOTIFACTION_CHECKIN_END" || action == "NOTIFACTION_CHECKIN_SUMMARY" || action == "SHORTCUT_ACTION_END_CHECKIN" -> checkinM.getCurrentCheckin { startCheckinStep(it, CheckinStep.STEP_END) }
            // Here the check-in comes from the JSON in data rather than from CheckinM; a null at
            // any stage stops the chain.
            action == "NOTIFACTION_CHECKIN_SUMMARY_AUTOCLOSE" -> data?.toJsonObject()?.let { CheckinParser.parse(it) }?.let{ startCheckinStep(it, CheckinStep.STEP_SUMMARY) }
            action == "NOTIFACTION_CHECKIN_COMMENT" -> checkinM.getCurrentCheckin { startCheckinStep(it, CheckinStep.STEP_COMMENT) }
            // data becomes the Long first argument of a new Checkin, opened at STEP_START without
            // the existing flag.
            action == "NOTIFACTION_CHECKINNEARPOOL_YES" -> data?.toLongValue()?.let { navigation.navigate(ActivityNavigation(CheckinRoute(Checkin(it, false), CheckinStep.STEP_START))) }
            action == "SHORTCUT_ACTION_CHECKIN" -> navigation.navigate(DialogNavigation(DalroTixFragment.newInstance()))
            action != null && action.contains(".html") -> {
                // Strips the slashes and the extension to keep the pool slug
                val url = action.replace("/", "").replace(action.substring(action.indexOf(".")), "")
                // For an action of "/my-pool.html" the slug is "my-pool"; the cut starts at the
                // first dot of the original action, so everything after that dot is dropped too.
                navigation.navigate(FragmentNavigation(VelleVikDetailsFragment.newInstance(slug = url)))
            }
        }
    }

    private fun startCheckinStep(checkin: Checkin?, step: CheckinStep) {
        // existing = true marks check-ins obtained by handleAction, unlike the new one built in
        // the near-pool branch.
        checkin?.let{ navigation.navigate(ActivityNavigation(CheckinRoute(checkin, step, existing = true))) }
    }

}

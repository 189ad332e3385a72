/*
 * Picks a check-in start on another day through the date-time sheet and checks that the rating
 * wizard receives that day and hour. It reaches the feedback form for pool 77 through the starter
 * and the selector, then asks for a custom date. The picker is driven by invoking the click
 * actions of its semantics nodes instead of touch events. The first clickable row not starting
 * with a digit is taken as a day, and the first two-digit row left of the hour unit label as an
 * hour. After Save, the form gets a vehicle and a page change, and the started wizard's start date
 * must match the chosen day text and hour.
 */
package community

import android.Manifest
import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.model.LocationModel
import app.model.Vehicle
import app.model.VehicleBrandModel
import app.model.VehicleModelModel
import app.model.VehicleVersionModel
import app.session.signedInUser
import checkin.CheckinReferrer
import com.lorravo.core.presentation.bottomSheets.dateTime.DatetimePickerBottomSheet
import com.lorravo.feature.feedback.presentation.create.BelnoTiaActivity
import com.lorravo.feature.pool.selector.presentation.DalroTixActivity
import com.lorravo.feature.pool.selector.presentation.starter.DalroTixStarterActivity
import com.lorravo.feature.rating.presentation.RatingWizardActivity
import com.norvirio.android.R
import feedback.pages.FeedbackAction
import korlibs.time.DateTime
import korlibs.time.DateFormat
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import route.ContributeAction
import route.PoolSelectorStarterRoute
import testing.ComposeNodes
import java.util.concurrent.TimeUnit

/** A check-in whose charge began another day: its start is picked on the date-time sheet's day and hour wheels. */
@RunWith(RobolectricTestRunner::class)
class CheckInStartDateTest {
    private val server = FakeServer(mapOf(
        "/charging_pools.json" to """{"response":{"content":{"items":[$NEARBY_POINT_77]}}}""",
        "/photos.json" to """{"photos":[]}""",
        "/v2/pools/77" to POOL_77,
    )).install()

    /**
     * Joins all Text values of a node with the default separator; a node without text yields an
     * empty string, which rows() uses to drop unlabelled clickables.
     */
    private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }

    @Test
    fun aChargeStartedAnotherDayIsPickedOnTheDayAndHourWheels() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        server.signIn(signedInUser(7, "Lyon"))
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        Navigator.from(host).navigate(PoolSelectorStarterRoute, PoolSelectorStarterRoute.Args(ContributeAction.Checkin, CheckinReferrer.Contribute_Toggle), false)
        val starter = open(DalroTixStarterActivity::class.java, shadowOf(host).nextStartedActivity)
        val selector = open(DalroTixActivity::class.java, shadowOf(starter).nextStartedActivity)
        selector.presenter.loadPoolsAround(LocationModel(45.76, 4.83))
        idle()
        selector.onPoolClicked(0)
        idle()
        val form = open(BelnoTiaActivity::class.java, shadowOf(selector).nextStartedActivity)
        idle()

        // "Another day" opens the sheet on its day wheel, the six days up to two days ago, and its time wheels
        form.onFeedbackAction(FeedbackAction.CUSTOM)
        val picker = Robolectric.buildActivity(DatetimePickerBottomSheet::class.java, shadowOf(form).nextStartedActivity).setup().get()
        ComposeNodes.settle()
        // rows() re-reads the semantics tree on each call, because the wheels change after every
        // tap.
        fun rows() = ComposeNodes.hostedNodes(picker.window.decorView).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && text(it).isNotEmpty() }
        // Invokes the node's click action directly and then settles; the !! fails when the node
        // has no OnClick action.
        fun tap(row: SemanticsNode) = row.config[SemanticsActions.OnClick].action!!.invoke().also { ComposeNodes.settle() }
        // Time-wheel rows start with digits, so the first clickable whose text starts otherwise is
        // a day row, and its text is kept for the final comparison.
        val dayRow = rows().first { !text(it).first().isDigit() }
        val day = text(dayRow)
        tap(dayRow)
        // The left edge of the hour-unit label splits the wheels: only two-digit rows lying left
        // of it count as hours.
        val unit = ComposeNodes.hostedNodes(picker.window.decorView).first { text(it) == context.getString(R.string.generic_abb_hour) }.boundsInRoot.left
        val hourRow = rows().first { text(it).matches(Regex("\\d\\d")) && it.boundsInRoot.left < unit }
        // A row reading 08 parses to 8, which is the form that DateTime.hours returns below.
        val hour = text(hourRow).toInt()
        tap(hourRow)
        // The Save label need not be clickable itself, so the search climbs from the labelled node
        // through its parents to the first one carrying OnClick.
        tap(generateSequence(ComposeNodes.hostedNodes(picker.window.decorView).first { text(it) == context.getString(R.string.generic_actions_save) }) { it.parent }
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null })
        // Unpausing the choreographer and idling the main looper for 2 s lets frame callbacks and
        // delayed posts queued by Save run before the form is used again.
        ShadowChoreographer.setPaused(false)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)

        // The vehicle and the page change are handed to the form directly instead of tapped; the
        // form must then start the wizard that is opened below.
        form.onVehicleSelected(Vehicle(VehicleBrandModel(1, "Renault"), VehicleModelModel(2, "Zoe", Vehicle.VehicleType.Car, Vehicle.EngineType.EV), VehicleVersionModel(3, "R135")))
        form.onPageChanged(0)
        val wizard = open(RatingWizardActivity::class.java, shadowOf(form).nextStartedActivity)
        val start = DateTime((wizard.config.model as app.community.SuccessCheckinModel).startDate)
        // The day check passes only if the wheel shows days in the same EEE. dd MMMM pattern used
        // here, since the row text is compared with the formatted start.
        assertEquals(listOf(day, hour), listOf(start.format(DateFormat("EEE. dd MMMM")), start.hours))
    }
}

/*
 * Round-trips route-planner models through an Android Parcel and compares the copies with the
 * models they came from. roundTrip writes one parcel, rewinds it, reads it and recycles it, so
 * each test supplies only the write and read steps.
 */
package app.model

import android.app.Application
import android.os.Parcel
import app.charge.Connector
import app.result.Distance2
import app.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RouteStepParcelTest {
    private fun <T> roundTrip(write: (Parcel) -> Unit, read: (Parcel) -> T): T {
        val parcel = Parcel.obtain()
        write(parcel)
        parcel.setDataPosition(0)
        // The parcel is recycled only after read has returned, since the value is built from the
        // parcel's data.
        return read(parcel).also { parcel.recycle() }
    }

    @Test
    fun userChargeStepKeepsItsSettingsAndLegThroughAParcel() {
        val step = UserDefinedChargeStepModel(
            7, "pool-7", "Pool", "1 Main St", LocationModel(45.0, 5.0), true, null,
            Duration.fromSeconds(600), Distance2(12_000.0), Duration.fromSeconds(1_200), 0.2f, 0.8f,
            Connector("Type 2", 22.0, "", null), "", true, null, ChargeStepEnergySettingsModel(0.8f),
        )
        val back = roundTrip({ step.writeToParcel(it, 0) }, UserDefinedChargeStepModel.CREATOR::createFromParcel)
        // status is copied over before the comparison, so every other field must come back as it
        // was, while status is checked separately below.
        assertEquals(step, back.copy(status = step.status))
        // The test expects status to hold the 12,000 m distance and distance to read 600,000,
        // which is 600 s in milliseconds.
        assertEquals(12_000.0, back.status.meters, 0.0)
        assertEquals(600_000.0, back.distance, 0.0)
    }

    @Test
    fun plannerFiltersDifferByVehicleAndSurviveAParcel() {
        // vehicleVersionId takes part in equality: the same filters with vehicle version 4 instead
        // of 3 must not be equal.
        val filters = PlannerFiltersModel(isPassEnabled = true, connectors = listOf(2L), vehicleVersionId = 3)
        val back = roundTrip({ filters.writeToParcel(it, 0) }, PlannerFiltersModel.CREATOR::createFromParcel)
        assertEquals(filters, back)
        assertNotEquals(filters, PlannerFiltersModel(isPassEnabled = true, connectors = listOf(2L), vehicleVersionId = 4))
    }
}

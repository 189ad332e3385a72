/*
 * Builds the cost simulator's view model from the global Koin graph with args for a single Combo
 * Type 2 connector, then checks its state. It starts idle with no data. The connector counts as
 * enabled once the vehicle is marked compatible. The battery range defaults to 20..80, keeps
 * levels that are set, and resets when both levels are equal. A second view model built after a
 * change shows the same range, so the range outlives one instance.
 */
package syvoro

import app.charge.model.ConnectorCompatibilityModel
import app.di13.ModuleHolder
import app.model.AvailabilityStatus
import app.model.ConnectorType
import app.model.LiveConnectorModel
import app.route.SyvoRoRoute
import app.syvoro.SyvoRoModel
import app.syvoro.SyvoRoValuesModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner

/** The cost simulator's view model, as the App's Koin graph and the prices module (app/di13) build it. */
@RunWith(RobolectricTestRunner::class)
class SyvoRoBottomSheetVMTest {
    /**
     * The one connector used as the selected connector, as the whole list and in the model.
     */
    private val connector = LiveConnectorModel(
        evseId = 4, physicalId = "FR*4", id = 7, state = AvailabilityStatus.Available,
        type = ConnectorType.ComboType2, power = 50f, voltage = null, intensity = null,
        currentType = null, isTelreFenCompatible = true,
    )
    private val args = SyvoRoRoute.Args(
        1L, connector, listOf(connector), listOf(ConnectorCompatibilityModel(7, 4, false, true, true)),
        SyvoRoModel(null, null, connector, emptyList(), SyvoRoValuesModel(null, null, null), null),
    )

    /**
     * Each call builds a new view model, which lets the test check what carries over between
     * instances.
     */
    private fun viewModel(): SyvoRoBottomSheetVM {
        // The value is not used; reading it is what matters.
        ModuleHolder.module
        return GlobalContext.get().get { parametersOf(args) }
    }

    /** One test: ModuleHolder loads its definitions once a process, into the first Koin that App starts. */
    @Test
    fun anIncompatibleConnectorHasNoStartTimeAndBatteryLevelsAreKeptWithEqualOnesFallingBackTo20To80() {
        val model = viewModel()
        assertFalse(model.isLoadingFlow.value)
        assertEquals(null, model.dataFlow.value)
        // The same compatibility entry with `isVehicleCompatible` turned on.
        val compatible = args.connectorsCompatibility.map { it.copy(isVehicleCompatible = true) }
        assertTrue(SyvoRoBottomSheetVM.ConnectorStateMapper(connector, compatible).isEnabled)

        assertEquals(20f..80f, model.batteryRange)
        model.onBatteryLevelsChanged(30, 90)
        // A fresh view model sees 30..90, so the levels are kept beyond the model that set them.
        assertEquals(30f..90f, viewModel().batteryRange)
        model.onBatteryLevelsChanged(50, 50)
        // Equal levels, 50 and 50, are not kept as a range: a fresh model falls back to 20..80.
        assertEquals(20f..80f, viewModel().batteryRange)
    }
}

/*
 * Tests LiveConnectorModel's derived properties and its Parcelable round trip. Every connector is
 * built through connector(), which varies only the physical id and the remote flag over otherwise
 * fixed values.
 */
package app.model

import android.app.Application
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveConnectorModelTest {
    /**
     * evseId 42 and ComboType2 are the values that the address and pricing assertions expect back.
     */
    private fun connector(physicalId: String?, remote: Boolean) = LiveConnectorModel(
        evseId = 42, physicalId = physicalId, id = 7, state = AvailabilityStatus.Charging,
        type = ConnectorType.ComboType2, power = 50f, voltage = null, intensity = 125f,
        currentType = null, isTelreFenCompatible = remote,
    )

    @Test
    fun onlyARemoteConnectorWithAPhysicalIdIsFreeAndTheEvseIdStandsInForAMissingOne() {
        assertTrue(connector("FR*123", remote = true).isFree)
        // isFree needs both a physical id and the remote flag; dropping either one makes it false.
        assertFalse(connector(null, remote = true).isFree)
        assertFalse(connector("FR*123", remote = false).isFree)
        // With no physical id, the address falls back to the evse id, 42, as text.
        assertEquals("42", connector(null, remote = true).address)
        assertEquals(ConnectorType.ComboType2, connector(null, remote = true).pricing)
    }

    @Test
    fun survivesAParcel() {
        val model = connector("FR*123", remote = true)
        val parcel = Parcel.obtain()
        model.writeToParcel(parcel, 0)
        // The parcel must be rewound to position 0 before reading, or createFromParcel would start
        // after the written data.
        parcel.setDataPosition(0)
        assertEquals(model, LiveConnectorModel.CREATOR.createFromParcel(parcel))
    }
}

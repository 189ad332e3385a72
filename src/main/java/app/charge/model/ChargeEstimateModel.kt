/*
 * Bundles one charge estimate so it can be passed through a Parcel: energy, amount, duration,
 * connector, vehicle version, battery range, optional start date and price breakdown.
 * writeToParcel writes the fields in declaration order. It hands nested models to their own
 * writeToParcel and stores Duration and DateTime through Java serialization. The creator reads
 * them in the same sequence, so moving a field on one side shifts every later read.
 */
package app.charge.model

import android.os.Parcel
import android.os.Parcelable
import app.model.AmountModel
import app.model.LiveConnectorModel
import app.model.VehicleVersionModel
import app.util.time.DateTime
import app.util.time.Duration

data class ChargeEstimateModel(
        val energy: Double,
        val amountModel: AmountModel,
        val duration: Duration,
        val connector: LiveConnectorModel,
        val vehicleVersion: VehicleVersionModel,
        val battery: app.charge.model.ChargeEstimateBatteryModel,
        val startDate: DateTime?,
        val components: app.charge.model.ChargePriceComponents
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(energy)
        amountModel.writeToParcel(parcel, flags)
        // Duration goes through writeSerializable, so it must be Serializable; the read side casts
        // the object back.
        parcel.writeSerializable(duration)
        connector.writeToParcel(parcel, flags)
        vehicleVersion.writeToParcel(parcel, flags)
        battery.writeToParcel(parcel, flags)
        // startDate may be null; writeSerializable accepts null and readSerializable returns it,
        // which is why the read side casts to DateTime?.
        parcel.writeSerializable(startDate)
        components.writeToParcel(parcel, flags)
    }

    class ChargeEstimateModelCreator : Parcelable.Creator<app.charge.model.ChargeEstimateModel> {
        override fun createFromParcel(parcel: Parcel): app.charge.model.ChargeEstimateModel {
            // Each argument consumes the next value from the parcel, mirroring writeToParcel field
            // by field.
            return app.charge.model.ChargeEstimateModel(
                parcel.readDouble(),
                AmountModel.CREATOR.createFromParcel(parcel),
                parcel.readSerializable() as Duration,
                LiveConnectorModel.CREATOR.createFromParcel(parcel),
                VehicleVersionModel.CREATOR.createFromParcel(parcel),
                app.charge.model.ChargeEstimateBatteryModel.CREATOR.createFromParcel(parcel),
                parcel.readSerializable() as DateTime?,
                app.charge.model.ChargePriceComponents.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<app.charge.model.ChargeEstimateModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<app.charge.model.ChargeEstimateModel> = app.charge.model.ChargeEstimateModel.ChargeEstimateModelCreator()
    }

}

/*
 * Rate item with no data of its own: it composes the same generic energy rate row as PriceRateItem
 * and exposes an info text string. In a Parcel it is a single int.
 */
package rate

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import app.ui.components3.TitleHelperViewModel
import com.norvirio.android.R
import androidx.compose.ui.res.stringResource

class RateItem : RateItemContract {

    @Composable
    override fun buildRateItem(onClick: ItemAction): TitleHelperViewModel {
        return TitleHelperViewModel(
            title = stringResource(R.string.generic_rate_energy),
            onClick = onClick,
        )
    }

    /** Without a tariff the fleet manager sets the rate. */
    @Composable
    fun infoText() = stringResource(R.string.refund_home_charges_fleet_rate)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The creator reads and discards this int, so writing and reading must stay paired or
        // later values in the same parcel are read from the wrong position.
        out.writeInt(1)
    }

    class RateItemCreator : Parcelable.Creator<RateItem> {
        override fun createFromParcel(parcel: Parcel): RateItem {
            parcel.readInt()
            return RateItem()
        }

        override fun newArray(size: Int): Array<RateItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Static CREATOR field for Android's Parcelable lookup.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RateItem> = RateItemCreator()
    }
}

/*
 * Rate item holding a price and an optional reduced period. It composes a titled row model for the
 * generic energy rate and implements Parcelable by hand, so it can be written to and rebuilt from
 * a Parcel.
 */
package rate

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import app.model.AmountModel
import app.refund.model.RefundReducedPeriod as ReducedPeriodModel
import app.ui.components3.TitleHelperViewModel
import com.norvirio.android.R
import androidx.compose.ui.res.stringResource

class PriceRateItem(
    val price: AmountModel,
    val unit: ReducedPeriodModel?,
) : RateItemContract {

    @Composable
    override fun buildRateItem(onClick: ItemAction): TitleHelperViewModel {
        return TitleHelperViewModel(
            title = stringResource(R.string.generic_rate_energy),
            onClick = onClick,
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes price first and unit second, and createFromParcel reads them back in that order;
     * changing one order without the other mixes up the fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(price, flags)
        out.writeParcelable(unit, flags)
    }

    class PriceRateItemCreator : Parcelable.Creator<PriceRateItem> {
        override fun createFromParcel(parcel: Parcel): PriceRateItem {
            // Price is read with !!, so a parcel holding null there throws; unit may come back
            // null.
            return PriceRateItem(
                parcel.readParcelable(PriceRateItem::class.java.classLoader)!!,
                parcel.readParcelable(PriceRateItem::class.java.classLoader),
            )
        }

        override fun newArray(size: Int): Array<PriceRateItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriceRateItem> = PriceRateItemCreator()
    }
}

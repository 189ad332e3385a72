/*
 * Holds a titled group of legend items and carries it across Android Parcels. writeToParcel stores
 * the title, then the item count, then each item's fields. LegendGroupModelCreator reads them back
 * in that same order, so the writer and reader must be changed together. equals and hashCode both
 * use title and items, so groups that compare equal also hash alike.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

class LegendGroupModel(val title: String,
                       val items: List<LegendItemModel>) : Parcelable
{
    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is LegendGroupModel) return false

        if (title != other.title) return false
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int
    {
        var result = title.hashCode()
        result = 31 * result + items.hashCode()
        return result
    }

    override fun toString(): String = "LegendGroupModel(title=$title, items=$items)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int)
    {
        out.writeString(title)
        out.writeInt(items.size)
        // Each item writes itself directly, with no type marker. The reader can therefore only
        // rebuild the items through LegendItemModel.CREATOR.
        for (item in items) item.writeToParcel(out, flags)
    }

    companion object
    {
        @JvmField val CREATOR: Parcelable.Creator<LegendGroupModel> = LegendGroupModelCreator()
    }

    class LegendGroupModelCreator : Parcelable.Creator<LegendGroupModel>
    {
        override fun createFromParcel(parcel: Parcel): LegendGroupModel
        {
            val title = parcel.readString()
            val count = parcel.readInt()
            // The count read just before sets the capacity and the number of items read. A count
            // of 0 gives an empty list and reads nothing more.
            val items = ArrayList<LegendItemModel>(count)
            repeat(count) { items.add(LegendItemModel.CREATOR.createFromParcel(parcel)) }
            // title!! throws a NullPointerException if the parcel held a null string at this
            // position.
            return LegendGroupModel(title!!, items)
        }

        override fun newArray(size: Int): Array<LegendGroupModel?> = arrayOfNulls(size)
    }
}

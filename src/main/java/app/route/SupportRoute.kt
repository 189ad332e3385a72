/*
 * Defines the support bottom sheet route, its optional category arguments and a listener used to
 * dismiss it. The arguments are parcelled as the category parcelable and then categoryId as a
 * presence Int plus a Long.
 */
package app.route

import android.os.Parcel
import android.os.Parcelable
import app.model.ArchiveDraft
import navigation.args.RouteArgs
import app.routing.RouteListener
import navigation.Route

public class SupportRoute(r: String, idResource: Int?) : Route(r,
        idResource) {
    public data class SupportArgs(
        public val category: ArchiveDraft?,
        public val categoryId: Long?
    ) : RouteArgs {
        public override fun describeContents(): Int = 0

        /**
         * toString labels the object Bundle rather than SupportArgs; equals and hashCode stay the
         * generated ones over both properties.
         */
        public override fun toString(): String = "Bundle(category=$category, categoryId=$categoryId)"

        public override fun writeToParcel(out: Parcel, flags: Int) {
            val it = this@SupportArgs
            out.writeParcelable(it.category, flags)
            // A null categoryId writes only 0; a value such as 42 writes 1 and then 42, and the
            // reader checks that Int before reading a Long.
            if (it.categoryId == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeLong(it.categoryId)
            }
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<SupportArgs> =
                object : Parcelable.Creator<SupportArgs> {
                    public override fun createFromParcel(parcel: Parcel): SupportArgs = SupportArgs(
                        parcel.readParcelable(SupportArgs::class.java.classLoader),
                        if (parcel.readInt() == 0) null else parcel.readLong()
                    )

                    public override fun newArray(size: Int): Array<SupportArgs?> = arrayOfNulls(size)
                }
        }
    }

    public fun interface SupportListener : RouteListener {
        public fun dismiss()
    }

    public companion object {
        public val SUPPORT_ROUTE: SupportRoute = SupportRoute("/bottomSheet/Support", null)
    }
}

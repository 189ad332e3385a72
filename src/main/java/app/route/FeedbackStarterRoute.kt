/*
 * Defines an ArgsRoute for a feedback starter screen, given a pattern with an inviteId placeholder
 * and FeedbackInviteArgsFactory as its factory from string maps to Args. Args holds an optional
 * invite, invite id and source plus a required referrer. writeToParcel writes them field by field,
 * and the reader in CREATOR must follow exactly the same order.
 */
package app.route

import android.os.Parcel
import android.os.Parcelable
import navigation.ArgsRoute
import app.community.SuccessCheckinModel
import app.model2.PoolInfo
import checkin.CheckinReferrer
import navigation.args.RouteArgs

class FeedbackStarterRoute(
    path: String,
    id: Int?,
    pattern: String,
    argsFactory: ((Map<String, String>) -> FeedbackStarterRoute.Args)?,
    kind: Int,
) : ArgsRoute<FeedbackStarterRoute.Args>(path, id, pattern, argsFactory, kind) {

    class Args(
        val invite: SuccessCheckinModel? = null,
        val inviteId: Int? = null,
        val source: PoolInfo? = null,
        val referrer: CheckinReferrer,
    ) : RouteArgs, Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Args> {
                // The nullable inviteId is read as a presence flag, and the value follows only
                // when that flag is nonzero. For example, null is written as just 0, while 42 is
                // written as 1 and then 42. The referrer is restored by enum name, and valueOf
                // throws if the stored name matches no CheckinReferrer constant.
                override fun createFromParcel(parcel: Parcel) =
                    Args(
                        invite = parcel.readParcelable(Args::class.java.classLoader),
                        inviteId =
                            if (parcel.readInt() != 0) parcel.readInt()
                            else null,
                        source = parcel.readParcelable(Args::class.java.classLoader),
                        referrer = CheckinReferrer.valueOf(parcel.readString()!!)
                    )

                override fun newArray(size: Int) = arrayOfNulls<Args>(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(invite, flags)
            // Presence flag, then the value
            if (inviteId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(inviteId)
            }
            parcel.writeParcelable(source, flags)
            parcel.writeString(referrer.name)
        }
    }

    companion object {
        fun attach(launcher: Any) = ROUTE.attach(launcher)

        @JvmField
        val ROUTE = FeedbackStarterRoute(
            path = "/feedbackStarter",
            id = null,
            pattern = "/feedback-rating-invite/{inviteId}",
            argsFactory = FeedbackInviteArgsFactory,
            kind = 2
        )
    }
}

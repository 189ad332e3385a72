/*
 * Navigation destination for rating a route, with no numeric id. RatingArgs carries one route id
 * string across a Parcel, written by writeToParcel and rebuilt by RatingArgsCreator.
 */
package app.route.navigation

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import app.navigation.Destination
import navigation.args.RouteArgs

class RatingDestination(route: String, id: Int?): Destination(id = id, route = route) {
	companion object {
		@JvmField
		val DESTINATION: RatingDestination = RatingDestination(route = "/route/plus/rating", id = null)
	}

	data class RatingArgs(
		val routeId: String
	): RouteArgs, Parcelable {
		override fun describeContents(): Int {
			return 0
		}

		/**
		 * routeId has a non-null type, so the string written here is never null.
		 */
		override fun writeToParcel(out: Parcel, flags: Int) {
			out.writeString(routeId)
		}

		// Printed under the name "Bundle"
		override fun toString(): String {
			return "Bundle(routeId=" + routeId + ")"
		}

		companion object {
			@JvmField
			val CREATOR: Creator<RatingArgs> = RatingArgsCreator()
		}

		class RatingArgsCreator: Creator<RatingArgs> {
			/**
			 * The !! turns a null read into an exception, which can happen only if the parcel was
			 * not written by writeToParcel above.
			 */
			override fun createFromParcel(input: Parcel): RatingArgs {
				return RatingArgs(routeId = input.readString()!!)
			}

			override fun newArray(size: Int): Array<RatingArgs?> {
				return arrayOfNulls<RatingArgs>(size)
			}
		}
	}
}

/*
 * Navigation destination for saved routes, with no numeric id. Its SavedRoutesArgs carry one flag,
 * which the parcel stores as an int because this code writes no boolean directly.
 */
package app.route.navigation

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import app.navigation.Destination
import navigation.args.RouteArgs

class SavedRoutesDestination(route: String, id: Int?): Destination(id = id, route = route) {
	companion object {
		@JvmField
		val DESTINATION: SavedRoutesDestination = SavedRoutesDestination(route = "/route/plus/saved", id = null)
	}

	data class SavedRoutesArgs(
		val shouldStartNewActivity: Boolean
	): RouteArgs, Parcelable {
		override fun describeContents(): Int {
			return 0
		}

		/**
		 * Encodes true as 1 and false as 0.
		 */
		override fun writeToParcel(out: Parcel, flags: Int) {
			out.writeInt(shouldStartNewActivity.let { boolean -> if(boolean) 1 else 0 })
		}

		// Printed under the name "Bundle"
		override fun toString(): String {
			return "Bundle(shouldStartNewActivity=" + shouldStartNewActivity + ")"
		}

		companion object {
			@JvmField
			val CREATOR: Creator<SavedRoutesArgs> = SavedRoutesArgsCreator()
		}

		class SavedRoutesArgsCreator: Creator<SavedRoutesArgs> {
			/**
			 * Any non-zero int decodes as true, so 1 gives true, 0 gives false, and a stray 5
			 * would also give true.
			 */
			override fun createFromParcel(input: Parcel): SavedRoutesArgs {
				return SavedRoutesArgs(shouldStartNewActivity = input.readInt() != 0)
			}

			override fun newArray(size: Int): Array<SavedRoutesArgs?> {
				return arrayOfNulls<SavedRoutesArgs>(size)
			}
		}
	}
}

/*
 * Navigation destination for the route-plus map with id 164, the same id MapContainerDestination
 * uses. Its RoutePlusMapArgs bundle an optional form and an optional saved route. The writer and
 * RoutePlusMapArgsCreator must agree on the order of the two nullable parcelables.
 */
package app.route.navigation

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import app.model.ArchiveOptions
import app.model.SavedRouteModel
import app.navigation.Destination
import navigation.args.RouteArgs

class RoutePlusMapDestination(route: String, id: Int?): Destination(id = id, route = route) {
	companion object {
		/**
		 * Single shared instance, exposed as a static field so Java callers reach it directly.
		 */
		@JvmField
		val DESTINATION: RoutePlusMapDestination = RoutePlusMapDestination(route = "/route/plus/map", id = 164)
	}

	data class RoutePlusMapArgs(
		val form: ArchiveOptions?,
		val savedRoute: SavedRouteModel?
	): RouteArgs, Parcelable {
		override fun describeContents(): Int {
			return 0
		}

		/**
		 * Order matters here: form goes first, then savedRoute. Each value may be null, and a null
		 * is stored as a marker that reads back as null.
		 */
		override fun writeToParcel(out: Parcel, flags: Int) {
			out.writeParcelable(form, flags)
			out.writeParcelable(savedRoute, flags)
		}

		// Printed under the name "Bundle"
		override fun toString(): String {
			return "Bundle(form=" + form + ", savedRoute=" + savedRoute + ")"
		}

		companion object {
			@JvmField
			val CREATOR: Creator<RoutePlusMapArgs> = RoutePlusMapArgsCreator()
		}

		class RoutePlusMapArgsCreator: Creator<RoutePlusMapArgs> {
			/**
			 * Mirrors writeToParcel's order. The class loader of RoutePlusMapArgs resolves the
			 * concrete classes stored in the parcel.
			 */
			override fun createFromParcel(input: Parcel): RoutePlusMapArgs {
				return RoutePlusMapArgs(
					form = input.readParcelable(RoutePlusMapArgs::class.java.getClassLoader()),
					savedRoute = input.readParcelable(RoutePlusMapArgs::class.java.getClassLoader())
				)
			}

			/**
			 * Returns an array of size nulls for the framework to fill.
			 */
			override fun newArray(size: Int): Array<RoutePlusMapArgs?> {
				return arrayOfNulls<RoutePlusMapArgs>(size)
			}
		}
	}
}

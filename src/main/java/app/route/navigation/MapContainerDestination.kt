/*
 * Navigation destination for the planner map container with fixed id 164, which is also the id
 * RoutePlusMapDestination uses. MapContainerArgs carries an optional form and an optional saved
 * route. The args travel through a Parcel, and writeToParcel and MapContainerArgsCreator must keep
 * the same field order.
 */
package app.route.navigation

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import app.model.ArchiveOptions
import app.model.SavedRouteModel
import app.navigation.Destination
import navigation.args.RouteArgs

class MapContainerDestination(route: String, id: Int?): Destination(id = id, route = route) {
	companion object {
		/**
		 * Single shared instance, exposed as a static field so Java callers reach it directly.
		 */
		@JvmField
		val DESTINATION: MapContainerDestination = MapContainerDestination(id = 164, route = "/fragment/planner/MapContainer")
	}

	data class MapContainerArgs(
		val form: ArchiveOptions?,
		val savedRoute: SavedRouteModel?
	): RouteArgs, Parcelable {
		/**
		 * Zero because neither field is flagged as holding file descriptors.
		 */
		override fun describeContents(): Int {
			return 0
		}

		/**
		 * Writes form first and savedRoute second. A null field is written as a null marker and
		 * read back as null.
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
			val CREATOR: Creator<MapContainerArgs> = MapContainerArgsCreator()
		}

		class MapContainerArgsCreator: Creator<MapContainerArgs> {
			/**
			 * Reads in the same order the fields were written. The class loader of
			 * MapContainerArgs is used to resolve the ArchiveOptions and SavedRouteModel classes
			 * named in the parcel.
			 */
			override fun createFromParcel(input: Parcel): MapContainerArgs {
				return MapContainerArgs(
					form = input.readParcelable(MapContainerArgs::class.java.getClassLoader()),
					savedRoute = input.readParcelable(MapContainerArgs::class.java.getClassLoader())
				)
			}

			/**
			 * Returns size empty slots, for example 3 gives [null, null, null].
			 */
			override fun newArray(size: Int): Array<MapContainerArgs?> {
				return arrayOfNulls<MapContainerArgs>(size)
			}
		}
	}
}

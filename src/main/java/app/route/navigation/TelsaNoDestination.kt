/*
 * Bottom-sheet destination for TelsaNo settings, listed under a fixed route. TelsaNoArgs wraps a
 * single TelsaNoState, which is parcelled by TelsaNoState's own writeToParcel and read back
 * through TelsaNoState.CREATOR. Any settings change made there goes back to the caller through
 * TelsaNoListener.onSettingsChanged.
 */
package app.route.navigation

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import app.navigation.Destination
import navigation.args.RouteArgs
import app.routing.RouteListener
import telsano.TelsaNoState

/**
 * Destination with no numeric id; results return through TelsaNoListener.
 */
class TelsaNoDestination(route: String, id: Int?): Destination(id = id, route = route) {
	/**
	 * A caller implements this to receive the updated TelsaNoState.
	 */
	interface TelsaNoListener : RouteListener {
		abstract fun onSettingsChanged(state: TelsaNoState)
	}

	companion object {
		@JvmField
		val DESTINATION: TelsaNoDestination = TelsaNoDestination(route = "/bottomSheet/TelsaNo", id = null)
	}

	data class TelsaNoArgs(
		val viewModel: TelsaNoState
	): RouteArgs, Parcelable {
		override fun describeContents(): Int {
			return 0
		}

		/**
		 * Unlike writeParcelable, this writes no class name and no null marker. The reader
		 * therefore cannot use readParcelable, and viewModel must stay non-null.
		 */
		override fun writeToParcel(out: Parcel, flags: Int) {
			// Writes the state fields directly; createFromParcel must read them back through
			// TelsaNoState.CREATOR.
			viewModel.writeToParcel(out, flags)
		}

		// Printed under the name "Bundle"
		override fun toString(): String {
			return "Bundle(viewModel=" + viewModel + ")"
		}

		companion object {
			@JvmField
			val CREATOR: Creator<TelsaNoArgs> = TelsaNoArgsCreator()
		}

		class TelsaNoArgsCreator: Creator<TelsaNoArgs> {
			/**
			 * Works only because writeToParcel emitted the raw TelsaNoState fields with nothing
			 * before them.
			 */
			override fun createFromParcel(input: Parcel): TelsaNoArgs {
				return TelsaNoArgs(
					viewModel = TelsaNoState.CREATOR.createFromParcel(input)
				)
			}

			override fun newArray(size: Int): Array<TelsaNoArgs?> {
				return arrayOfNulls<TelsaNoArgs>(size)
			}
		}
	}
}

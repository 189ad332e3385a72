/*
 * A set of four animation resource IDs for fragment transitions, where 0 means no animation in
 * that slot. Parcelling writes the four IDs as ints in constructor order: enter, exit, pop enter,
 * pop exit. CREATOR reads them back positionally in that same order, so the two must change
 * together. The presets are built lazily on first access, and orDefault swaps in fade on devices
 * that are not phones.
 */
package app.core2

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.AnimRes
import utils.ScreenUtils
import com.norvirio.android.R

class TransitionAnim(
    @param:AnimRes @get:AnimRes val enterAnim: Int = 0,
    @param:AnimRes @get:AnimRes val exitAnim: Int = 0,
    @param:AnimRes @get:AnimRes val popEnterAnim: Int = 0,
    @param:AnimRes @get:AnimRes val popExitAnim: Int = 0
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match the constructor's parameter order, because createFromParcel
        // passes values back positionally.
        dest.writeInt(enterAnim)
        dest.writeInt(exitAnim)
        dest.writeInt(popEnterAnim)
        dest.writeInt(popExitAnim)
    }

    companion object {
        /**
         * All four slots are 0, so no animation is set anywhere.
         */
        val none: TransitionAnim by lazy { TransitionAnim() }
        /**
         * Only enter and exit are set; both pop slots stay 0.
         */
        val slideUp: TransitionAnim by lazy { TransitionAnim(R.anim.slide_bottom_middle, R.anim.slide_middle_bottom) }
        val slideTopMiddle: TransitionAnim by lazy { TransitionAnim(R.anim.slide_top_middle, R.anim.slide_middle_top) }
        /**
         * Only the exit slot is set; entering and popping use no animation.
         */
        val slideDown: TransitionAnim by lazy { TransitionAnim(exitAnim = R.anim.slide_middle_bottom) }
        private val slideHorizontal: TransitionAnim by lazy { TransitionAnim(R.anim.slide_left_middle, R.anim.slide_middle_left, R.anim.slide_middle_right, R.anim.slide_right_middle) }
        /**
         * Same enter and exit as slideRight, but with the parallax variants in the pop slots.
         */
        val slideForwardParallax: TransitionAnim by lazy { TransitionAnim(R.anim.slide_right_middle, R.anim.slide_middle_right, R.anim.slide_middle_left_parallax, R.anim.slide_left_middle_parallax) }
        val slideRight: TransitionAnim by lazy { TransitionAnim(R.anim.slide_right_middle, R.anim.slide_middle_right, R.anim.slide_middle_left, R.anim.slide_left_middle) }
        val fade: TransitionAnim by lazy { TransitionAnim(R.anim.fade_in, R.anim.fade_out) }
        /**
         * Dialog screens fade their window in and out; their card animates itself.
         */
        val dialog: TransitionAnim by lazy { TransitionAnim(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out) }
        private val fadeOutOnly: TransitionAnim by lazy { TransitionAnim(exitAnim = R.anim.fade_out) }

        fun orDefault(transitionAnim: TransitionAnim): TransitionAnim {
            // For example, orDefault(slideRight) returns fade when ScreenUtils.isPhone() is false,
            // and returns slideRight unchanged on a phone.
            return if (!ScreenUtils.isPhone()) fade else transitionAnim
        }

        /**
         * JvmField exposes CREATOR as a static field, which is how the Parcelable framework
         * locates the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TransitionAnim> = object : Parcelable.Creator<TransitionAnim> {
            override fun createFromParcel(parcel: Parcel): TransitionAnim {
                // The four reads fill enterAnim, exitAnim, popEnterAnim and popExitAnim in the
                // order writeToParcel wrote them.
                return TransitionAnim(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<TransitionAnim?> {
                return arrayOfNulls(size)
            }
        }
    }
}

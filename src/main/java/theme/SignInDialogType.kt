package theme

import androidx.annotation.DrawableRes
import com.norvirio.android.R

/** The illustration heading a sign-in prompt, by the feature that asks for the sign-in. */
enum class SignInDialogType(@DrawableRes val illustration: Int) {
    SignInCheckIn(R.drawable.design_illustration_signin_checkin),
    SignInPool(R.drawable.design_illustration_signin_pool),
    SignInFavorites(R.drawable.design_illustration_signin_favorites),
    SignInRoute(R.drawable.design_illustration_signin_route),
}

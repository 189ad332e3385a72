/*
 * Loads one user's profile and exposes its fields as derived state for a dialog. loadProfile
 * collects repository.getUserProfile(userId) in coroutineScope, puts each emitted profile into
 * profileState, and holds loadingState true while the flow is running. Each exposed value is a
 * mapState over profileState, or over progressPair, so all of them recompute together when a
 * profile arrives. Before a profile arrives they fall back to an empty string, 0, null or an empty
 * list.
 */
package app.charger.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import app.compose.image.UrlIllustration
import app.dialogs.DialogComposeView
import app.dialogs.DialogState
import app.drawing.TextStyles
import app.drawing.logThrowable
import app.drawing.mapState
import app.model.UserProfileModel
import app.theme.ColorSchemeFactory
import app.ui2.TextSizes
import app.usecases.ChargePointApiBundle
import app.usecases.watchForUpdates
import com.norvirio.android.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class UserProfileViewModel(private val userId: Long, private val repository: ChargePointApiBundle) : DialogComposeView(), UserProfileState, DialogState {

    // A new flow is handed out on every access
    override val visibleFlow: MutableStateFlow<Boolean>
        get() = MutableStateFlow(true)
    override val isAnimationEnabled: Boolean
        get() = false

    private val loadingState = MutableStateFlow(false)
    /**
     * Visibility follows loadingState rather than visibleFlow, so it is true only between the
     * profile flow's onStart and onCompletion.
     */
    override fun isVisible(): MutableStateFlow<Boolean> =
        loadingState

    private val profileState = MutableStateFlow<UserProfileModel?>(null)

    override val label = mapState(profileState, coroutineScope) {
        it?.website ?: ""
    }

    override val hint = mapState(profileState, coroutineScope) {
        it?.username ?: ""
    }

    override val avatar = mapState(profileState, coroutineScope) {
        it?.avatarURL?.let { url -> UrlIllustration(url, null) }
    }

    override val subtitleResId = mapState(profileState, coroutineScope) {
        it?.photos ?: 0
    }

    override val maxLength = mapState(profileState, coroutineScope) {
        it?.checkins ?: 0
    }

    override val minLength = mapState(profileState, coroutineScope) {
        it?.comments ?: 0
    }

    override val titleResId = mapState(profileState, coroutineScope) {
        it?.contributions ?: 0
    }

    override val description = mapState(profileState, coroutineScope) {
        it?.presentation ?: ""
    }

    override val icon = mapState(profileState, coroutineScope) {
        // With rank 3, the level string is formatted with "3" and the same "3" is passed as the
        // match to be bolded. With no profile loaded, the rank shown is 0.
        val level = it?.currentLevel?.rank ?: 0
        TextStyles.applyStyleToMatch(
            text = getString(R.string.user_profile_level, level.toString()),
            match = level.toString(),
            style = SpanStyle(fontWeight = FontWeight.Bold)
        )
    }

    override val trailingContent = mapState(profileState, coroutineScope) {
        // Like the level line, these fall back to 0 before a profile loads.
        val points = it?.currentPoints ?: 0
        val maxPoints = it?.currentLevel?.maximumPoints ?: 0
        // Returning a composable lambda defers the read of
        // ColorSchemeFactory.lazyColorScheme.current until the lambda is composed.
        @Composable
        {
            TextStyles.applyStyleToMatch(
                text = getString(R.string.user_profile_points, points.toString(), maxPoints.toString()),
                match = points.toString(),
                style = SpanStyle(color = ColorSchemeFactory.lazyColorScheme.current.lightBlue.primary, fontWeight = FontWeight.Bold)
            )
        }
    }

    private val progressPair = mapState(profileState, coroutineScope) {
        val points = it?.currentPoints ?: 0
        // This reads profileState.value directly rather than the mapped argument, and falls back
        // to 1 instead of 0.
        val maxPoints = profileState.value?.currentLevel?.maximumPoints ?: 1
        Pair(points, maxPoints)
    }

    override val scrollFraction = mapState(progressPair, coroutineScope) {
        // With 40 points and a maximum of 100, the fraction is 0.4. Before any profile loads, the
        // pair is (0, 1), which gives 0. Float division by a zero maximum gives NaN or Infinity
        // rather than throwing.
        it.first.toFloat() / it.second.toFloat()
    }

    override val extraContent = mapState(profileState, coroutineScope) {
        val vehicles = it?.vehicles
        // A profile with no vehicles gives an empty list. Otherwise each vehicle becomes its own
        // composable.
        if (vehicles != null) {
            vehicles.map {
                @Composable
                {
                    // For example, this renders "Brand Model" on one line and the version name
                    // beneath it. Only the version name takes the gray, 13-size style.
                    TextStyles.applyStyleToMatch(
                        // \u200E is a left-to-right mark
                        text = "${it.vehicle.brand.name} \u200E${it.vehicle.model.name}\n${it.vehicle.version.name}",
                        match = it.vehicle.version.name,
                        style = SpanStyle(
                            color = ColorSchemeFactory.lazyColorScheme.current.gray.secondary,
                            fontSize = TextSizes.textSize13
                        )
                    )
                }
            }
        } else emptyList()
    }

    /**
     * Each call starts another collection in coroutineScope. Errors are passed to logThrowable,
     * and each emitted profile replaces the previous one.
     */
    fun loadProfile() {
        repository.getUserProfile(userId)
            .onStart {
                loadingState.value = true
            }
            .onCompletion {
                loadingState.value = false
            }.watchForUpdates(coroutineScope, { it.logThrowable() }) {
                profileState.value = it
            }
    }
}

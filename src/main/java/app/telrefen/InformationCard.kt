/*
 * Shows a title and subtitle card that can appear after a delay, sliding down from above while
 * fading in. A local visible flag starts from hasAnim, and a restartable effect sets it after a
 * fixed wait. AnimatedVisibility reads that flag and, once it is true, composes the surface and
 * its two text lines.
 */
package app.telrefen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import app.compose.surface.ContentSurface
import app.designsystem.LocalAppTypography
import app.motion.MotionDuration
import app.theme.AppColors
import app.theme.AppFonts

@Composable
fun InformationCard(
    modifier: Modifier = Modifier,
    viewModel: TelreFenViewActivityUIViewModel.UIInformationCard
) {
    // Si viewModel.hasAnim == true => esperamos 5s antes de mostrar
    var visible by remember { mutableStateOf(!viewModel.hasAnim) }

    // Cuando viewModel cambie, re-disparamos el delay
    LaunchedEffect(viewModel) {
        delay(5_000)
        visible = true
    }

    // tween takes whole milliseconds, so each converted duration is truncated with toInt.
    val enterDuration = MotionDuration.toMillis(2.0).toInt()
    val enterDelay = MotionDuration.toMillis(0.0).toInt()
    val exitDuration = MotionDuration.toMillis(2.0).toInt()
    val exitDelay = MotionDuration.toMillis(0.0).toInt()

    // Animación: fundido combinado con deslizamiento desde el borde superior
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(animationSpec = tween(durationMillis = enterDuration, delayMillis = enterDelay)) +
            slideInVertically(tween(durationMillis = enterDuration, delayMillis = enterDelay)) { -it },
        exit = fadeOut(animationSpec = tween(durationMillis = exitDuration, delayMillis = exitDelay)) +
            slideOutVertically(tween(durationMillis = exitDuration, delayMillis = exitDelay)) { -it },
    ) {
        // The caller's modifier is applied to the surface rather than to the Column, so the size
        // and placement set by the caller frame the whole card.
        ContentSurface(
            modifier = modifier,
        ) {
            Column(
                modifier = Modifier.padding(16.dp)
            ) {
                Text(
                    text = viewModel.title,
                    modifier = Modifier.padding(bottom = 4.dp),
                    style = LocalAppTypography.current.body.strong.merge(
                        TextStyle(
                            color = AppColors.textPrimary,
                            fontWeight = FontWeight.Medium,
                            fontFamily = AppFonts.family
                        )
                    )
                )
                Text(
                    text = viewModel.subtitle,
                    modifier = Modifier.padding(top = 4.dp),
                    style = LocalAppTypography.current.body.regular.merge(
                        TextStyle(
                            color = AppColors.textSecondary,
                            fontWeight = FontWeight.Light,
                            fontFamily = AppFonts.family,
                            lineHeight = 20.sp
                        )
                    )
                )
            }
        }
    }
}

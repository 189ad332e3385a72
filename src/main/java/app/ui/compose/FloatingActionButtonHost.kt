/*
 * Chooses how a floating action button model is drawn and can decorate it with a badge.
 * FloatingActionButtonUi dispatches on the model's concrete type and tags each branch with its
 * accessibility identifier. FloatingActionButtonWithState wraps that in a 1dp pill-shaped border
 * and, when the model has a badge, stacks a badge sized by its type over the top-right corner. The
 * lowercase function only forwards its arguments.
 */
package app.ui.compose

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.semantics.testTag as withAccessibilityId
import app.ui.components3.AnimatedFloatingActionButtonViewModel
import app.ui.components3.FloatingActionButtonModel
import app.ui.components3.FloatingActionButtonViewModel as FloatingActionButtonTextModel
import app.ui.components3.LegendUi
import app.ui.components3.SimpleFloatingActionButtonViewModel
import badge.AmberDotBadge
import badge.ContextAlertBadge
import badge.CountBadge
import badge.GreenDotBadge
import badge.LightningBadge
import badge.PinkAnimatedBadge
import badge.RedDotBadge
import badge.RedAlertBadge
import badge.BadgeView

@Composable
fun FloatingActionButtonUi(
	modifier: Modifier = Modifier,
	viewModel: FloatingActionButtonModel,
	onClick: () -> Unit,
) {
	when (viewModel) {
		is SimpleFloatingActionButtonViewModel -> {
			ActionButton(
				modifier = modifier.withAccessibilityId(viewModel.accessibilityIdentifier),
				viewModel = viewModel,
				onClick = onClick
			)
		}
		is FloatingActionButtonTextModel -> {
			// The smart cast to the text model makes this call resolve to the more specific
			// overload in FloatingActionButtonUi.kt rather than to this function again.
			FloatingActionButtonUi(
				modifier = modifier.withAccessibilityId(viewModel.accessibilityIdentifier),
				viewModel = viewModel,
				onClick = onClick
			)
		}
		is AnimatedFloatingActionButtonViewModel -> {
			AnimatedFloatingActionButtonUi(
				modifier = modifier.withAccessibilityId(viewModel.accessibilityIdentifier),
				viewModel = viewModel,
				onClick = onClick,
			)
		}
		// The map legend chip: a labelled button in its own colours.
		is LegendUi -> FloatingActionButtonUi(
			modifier = modifier.withAccessibilityId(viewModel.accessibilityIdentifier),
			viewModel = FloatingActionButtonTextModel(viewModel.content, viewModel.bgColor, viewModel.labelColor, viewModel.bgColor,
				labelStyle = viewModel.style, badge = viewModel.badge, label = viewModel.text),
			onClick = onClick,
		)
		else -> Unit
	}
}

@Composable
fun FloatingActionButtonWithState(
	modifier: Modifier = Modifier,
	viewModel: FloatingActionButtonModel,
	onClick: () -> Unit,
) {
    val badgeModel = viewModel.badge

    // Without a badge, the caller's modifier goes on the button itself, and a missing border
    // colour gives a transparent border.
    if (badgeModel == null) {
        FloatingActionButtonUi(
            modifier = modifier.border(
                width = 1.dp,
                color = viewModel.borderColor() ?: Color.Transparent,
                shape = RoundedCornerShape(percent = 50)
            ),
            viewModel = viewModel,
            onClick = onClick,
        )
    } else {
        // With a badge, the caller's modifier sizes the surrounding box instead, and the button
        // gets a fresh modifier that sets its height to its maximum intrinsic height.
        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center,
        ) {
            FloatingActionButtonUi(
                modifier = Modifier.height(IntrinsicSize.Max).border(
                    width = 1.dp,
                    color = viewModel.borderColor() ?: Color.Transparent,
                    shape = RoundedCornerShape(percent = 50)
                ),
                viewModel = viewModel,
                onClick = onClick,
            )

            // This when is used as an expression without an else, so it must cover every badge
            // type. A new badge kind will not compile until it gets a size here; for example, a
            // CountBadge is 16dp square.
            val badgeSize = when (badgeModel) {
                is AmberDotBadge -> 14
                is ContextAlertBadge -> 14
                is CountBadge -> 16
                is GreenDotBadge -> 16
                is LightningBadge -> 20
                is PinkAnimatedBadge -> 20
                is RedDotBadge -> 14
                is RedAlertBadge -> 14
            }

            // Aligned to the box's top-end corner, then moved 2dp left and 2dp down, inward from
            // that corner.
            BadgeView(
                modifier = Modifier
                    .size(badgeSize.dp)
                    .align(Alignment.TopEnd)
                    .offset(
                        x = (-2).dp,
                        y = 2.dp,
                    ),
                badge = badgeModel,
            )
        }
    }
}

@Composable
fun floatingActionButtonWithState(modifier: Modifier = Modifier, state: FloatingActionButtonModel, onClick: () -> Unit) =
    FloatingActionButtonWithState(modifier, state, onClick)

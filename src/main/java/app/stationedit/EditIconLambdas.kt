/*
 * Builds the two icons drawn inside the station card's icon buttons: each private object renders a
 * 24 dp drawable with 8 dp padding, tinted through a composable color lambda, and a public
 * composable lambda property exposes it for StationEditScreen to call inside an IconButton.
 */
package app.stationedit

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.image.ComposeImageResourceColored
import app.ui.ImageContent
import com.norvirio.android.R

// Icons shown inside the duplicate and delete icon buttons
object EditIconLambdas {

    private object DuplicateIconLambda {

        @Composable
        operator fun invoke() {
            // Duplicate icon tint comes from TextColorLambda; passing it as a lambda rather than a
            // Color defers the color lookup into composition.
            ImageContent(
                image = ComposeImageResourceColored(
                    drawable = R.drawable.design_ic_duplicate,
                    tint = {
                        TextColorLambda.invoke()
                    }
                ),
                modifier = Modifier
                    .padding(
                        all = 8.dp
                    ),
                imageModifier = Modifier
                    .size(
                        size = 24.dp
                    )
            )
        }
    }

    private object DeleteIconLambda {

        @Composable
        operator fun invoke() {
            // Delete icon tint comes from DeleteDescriptionLambda; the same 8 dp padding around
            // the 24 dp image keeps both buttons' icons at 40 dp.
            ImageContent(
                image = ComposeImageResourceColored(
                    drawable = R.drawable.design_ic_delete,
                    tint = {
                        DeleteDescriptionLambda.invoke()
                    }
                ),
                modifier = Modifier
                    .padding(
                        all = 8.dp
                    ),
                imageModifier = Modifier
                    .size(
                        size = 24.dp
                    )
            )
        }
    }

    /**
     * Built once with the object, so the same lambda instance is reused on every recomposition.
     */
    val DuplicateIcon = @Composable {
        DuplicateIconLambda.invoke()
    }

    val DeleteIcon = @Composable {
        DeleteIconLambda.invoke()
    }
}

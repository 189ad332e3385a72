/*
 * Connects a SimpleBottomSheetViewModel to the sheet. SheetContent supplies the largest anchor
 * first and the available height second, and that pair feeds SheetLayout, which draws the view
 * model's own content.
 */
package bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components3.SimpleBottomSheetViewModel

@Composable
fun SheetHost(
    modifier: Modifier = Modifier,
    viewModel: SimpleBottomSheetViewModel
) {
    SheetContent(
        modifier = modifier,
        viewModel = viewModel
    ) { (sheetOffset, screenHeight) ->
        SheetLayout(viewModel, sheetOffset, screenHeight) {
            viewModel.content()
        }
    }
}

/*
 * Builds the header of CommentList, with an optional illustration and then the page body text,
 * both read from CommentPageModel.
 */
package app.comments

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.image.ResourceIllustration
import text.FormatText
import text.PluralText
import text.StringText
import app.theme.LocalAppTheme
import app.ui.ImageContent
import app.ui.pluralString
import app.ui2.TextSizes
import app.ui2.Typography

/**
 * Returns a lambda instead of being composable itself, so CommentList can pass it straight to
 * LazyColumn's item(). The model's properties are read each time the lambda composes, not when it
 * is built.
 */
@Suppress("FunctionName")
internal fun CommentItemContent(vm: CommentPageModel): @Composable LazyItemScope.() -> Unit = {
	vm.countContent?.let { content ->
		ImageContent(
			modifier = Modifier.size(150.dp).padding(top = 36.dp),
			imageModifier = Modifier.fillMaxSize(),
			image = ResourceIllustration(content()),
		)
	}
	Text(
		text = when (val o = vm.body) {
			is FormatText -> stringResource(o.resId)
			is StringText -> o.value
			is PluralText -> pluralString(o.resId, o.count)
		},
		modifier = Modifier.fillMaxWidth().padding(top = 36.dp, bottom = 20.dp),
		style = TextStyle(
			fontSize = TextSizes.FontSize13,
			fontWeight = FontWeight.Normal,
			fontFamily = Typography.interFamily,
		).copy(color = LocalAppTheme.current.textColors.textQuaternary),
	)
}

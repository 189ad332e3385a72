package app.drawing

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.ui2.Typography

/** The key of a detail row. */
@Composable
fun labelStyle(): TextStyle = Typography.localTypography.current.body1

/** The helper line under a detail key. */
@Composable
fun bodyStyle(): TextStyle = Typography.localTypography.current.body2

/** The value of a detail row. */
@Composable
fun titleStyle(): TextStyle = Typography.localTypography.current.title2

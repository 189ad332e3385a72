/*
 * Private to this file, it renders PoolPreviewSheet with the given home view and state.
 */
package app.home

import androidx.compose.runtime.Composable
import com.lorravo.feature.home.presentation.HomeStateSource
import com.lorravo.feature.home.presentation.PoolPreviewSheet

@Composable
private fun HomeContentPreview(view: HomeScreenView, state: HomeStateSource){
    PoolPreviewSheet(view,state)
}

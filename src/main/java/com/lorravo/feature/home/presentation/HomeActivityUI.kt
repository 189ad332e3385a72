/*
 * Builds the home screen in Compose: a fragment container hosted through AndroidView fills the
 * space above a bottom navigation bar and, when pool preview is enabled, a draggable pool-details
 * sheet sits over the bottom. State arrives from the view model's flows (screen mode, items,
 * location state, loading flag, sheet value), collected into composition, while user actions go
 * back out through the HomeScreenView listener. The sheet's animation state is remembered once in
 * PoolPreviewSheet and shared with DetailsSheetEffect, which keeps it in step with the requested
 * value, and with the details content.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package com.lorravo.feature.home.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.SwipeableDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentContainerView
import bottomsheet.BottomSheetUI as BottomSheet
import com.lorravo.feature.home.presentation.HomeScreenState.HomeScreenMode
import config.expandedSheetHeight
import config.isPoolPreviewEnabled
import app.home.FragmentContainerFactory
import app.home.HomeScreenView
import app.ui.AcceptAllPredicate
import app.theme.AppTheme
import app.ui.RatingState as SheetState
import app.ui.SheetValue
import app.ui.pxToDp
import utils.ScreenUtils
import insets.applyInsets
import androidx.compose.material.BottomNavigation as CustomBottomNavigation
import androidx.compose.material.BottomNavigationItem as CustomBottomNavigationItem
import pool.details.PoolDetailsListener
import pool.details.PoolDetailsUI
import pool.details.PoolDetailsUIViewModel
import androidx.compose.ui.platform.testTag
import app.ui.components3.SimpleBottomSheetViewModel as BottomSheetConfig
import theme.LocalColorScheme as LocalColors

/**
 * Two keyed effects keep sheet and screen in step; each restarts when its keys change, cancelling
 * whatever the previous launch was still doing.
 */
@Composable
internal fun DetailsSheetEffect(
    sheetValue: SheetValue,
    sheetState: SheetState,
    screenView: HomeScreenView
) {
    // Notify the screen once the sheet has settled in the expanded state
    LaunchedEffect(sheetState.currentValue) {
        // Keyed on currentValue, so hideSheet runs once each time the sheet settles at Expanded
        // rather than on every recomposition.
        if (sheetState.currentValue == SheetValue.Expanded) {
            screenView.hideSheet()
        }
    }

    // Move the sheet to the value requested by the view model
    LaunchedEffect(sheetValue, sheetState.currentValue) {
        // Both branches yield sheetValue (when equal, currentValue is sheetValue), so the sheet
        // always animates to the requested value; because currentValue is also a key, a drag to
        // another anchor restarts this and moves the sheet back unless sheetValue has changed by
        // then.
        sheetState.animateTo(
                if (sheetValue == sheetState.currentValue) sheetState.currentValue else sheetValue
        )
    }
}

@Composable
fun HomeSheetScreen(
    listener: HomeScreenView,
    viewModel: HomeViewModel
) {
    // The light theme is fixed here, whatever the system setting.
    AppTheme(isDarkTheme = false) {
        // BottomCenter alignment plus drawing the sheet after the Column stacks the sheet over the
        // bottom of the screen content.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
            Column(modifier = Modifier.fillMaxSize()) {
                // weight(1f) hands the fragment host only the height left after the bottom bar is
                // measured, so the bar stays on screen.
                HomeNavigationHost(
                        modifier = Modifier.fillMaxWidth().weight(1f),
                        listener = listener
                )
                BottomNavigation(listener, viewModel)
            }
            if (isPoolPreviewEnabled()) {
                PoolPreviewSheet(listener, viewModel)
            }
        }
    }
}

@Composable
fun BottomNavigation(listener: HomeScreenView, viewModel: HomeStateSource) {
    // Kept as State objects rather than delegated values so selectedTab can be passed to the icon
    // and label lambdas.
    val selectedTab = viewModel.screenMode.collectAsState()
    val items = viewModel.items.collectAsState()

    Column(
            modifier = Modifier
                    .background(LocalColors.current.background.default)
                    .applyInsets()
    ) {
        Divider(
                modifier = Modifier
                        .fillMaxWidth()
                        .background(LocalColors.current.border.main)
        )
        // Positional arguments are modifier, background colour, content colour and elevation;
        // elevation is 0 because the Divider above draws the separation.
        CustomBottomNavigation(
                Modifier.applyInsets(),
                LocalColors.current.background.default,
                LocalColors.current.iconColors.primary,
                0.dp
        ) {
            // The when has no else, so adding a screen mode fails to compile here until it gets a
            // tag; Pass and Recharges deliberately share the same tag.
            items.value.forEach { item ->
                val itemTestTag =
                        when (item.mapMode) {
                            HomeScreenMode.Map -> "hp-ft-map"
                            HomeScreenMode.Route -> "hp-ft-route"
                            HomeScreenMode.Pass, HomeScreenMode.Recharges -> "hp-ft-pass"
                            HomeScreenMode.Community -> "hp-ft-contribute"
                            HomeScreenMode.Account -> "hp-ft-account"
                        }

                // Clicking does not change the selection directly: it calls showFilters, and the
                // highlight moves only when screenMode emits the new mode.
                CustomBottomNavigationItem(
                        selected = selectedTab.value == item.mapMode,
                        onClick = { listener.showFilters(item) },
                        icon = {
                            HomeContentLambda(item, selectedTab)()
                        },
                        modifier = Modifier.testTag(itemTestTag),
                        label = { HomeTextLambda(item, selectedTab)() },
                        alwaysShowLabel = true,
                        selectedContentColor = LocalColors.current.accentColors.main,
                        unselectedContentColor = LocalColors.current.iconColors.primary
                )
            }
        }
    }
}

@Composable
fun HomeNavigationHost(
        modifier: Modifier = Modifier,
        listener: HomeScreenView
) {
    // factory builds the container view; update runs after creation and again if state it reads
    // changes, so onFragmentContainerCreated may receive the same view more than once.
    AndroidView(
            factory = FragmentContainerFactory::invoke,
            modifier = modifier,
            update = { view -> listener.onFragmentContainerCreated(view) }
    )
}

@Composable
fun PoolPreviewSheet(listener: HomeScreenView, viewModel: HomeStateSource) {
    val locationState by viewModel.locationState.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    val sheetValue by viewModel.events.collectAsState()

    // Remembered without keys, so only the first sheetValue seeds the state; later values reach it
    // solely through DetailsSheetEffect.
    val sheetState = remember {
        SheetState(sheetValue, SwipeableDefaults.AnimationSpec, AcceptAllPredicate)
    }
    // The collapsed anchor starts at 10 until the content reports its measured height.
    val collapsedHeight = remember { mutableFloatStateOf(10f) }

    DetailsSheetEffect(sheetValue, sheetState, listener)

    val expandedHeight =
            if (isLoading) {
                expandedSheetHeight()
            } else if (sheetValue == SheetValue.Hidden) {
                expandedSheetHeight()
            } else {
                expandedSheetHeight()
            }

    val summary = locationState
    // Copying the delegated property into a local val allows the smart cast used inside the
    // content lambda; nothing is drawn while it is null.
    if (summary != null) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // Caps the collapsed anchor at the window height in dp: content reporting 900 on an
            // 800 window gives a collapsed anchor of 800.
            val windowHeightDp = pxToDp(ScreenUtils.getScreenHeight())
            // Anchors map Hidden to 0, Collapsed to the measured content height and Expanded to
            // the configured height; settled values are forwarded to the listener through
            // onUpdate.
            BottomSheet(
                    modifier = Modifier.testTag("poolPreviewP-page"),
                    viewModel = BottomSheetConfig(
                            state = sheetState,
                            anchors = mapOf(
                                    SheetValue.Hidden to 0f,
                                    SheetValue.Collapsed to collapsedHeight.floatValue,
                                    SheetValue.Expanded to expandedHeight
                            ),
                            onUpdate = { newValue -> listener.updateSheet(newValue) },
                            content = {
                                PoolPreviewScreen(
                                        listener = listener,
                                        summary = summary,
                                        onContentHeightChanged = { height ->
                                            collapsedHeight.floatValue = minOf(height, windowHeightDp)
                                        },
                                        sheetState = sheetState
                                )
                            }
                    )
            )
        }
    }
}

@Composable
internal fun PoolPreviewScreen(
    listener: PoolDetailsListener,
    summary: PoolDetailsUIViewModel,
    onContentHeightChanged: ((Float) -> Unit)? = null,
    sheetState: SheetState
) {
    val listState = rememberScrollState()
    // The scroll state is remembered here, so the details list keeps its position across
    // recompositions, and it gets the same sheet state as the sheet itself.
    PoolDetailsUI(
            Modifier.fillMaxWidth(),
            listState,
            listener,
            summary,
            onContentHeightChanged,
            sheetState
    )
}

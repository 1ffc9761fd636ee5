@file:JvmName("HomeKt")

package app.home

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Place
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import app.map.HomeViewModel
import androidx.navigation.NavController
import controlflow.ControlFlowCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import localization.Localization
import navigation.NavArguments
import settings.SettingsViewModel
import tormevan.rider.data.app.ControlFlow

/** The colour of an unselected service tab. */
private val inactive = Color(0xFF8A8A8A)

/**
 * The service tabs at the bottom of the home screen, one per flow of [list] that a category
 * matches; [onFlowSelect] gets the bar's height in pixels, so that the tab content leaves room
 * for it.
 */
@Composable
fun FlowList(
    list: List<ControlFlow>,
    selected: ControlFlowCategory,
    onCategory: (ControlFlowCategory) -> Unit,
    onFlowSelect: (Any?) -> Unit,
): Unit {
        val modifier = Modifier
        val corner = 18f
        // Only the top two corners are rounded, matching the clip shape below, so the shadow
        // follows the clipped outline of the bar.
        val shape = RoundedCornerShape(corner.dp, corner.dp, 0.dp, 0.dp)
        val barModifier = modifier.fillMaxWidth().shadow(14.dp, shape).clip(shape).background(Color.White)
            .onGloballyPositioned { onFlowSelect(it.size.height) }
            .navigationBarsPadding().padding(horizontal = corner.dp)
        Row(barModifier, verticalAlignment = Alignment.CenterVertically) {
        // Categories are matched to flows by key with a linear scan. The first entry with an equal
        // key wins, and a flow with no matching key gets no item at all. Two flows with the same
        // key both show as selected together.
        for (flow in list) {
            var match: ControlFlowCategory? = null
            val categories = ControlFlowCategory.entries.iterator()
            while (categories.hasNext()) {
                val candidate = categories.next()
                if (candidate.key == flow.key) {
                    match = candidate
                    break
                }
            }
            val category = match
            if (category != null) {
                val text = flow.title
                val isSelected = selected == category
                val iconColor = if (isSelected) MaterialTheme.colorScheme.primary else inactive
                // Every item gets weight 1 with fill, so the row is split evenly. For example,
                // with four categories each item takes a quarter of the width.
                // Only unselected items get a click handler. Tapping the current category never
                // calls onCategory.
                val clickModifier = if (!isSelected) {
                    modifier.clickable { onCategory(category) }
                } else {
                    modifier
                }
                Column(modifier.weight(1f, true).then(clickModifier), horizontalAlignment = Alignment.CenterHorizontally) {
                // The icon is 30 square with 19 of top padding, and its tint follows the selected
                // state.
                val icon = when (category) {
                    ControlFlowCategory.Sharing -> Icons.Filled.Place
                    ControlFlowCategory.Rental -> Icons.Filled.DateRange
                    ControlFlowCategory.Taxi -> Icons.Filled.Call
                }
                Icon(icon, null, modifier.padding(top = 19.dp).size(30.dp), tint = iconColor)
                Text(text, modifier.padding(top = 6.dp, bottom = 4.dp), color = iconColor, fontSize = 12.sp,
                    fontWeight = FontWeight.Medium, lineHeight = 16.sp, maxLines = 1)
                }
            }
        }
        }
}

/**
 * The home screen (homeRoute): the side menu around the content of the chosen service tab, the
 * tabs below it; [content] shows a tab's service, given the tabs' height and the menu's opener.
 */
@Composable
fun HomeScreen(
    navController: NavController,
    backStackEntry: NavArguments,
    onEvent: (Any?) -> Unit,
    homeViewModel: HomeViewModel = hiltViewModel(),
    settingsViewModel: SettingsViewModel? = hiltViewModel(),
    content: @Composable (ControlFlowCategory, Int, () -> Unit) -> Unit,
): Unit {
        val controller = rememberDrawerState(DrawerValue.Closed)
        val targetValue = controller.targetValue
        val currentValue = controller.currentValue
        // The open flag is true while the drawer is open or heading to Open, so it stays true
        // through both animations.
        val open = DrawerValue.Open
        val drawerOpen = targetValue == open || currentValue == open
        val coroutineScope = rememberCoroutineScope()
        // An empty key array means the saved category is never reset by keys. It is restored from
        // saved state after recreation.
        val categoryState = rememberSaveable { mutableStateOf<ControlFlowCategory?>(null) }
        val flows by homeViewModel.controlFlows.collectAsState()
        val category = remember(flows, categoryState.value) { homeViewModel.selectableCategory(categoryState.value) }
        // Keyed on the category value, so the observer restarts every time the selected category
        // changes.
        LaunchedEffect(category) { category?.let(homeViewModel::onCategoryShown) }
        ModalNavigationDrawer(
            drawerContent = { DrawerContent(settingsViewModel, coroutineScope, controller, category) },
            drawerState = controller,
            gesturesEnabled = drawerOpen,
            scrimColor = Color.Black.copy(alpha = 0.8f * 0.32f),
        ) {
            val selectorHeight = remember { mutableIntStateOf(0) }
            Box(Modifier.fillMaxSize()) {
                val list = flows
                // The selector appears only when a type is selected and there are at least two
                // flows to pick from.
                val shown = category != null && list != null && list.size > 1
                if (category != null) {
                    content(category, if (shown) selectorHeight.intValue else 0, homeViewModel::openNavigationDrawer)
                }
                if (shown) {
                    Box(Modifier.align(Alignment.BottomCenter)) {
                        FlowList(list!!, category!!, { categoryState.value = it }, { selectorHeight.intValue = it as Int })
                    }
                }
            }
        }
        // Keyed on Unit, so this starts once when HomeScreen enters composition.
        LaunchedEffect(Unit) { homeViewModel.drawerEvents.collect { controller.open() } }
        // Back is intercepted only once the drawer has settled in Open. During the opening
        // animation, back presses go to whatever handler sits below.
        BackHandler(currentValue == open) { coroutineScope.launch { controller.close() } }
        // POST_NOTIFICATIONS is a runtime permission only from API 33. Below that, permissionState
        // is null and no request is set up.
        if (Build.VERSION.SDK_INT >= 33) {
            val context = LocalContext.current
            // The rider's refusal marks "never ask again" on the home view model; a grant clears it.
            val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
                if (granted) homeViewModel.resetNeverAskAgainPostNotificationPermission()
                else homeViewModel.setNeverAskAgainPostNotificationPermission()
            }
            LaunchedEffect(Unit) {
                val permission = "android.permission.POST_NOTIFICATIONS"
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED &&
                    !homeViewModel.neverAskAgainPostNotificationPermission()
                ) {
                    launcher.launch(permission)
                }
            }
        }
        // Same as the drawer effect: keyed on Unit, it runs once per entry into composition.
        LaunchedEffect(Unit) { homeViewModel.refresh() }
}

/**
 * The side menu: the screens [settingsViewModel] offers, titled by the app's texts; choosing one
 * closes the menu and opens it for the [category] tab's flow.
 */
@Composable
private fun DrawerContent(settingsViewModel: SettingsViewModel?, coroutineScope: CoroutineScope, controller: DrawerState, category: ControlFlowCategory?) {
    val texts by remember { Localization().translations }.collectAsState()
    ModalDrawerSheet {
        settingsViewModel?.menuItems?.forEach { item ->
            NavigationDrawerItem(label = { Text(texts.getString(item.title)) }, selected = false, onClick = {
                coroutineScope.launch { controller.close() }
                settingsViewModel.open(item, (category ?: ControlFlowCategory.Sharing).type)
            })
        }
    }
}

@Composable
fun ShowToast(text: String): Unit {
        val context = LocalContext.current as Context
        // Keyed on text, so a toast shows when the text changes. Recomposing with the same text
        // shows nothing new.
        LaunchedEffect(text) { Toast.makeText(context, text, Toast.LENGTH_SHORT).show() }
}

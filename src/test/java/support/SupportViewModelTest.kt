package support

import iy.LoadState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tormevan.app.ui.screens.support.SupportViewModel

@RunWith(RobolectricTestRunner::class)
class SupportViewModelTest {
    private val app = AppContainer()

    @After
    fun stop() = app.close()

    private fun viewModel(flow: String) = app.viewModel<SupportViewModel>(routeArguments("""{"controlFlow":"$flow"}"""))

    private fun titles(vm: SupportViewModel): Any {
        val state = vm.awaitLatest(vm.state) { it is LoadState.Loaded<*> || it is LoadState.Failed }
        return if (state is LoadState.Loaded) state.value.map { it.title } else state!!
    }

    @Test
    fun listsTheSupportItemsOfTheFlowAndLeavesOutUnknownKinds() {
        app.backend.supportItems.add(mutableMapOf("title" to "Rental desk", "icon" to "call", "iconTint" to "#FF000000",
            "type" to "call", "data" to mapOf("phone" to "+100"), "flows" to listOf("RENTAL")))
        app.backend.supportItems.add(mutableMapOf("title" to "Fax", "icon" to "fax", "iconTint" to "#FF000000", "type" to "fax"))
        assertEquals(listOf("How it works", "Questions", "Write to us", "Chat"), titles(viewModel("SHARING")))
        assertEquals(listOf("How it works", "Questions", "Write to us", "Chat", "Rental desk"), titles(viewModel("RENTAL")))
    }

    @Test
    fun anUnreachableBackendGivesAFailedLoad() {
        app.backend.stop()
        assertEquals(true, titles(viewModel("SHARING")) is LoadState.Failed)
    }
}

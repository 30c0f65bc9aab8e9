/*
 * UI tests of the order inbox, reached as Ana through AppTestRule.toInbox against BackendStub's
 * seeded orders. Paid orders of the signed-in tenant show under Nuevos with items, modifiers,
 * notes, tip and total, while unpaid and other-tenant orders don't. Accept, reject and each status
 * step reach the stub and update the lists. The refresh button and the 8 s poll pick up new
 * orders, and a 409 from the stub shows its message.
 */
package app

import android.os.Looper
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import backend.BackendStub
import backend.BackendStub.Companion.item
import backend.BackendStub.Companion.items
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OrderInboxTest {
    @get:Rule val app = AppTestRule()

    /**
     * Adds a paid t-1 order for one coffee at 30.0, created now, so it is newer than every seeded
     * order.
     */
    private fun newOrder(id: String, customer: String) =
        app.backend.addOrder(BackendStub.Order(id, "t-1", "paid", customer, items(item(1, "Café")), 30.0))

    /**
     * Waits up to 10 s until no node carries exactly this text.
     */
    private fun gone(text: String) = app.compose.waitUntil(10_000) {
        app.compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isEmpty()
    }

    @Test
    fun paidOrdersShowUnderNewWithTheirDetails() {
        app.toInbox()
        app.waitForText("María Pérez")
        for (text in listOf(
            "Nuevos", "2x Tacos al pastor (Sin cebolla, Salsa verde)", "1x Agua de horchata",
            "Notas: Paso a las 2", "Propina: $20.00", "$185.50", "En progreso (1)", "Luis Gómez",
        )) app.waitForText(text)
        // #A1B2C3D4 is the first eight characters of the id a1b2c3d4-paid, upper-cased. It is
        // matched as a substring.
        app.waitForText("#A1B2C3D4", substring = true)
        app.compose.onNodeWithText("Sin Pago").assertDoesNotExist()
        app.compose.onNodeWithText("De Otra Tienda").assertDoesNotExist()
    }

    @Test
    fun acceptMovesTheOrderToInProgressWithItsFolio() {
        app.toInbox()
        app.waitForText("Aceptar")
        app.clickText("Aceptar")
        // 1001 is the stub's first folio. The accepted order joins Luis Gómez's, so In progress
        // counts 2.
        app.waitForText("Pedido aceptado — Folio #1001")
        app.waitForText("En progreso (2)")
        assertEquals("accepted", app.backend.order("a1b2c3d4-paid").status)
    }

    @Test
    fun rejectSendsTheReasonOrTheDefault() {
        newOrder("f0f0f0f0-new", "Pedro Sola")
        app.toInbox()
        app.waitForText("Pedro Sola")
        // The newest order comes first.
        app.compose.onAllNodes(hasText("Rechazar"))[0].performClick()
        app.waitForText("El cliente recibirá un reembolso automático.")
        // The field and the button are limited to the dialog, because the order card's own
        // Rechazar button is also on screen.
        app.compose.onNode(hasText("Razón (opcional)") and hasAnyAncestor(isDialog())).performTextInput("Sin tortillas")
        app.compose.onNode(hasText("Rechazar") and hasAnyAncestor(isDialog())).performClick()
        app.waitForText("Pedido rechazado — se procesará el reembolso")
        gone("Pedro Sola")
        assertEquals("rejected", app.backend.order("f0f0f0f0-new").status)
        assertEquals("Sin tortillas", app.backend.order("f0f0f0f0-new").rejectionReason)

        gone("Pedido rechazado — se procesará el reembolso")
        // Only María Pérez's paid order is left, so this is the single Rechazar button. With no
        // reason typed, the stub stores its default "No disponible".
        app.clickText("Rechazar")
        app.waitForText("El cliente recibirá un reembolso automático.")
        app.compose.onNode(hasText("Rechazar") and hasAnyAncestor(isDialog())).performClick()
        gone("María Pérez")
        assertEquals("No disponible", app.backend.order("a1b2c3d4-paid").rejectionReason)
    }

    @Test
    fun statusStepsUntilPickedUpLeaveTheList() {
        app.toInbox()
        app.waitForText("Comenzar preparación")
        // Each button moves the order one step along the stub's chain: accepted, preparing, ready,
        // picked_up. The stub answers 409 to any other step, and a picked-up order leaves the
        // list.
        app.clickText("Comenzar preparación")
        app.waitForText("Marcar como listo")
        assertEquals("preparing", app.backend.order("e5f6a7b8-accepted").status)
        app.clickText("Marcar como listo")
        app.waitForText("Entregado")
        app.clickText("Entregado")
        gone("Luis Gómez")
        assertEquals("picked_up", app.backend.order("e5f6a7b8-accepted").status)
    }

    @Test
    fun refreshAndTheEightSecondPollPickUpNewOrders() {
        app.toInbox()
        app.waitForText("María Pérez")
        newOrder("0a0a0a0a-one", "Rosa Refresco")
        app.compose.onNodeWithContentDescription("Actualizar").performClick()
        app.waitForText("Rosa Refresco")
        newOrder("0b0b0b0b-two", "Pablo Sondeo")
        // 8 s of main-looper time lets the poll run once without a tap.
        shadowOf(Looper.getMainLooper()).idleFor(8, TimeUnit.SECONDS)
        app.waitForText("Pablo Sondeo")
    }

    @Test
    fun aRefusedCallShowsTheServersMessage() {
        app.toInbox()
        app.waitForText("Aceptar")
        // The status is changed in the stub without the UI knowing, so Aceptar gets the stub's
        // 409, and its plain-text message is shown.
        app.backend.order("a1b2c3d4-paid").status = "accepted"
        app.clickText("Aceptar")
        app.waitForText("El pedido ya no está pendiente")
    }
}

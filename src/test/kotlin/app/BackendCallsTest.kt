/*
 * Calls the session and order repositories from the app's AppComponent directly, with no UI,
 * against BackendStub through AppTestRule. Each test signs in first, because the stub answers 401
 * to any /rest/v1/ call without a live token. The tests check three things: an expired access
 * token is renewed through the refresh grant before orders are fetched; an order whose items can't
 * be read keeps an empty item list; and polling sounds the new-order alert only for paid orders
 * that arrive after its first pass.
 */
package app

import android.content.Context
import android.os.Looper
import app.order.OrderStatus
import backend.BackendStub
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToneGenerator
import java.util.concurrent.TimeUnit

/** The repositories as the app's own AppComponent builds them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BackendCallsTest {
    @get:Rule val app = AppTestRule()

    private fun signIn() = runBlocking {
        app.component.sessionRepository.get().login("caja@tienda.mx", "secreto123").getOrThrow()
    }

    @Test
    fun anExpiredTokenIsRenewedBeforeAnOrderCall() {
        // With a 1 s token lifetime and the 1100 ms sleep below, the stored access token is
        // already past its expiry when refreshOrders runs.
        app.backend.tokenLifetimeSeconds = 1
        signIn()
        val tokens = app.context.getSharedPreferences("online_tokens", Context.MODE_PRIVATE)
        val first = tokens.getString("access_token", null)
        Thread.sleep(1100)
        val repository = app.component.orderRepository.get()
        runBlocking { repository.refreshOrders() }
        // The stub logs each request as "METHOD path?query", so this matches the refresh-grant
        // call made on the way to the orders.
        assertTrue(app.backend.requests.any { it.startsWith("POST /auth/v1/token?grant_type=refresh_token") })
        assertNotEquals(first, tokens.getString("access_token", null))
        // Only the signed-in tenant's orders, in the asked statuses, newest first.
        assertEquals(listOf("a1b2c3d4-paid", "e5f6a7b8-accepted"), repository.orders.value.map { it.orderId })
        assertEquals(listOf(OrderStatus.PAID, OrderStatus.ACCEPTED), repository.orders.value.map { it.status })
    }

    @Test
    fun anOrderWithUnreadableItemsStaysWithoutItems() {
        // The item carries only "nombre" and none of the keys that item() writes (quantity, name,
        // modifiers). Status "ready" is still among the fetched statuses, since the order is found
        // below.
        app.backend.addOrder(BackendStub.Order("bad-items", "t-1", "ready", "Items Raros",
            JsonArray(listOf(buildJsonObject { put("nombre", JsonPrimitive("x")) })), 10.0))
        signIn()
        val repository = app.component.orderRepository.get()
        runBlocking { repository.refreshOrders() }
        val order = repository.orders.value.first { it.orderId == "bad-items" }
        assertEquals(OrderStatus.READY, order.status)
        assertEquals(emptyList<Any>(), order.items)
        // Three orders come back for t-1: the seeded paid and accepted ones plus this one. The
        // pending_payment order and t-2's order stay out.
        assertEquals(3, repository.orders.value.size)
    }

    @Test
    fun theNewOrderAlertSoundsOnlyAfterTheFirstPass() {
        signIn()
        val repository = app.component.orderRepository.get()
        // Polling runs on the main dispatcher, so it only advances while the test runs the
        // Robolectric main looper, as until and idleFor do.
        val scope = CoroutineScope(Dispatchers.Main)
        // ShadowToneGenerator keeps the played tones in static state, so they are cleared before
        // counting.
        ShadowToneGenerator.reset()
        repository.startPolling(scope)
        app.until { repository.orders.value.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        // The seeded paid order was already there on the first pass, and 2 s more of looper time
        // plays no tone for it.
        assertEquals(0, ShadowToneGenerator.getPlayedTones().size)

        app.backend.addOrder(BackendStub.Order("new-paid", "t-1", "paid", "Nueva", BackendStub.items(), 10.0))
        // 8 s of looper time lets the next poll run and fetch new-paid.
        shadowOf(Looper.getMainLooper()).idleFor(8, TimeUnit.SECONDS)
        app.until { repository.orders.value.any { it.orderId == "new-paid" } }
        app.until { ShadowToneGenerator.getPlayedTones().isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        // The alert for one new paid order adds up to three tones once a further 2 s have run.
        assertEquals(3, ShadowToneGenerator.getPlayedTones().size)

        // After a pass with no paid orders, the next paid order still sounds.
        listOf("a1b2c3d4-paid", "new-paid").forEach { app.backend.order(it).status = "accepted" }
        shadowOf(Looper.getMainLooper()).idleFor(8, TimeUnit.SECONDS)
        app.until { repository.orders.value.none { it.status == OrderStatus.PAID } }
        // Clears the earlier tones so that only later-paid's alert can satisfy the wait below.
        ShadowToneGenerator.reset()
        app.backend.addOrder(BackendStub.Order("later-paid", "t-1", "paid", "Después", BackendStub.items(), 10.0))
        shadowOf(Looper.getMainLooper()).idleFor(8, TimeUnit.SECONDS)
        app.until { ShadowToneGenerator.getPlayedTones().isNotEmpty() }
        // Ends the polling loop at both the scope and the repository before the rule closes the
        // stub.
        scope.cancel()
        repository.stopPolling()
    }
}

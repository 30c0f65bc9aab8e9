/*
 * UI tests of the employee chooser and the PIN pad, reached by signing in through AppTestRule.
 * They cover several cases. A right PIN opens the inbox and sets the cached session's employee.
 * Wrong PINs are counted to three, then a lock is stored in the "employee_lockouts" preferences
 * that outlives going back, and the lock ends after 30 s. An expired stored lock is removed, an
 * employee without a PIN gets a message, and retry works after the stub's 503.
 */
package app

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EmployeePinTest {
    @get:Rule val app = AppTestRule()

    /**
     * Finds the PIN dots by content description, for example "PIN 2 de 4" after two digits. The
     * check fails if no such node exists.
     */
    private fun dots(count: Int) = app.compose.onNodeWithContentDescription("PIN $count de 4").assertExists()

    @Test
    fun rightPinStartsTheSessionAndOpensTheInbox() {
        app.toEmployees()
        app.clickText("Ana López")
        app.waitForText("Ingresa tu PIN")
        app.enterPin("1234")
        app.waitForText("Pedidos Online")
        assertEquals("e-1", app.component.cacheStore.get().session.value?.profile?.employeeId)
    }

    @Test
    fun wrongPinShowsTheErrorAndClearsTheDots() {
        app.toEmployees()
        app.clickText("Bruno Díaz")
        app.waitForText("Ingresa tu PIN")
        // Two digits don't submit, so two dots show. The next two make four and submit 1234, which
        // is wrong for Bruno, whose stub PIN is 5678.
        app.enterPin("12")
        dots(2)
        app.enterPin("34")
        app.waitForText("PIN incorrecto (1/3)")
        dots(0)
    }

    @Test
    fun thirdWrongPinLocksTheEmployeeEvenAfterChoosingAgain() {
        app.toEmployees()
        app.clickText("Ana López")
        // The first two wrong tries read 1/3 and then 2/3. The third one locks.
        repeat(2) { i ->
            app.enterPin("0000")
            app.waitForText("PIN incorrecto (${i + 1}/3)")
        }
        app.enterPin("0000")
        app.waitForText("Demasiados intentos", substring = true)
        // While the lock lasts, a key press adds no dot.
        app.enterPin("1")
        dots(0)
        app.compose.onNodeWithContentDescription("Atrás").performClick()
        app.waitForText("Carla Ruiz")
        // The countdown still running leaves the employees on screen.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        app.waitForText("Carla Ruiz")
        app.clickText("Ana López")
        app.waitForText("Demasiados intentos", substring = true)
        val lockouts = app.context.getSharedPreferences("employee_lockouts", Context.MODE_PRIVATE)
        // The lock is kept per employee id as a nonzero time, which is why choosing Ana again
        // still shows it.
        assertFalse(lockouts.getLong("e-1", 0L) == 0L)
    }

    @Test
    fun lockoutEndsAfterThirtySecondsWithAttemptsReset() {
        app.toEmployees()
        app.clickText("Ana López")
        repeat(3) { app.enterPin("0000"); app.compose.waitForIdle() }
        app.waitForText("Demasiados intentos", substring = true)
        // 31 s of looper time passes the 30 s lock. The next wrong PIN then counts from 1/3 again.
        shadowOf(Looper.getMainLooper()).idleFor(31, TimeUnit.SECONDS)
        app.waitForText("Ingresa tu PIN")
        app.enterPin("0000")
        app.waitForText("PIN incorrecto (1/3)")
    }

    @Test
    fun anExpiredStoredLockIsDropped() {
        // Seeds a lock time 1 s in the past. Opening Ana has to delete the key and accept her PIN.
        app.context.getSharedPreferences("employee_lockouts", Context.MODE_PRIVATE).edit()
            .putLong("e-1", System.currentTimeMillis() - 1000).commit()
        app.toEmployees()
        app.clickText("Ana López")
        app.waitForText("Ingresa tu PIN")
        assertFalse(app.context.getSharedPreferences("employee_lockouts", Context.MODE_PRIVATE).contains("e-1"))
        app.enterPin("1234")
        app.waitForText("Pedidos Online")
    }

    @Test
    fun employeeWithoutPinShowsItsMessage() {
        app.toEmployees()
        app.clickText("Carla Ruiz")
        app.waitForText("Carla Ruiz no tiene un PIN configurado")
        app.clickText("Regresar")
        app.waitForText("Bruno Díaz")
    }

    @Test
    fun failedLoadOffersRetryWhichLoadsAgain() {
        app.toEmployees()
        // With the stub answering 503 to every request, the refresh fails, and the error text
        // includes "HTTP 503".
        app.backend.unavailable = true
        app.compose.onNodeWithContentDescription("Actualizar").performClick()
        app.waitForText("Reintentar")
        app.waitForText("HTTP 503", substring = true)
        app.backend.unavailable = false
        app.clickText("Reintentar")
        app.waitForText("Ana López")
    }
}

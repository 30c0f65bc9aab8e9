/*
 * Sends a status change for one order through viewModel.repository in resumable steps, with label
 * tracking the pending call. Success leads straight to repository.refresh without setting
 * statusMessage. Failure puts the exception message, or "Error al actualizar pedido" when it is
 * null, into viewModel.errorMessage.
 */
package app.ui.orders

// Suspend body of OrderInboxViewModel.updateStatus
@z2.e_2(
    c = "app.fenvelor.online.feature.orders.OrderInboxViewModel\$updateStatus\$1",
    f = "OrderInboxViewModel.kt",
    l = [63, 64],
    m = "invokeSuspend",
)
internal class UpdateStatusContinuation(
    private val viewModel: OrderInboxViewModel,
    private val orderId: String,
    private val status: String,
    completion: x2.d_2<*>?,
) : z2.i_2(1, completion as x2.d_2<Any?>?), (x2.d_2<t2.D_2>) -> Any? {
    /**
     * 0 means not started, 1 means waiting on updateStatus and 2 means waiting on refresh; any
     * other value throws IllegalStateException.
     */
    private var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(completion: x2.d_2<*>): x2.d_2<t2.D_2> =
        UpdateStatusContinuation(viewModel, orderId, status, completion) as x2.d_2<t2.D_2>

    /**
     * Runs a fresh copy from create, starting at label 0 with t2.D_2.a as the input.
     */
    override fun invoke(completion: x2.d_2<t2.D_2>): Any? =
        (create(completion) as UpdateStatusContinuation).invokeSuspend(t2.D_2.a)

    override fun invokeSuspend(result: Any?): Any? {
        val COROUTINE_SUSPENDED = y2.a_2.COROUTINE_SUSPENDED
        val repoResult: Any?
        when (label) {
            0 -> {
                t2.p.b(result)
                val repository = viewModel.repository
                // Set before updateStatus so that, after suspension, the resume reads the outcome
                // in branch 1 and the status is not sent twice.
                label = 1
                repoResult = repository.updateStatus(orderId, status, this)
                if (repoResult === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> {
                t2.p.b(result)
                // The resumed value is cast to t2.o_2 and its g field becomes the outcome checked
                // below.
                repoResult = (result as t2.o_2).g
            }
            2 -> {
                t2.p.b(result)
                return t2.D_2.a
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A null return is the success path; anything else is an exception whose message is
        // reported.
        val exceptionOrNull = t2.o_2.a(repoResult)
        if (exceptionOrNull == null) {
            val repository = viewModel.repository
            label = 2
            val refreshResult = repository.refresh(this)
            // A suspended refresh returns the marker here, and label 2 makes the resume return
            // without further work.
            if (refreshResult === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        } else {
            val message: String = exceptionOrNull.message ?: "Error al actualizar pedido"
            viewModel.errorMessage.value = message
        }
        return t2.D_2.a
    }
}

/*
 * Accepts one order through viewModel.repository in resumable steps, with label recording which
 * suspending call is pending. On success, the folio from the AcceptOrderResult goes into
 * viewModel.statusMessage and repository.refresh runs. On failure, the exception message goes into
 * viewModel.errorMessage and no refresh is made.
 */
package app.ui.orders

import app.order.AcceptOrderResult

// Suspend body of OrderInboxViewModel.acceptOrder
@z2.e_2(
    c = "app.fenvelor.online.feature.orders.OrderInboxViewModel\$acceptOrder\$1",
    f = "OrderInboxViewModel.kt",
    l = [43, 46],
    m = "invokeSuspend",
)
internal class AcceptOrderContinuation(
    private val viewModel: OrderInboxViewModel,
    private val orderId: String,
    completion: x2.d_2<*>?,
) : z2.i_2(1, completion as x2.d_2<Any?>?), (x2.d_2<t2.D_2>) -> Any? {
    /**
     * 0 means nothing has been sent yet, 1 means waiting on acceptOrder and 2 means waiting on
     * refresh; any other value throws IllegalStateException.
     */
    private var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(completion: x2.d_2<*>): x2.d_2<t2.D_2> =
        AcceptOrderContinuation(viewModel, orderId, completion) as x2.d_2<t2.D_2>

    override fun invoke(completion: x2.d_2<t2.D_2>): Any? =
        (create(completion) as AcceptOrderContinuation).invokeSuspend(t2.D_2.a)

    override fun invokeSuspend(result: Any?): Any? {
        val COROUTINE_SUSPENDED = y2.a_2.COROUTINE_SUSPENDED
        val repoResult: Any?
        when (label) {
            0 -> {
                t2.p.b(result)
                val repository = viewModel.repository
                // Set before the call, so that if acceptOrder returns the suspension marker, the
                // resumed run enters branch 1 instead of sending the order again.
                label = 1
                repoResult = repository.acceptOrder(orderId, this)
                if (repoResult === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> {
                t2.p.b(result)
                repoResult = (result as t2.o_2).g
            }
            2 -> {
                t2.p.b(result)
                return t2.D_2.a
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Null counts as success. A folio of 57 gives "Pedido aceptado — Folio #57". An exception
        // with no message gives "Error al aceptar pedido".
        val exceptionOrNull = t2.o_2.a(repoResult)
        if (exceptionOrNull == null) {
            val folio = (repoResult as AcceptOrderResult).folio
            viewModel.statusMessage.value = "Pedido aceptado — Folio #$folio"
            label = 2
            val refreshResult = viewModel.repository.refresh(this)
            if (refreshResult === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        } else {
            val message: String = exceptionOrNull.message ?: "Error al aceptar pedido"
            viewModel.errorMessage.value = message
        }
        return t2.D_2.a
    }
}

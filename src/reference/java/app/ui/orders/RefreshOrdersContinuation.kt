/*
 * Reloads orders through viewModel.repository.refresh as a two-step resumable body. Step 0 sends
 * the call, and step 1 is the resume point. The refresh result is never inspected, so
 * statusMessage and errorMessage stay untouched.
 */
package app.ui.orders

// Suspend body of OrderInboxViewModel.refresh
@z2.e_2(
    c = "app.fenvelor.online.feature.orders.OrderInboxViewModel\$refresh\$1",
    f = "OrderInboxViewModel.kt",
    l = [79],
    m = "invokeSuspend",
)
internal class RefreshOrdersContinuation(
    private val viewModel: OrderInboxViewModel,
    completion: x2.d_2<*>?,
) : z2.i_2(2, completion as x2.d_2<Any?>?), (R2.E_2, x2.d_2<t2.D_2>) -> Any? {
    /**
     * 0 means the refresh has not been sent and 1 means waiting on it; any other value throws
     * IllegalStateException.
     */
    private var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        val COROUTINE_SUSPENDED = y2.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                t2.p.b(result)
                val repository = viewModel.repository
                // Set before the call, so a resume after suspension lands in branch 1 and does not
                // repeat the refresh.
                label = 1
                val repoResult = repository.refresh(this)
                if (repoResult === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> {
                t2.p.b(result)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Reached directly when refresh does not suspend, or after the resume through branch 1.
        return t2.D_2.a
    }

    /**
     * The value argument is ignored; only viewModel and completion go into the new instance.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: x2.d_2<*>): x2.d_2<t2.D_2> =
        RefreshOrdersContinuation(viewModel, completion) as x2.d_2<t2.D_2>

    /**
     * Each invoke runs a new instance from create starting at label 0.
     */
    override fun invoke(scope: R2.E_2, completion: x2.d_2<t2.D_2>): Any? =
        (create(scope, completion) as RefreshOrdersContinuation).invokeSuspend(t2.D_2.a)
}

package app.ui.orders

/** Click action of the inbox's top bar; kind 0 is refresh, with the view model as target. */
internal class OrderInboxAction(
    private val kind: Int,
    private val target: Any,
) : () -> Unit {
    /**
     * Any kind other than 0 does nothing.
     */
    override fun invoke() {
        // The cast throws if the target isn't an OrderInboxViewModel.
        if (kind == 0) (target as OrderInboxViewModel).refresh()
    }
}

package app.ui.orders

// Lambda that ignores its argument and yields null
internal class NullResultLambda(arity: Int) : H2.n_2<Any?>(arity), (Any?) -> Any? {
    /**
     * Ignores the argument and always returns null.
     */
    override fun invoke(item: Any?): Any? = null

    companion object {
        @JvmField
        val INSTANCE = NullResultLambda(1)
    }
}

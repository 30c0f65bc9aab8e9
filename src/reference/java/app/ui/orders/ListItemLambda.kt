package app.ui.orders

internal class ListItemLambda(
    private val target: Any,
    private val kind: Int,
    private val data: Any,
) : H2.n_2<Any?>(1), (Any?) -> Any? {
    /**
     * Kind 0 maps an index into the data list; any other kind configures a popup.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // applies the wrapped lambda to the list element at the given index
            val index = (p1 as Number).toInt()
            val dataList = data as List<*>
            // An index outside the list throws here.
            val item = dataList[index]
            @Suppress("UNCHECKED_CAST")
            (target as (Any?) -> Any?).invoke(item)
        }
        else -> {
            // hands the position provider to the popup and refreshes it
            val scope = p1 as I.N_2
            val scrollScope = target as R0.H_2
            // The provider must be set before the refresh so the refresh uses it.
            scrollScope.setPositionProvider(data as R0.O_2)
            scrollScope.l()
            R0.n_2(0)
        }
    }
}

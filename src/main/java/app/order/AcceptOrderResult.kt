package app.order

/** The sale made from an accepted order and its folio. */
data class AcceptOrderResult(
    val saleId: String,
    val folio: Int,
)

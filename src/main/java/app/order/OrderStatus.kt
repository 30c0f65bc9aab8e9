package app.order

/** Order statuses, with their code on the wire. */
enum class OrderStatus(val code: String) {
    /**
     * The wire codes must match the server's; renaming a constant is harmless.
     */
    PENDING_PAYMENT("pending_payment"),
    PAID("paid"),
    ACCEPTED("accepted"),
    PREPARING("preparing"),
    READY("ready"),
}

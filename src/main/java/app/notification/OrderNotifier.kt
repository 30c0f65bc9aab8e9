package app.notification

/** Handed to the order repository, which sounds the new-order alert itself. */
class OrderNotifier

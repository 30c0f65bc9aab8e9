/*
 * Renders the order inbox, a Compose screen that reads orders, in-flight ids and messages from
 * OrderInboxViewModel. It splits the orders into new (PAID) and active groups and shows each order
 * as an OrderCard whose buttons call back into the view model. Data flows one way: the view
 * model's flows are collected here, and user actions go back as acceptOrder, rejectOrder and
 * updateStatus calls. Rejection takes two steps: the card's reject button only stores the order id
 * locally, which opens a dialog that sends the reason and clears the id.
 */
package app.ui.orders

import app.order.OnlineOrder
import app.order.OrderStatus
import app.util.currencyFormat
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.di.keyedViewModelFactory
import java.time.Duration
import java.time.Instant

/**
 * These statuses have a next step on the card (preparation, ready, delivered). PAID is left out
 * because it is listed separately with accept and reject.
 */
@JvmField val ACTIVE_STATUSES = setOf(OrderStatus.ACCEPTED, OrderStatus.PREPARING, OrderStatus.READY)

/**
 * Top-level screen. The view model defaults to one built by keyedViewModelFactory, and
 * onSettingsClick is passed on to the top bar. The dialog selection and the reason text live in
 * remembered local state, so they reset if this composable leaves composition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OrderInboxScreen(
    onSettingsClick: () -> Unit,
    viewModel: OrderInboxViewModel = viewModel(factory = keyedViewModelFactory()),
) {
    // Each collectAsState subscribes to a view-model flow and recomposes the screen when it emits.
    // processingIds holds the ids of orders with a pending action, and is used below to disable
    // their buttons.
    val orders by viewModel.orders.collectAsState()
    val processingIds by viewModel.processingIdsState.collectAsState()
    val errorMessage by viewModel.errorMessageState.collectAsState()
    // The success value is kept as a State object, not only read through a delegate, because the
    // object itself is passed to OrderSubmitCoroutine below.
    val successMessageState = viewModel.successMessageState.collectAsState()
    val successMessage by successMessageState
    // A non-null id means the reject dialog is open for that order; rejectionReason belongs to
    // that dialog and is cleared whenever it closes.
    var selectedOrderId by remember { mutableStateOf<String?>(null) }
    var rejectionReason by remember { mutableStateOf("") }
    // derivedStateOf reads orders through its delegate, so the filter reruns only when the orders
    // list changes, not on every recomposition. The remembered State is also handed to the header
    // item.
    val visibleOrdersState = remember { derivedStateOf { orders.filter { it.status == OrderStatus.PAID } } }
    val visibleOrders by visibleOrdersState
    val activeOrdersState = remember { derivedStateOf { orders.filter { it.status in ACTIVE_STATUSES } } }
    val activeOrders by activeOrdersState
    // Snackbar host state shared by both effects below and by the Scaffold's SnackbarHost.
    val refreshTrigger = remember { SnackbarHostState() }

    // Keyed on the message, so each new value restarts the effect. showSnackbar suspends until the
    // snackbar is dismissed or times out, and only then is the view model's errorMessage set to
    // null. If another message arrives first, the running effect is cancelled, which removes the
    // current snackbar and skips the clearing line for the old message.
    LaunchedEffect(errorMessage) {
        errorMessage?.let {
            refreshTrigger.showSnackbar(it)
            viewModel.errorMessage.value = null
        }
    }
    // Restarts whenever the success message changes; the work is done by invoking the object built
    // from the success state, the snackbar host and the view model.
    LaunchedEffect(successMessage) {
        OrderSubmitCoroutine(successMessageState, refreshTrigger, viewModel)()
    }

    // The top bar is built by invoking the value OrderInboxTopBar returns; the snackbar host shows
    // what the effects above post to refreshTrigger.
    Scaffold(
        topBar = {
            OrderInboxTopBar(viewModel, onSettingsClick)()
        },
        snackbarHost = { SnackbarHost(hostState = refreshTrigger) }
    ) { paddingValues ->
        if (orders.isEmpty()) {
            // Used only when the view model has no orders at all: a single full-size item with the
            // empty-state content, without the padding and spacing of the list branch.
            LazyColumn(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
                item(content = emptyContentLambda)
            }
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(paddingValues),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // New (PAID) orders are listed before every active one. An order whose
                // status is in neither group is not shown, although the non-empty `orders` list
                // still picks this branch over the empty-state text. The keys must be unique
                // across both lists, which holds because each status falls into only one filter.
                items(visibleOrders + activeOrders, key = { it.orderId }) { order ->
                    // Each group starts under its header, drawn in the item of its first order.
                    if (order == visibleOrders.firstOrNull()) NewOrdersHeaderItem(visibleOrdersState)(this)
                    if (order == activeOrders.firstOrNull()) InProgressHeaderItem(activeOrdersState)(this)
                    // processing is true while this order's id is in processingIds. Accept goes
                    // straight to the view model, while reject only selects the order and so opens
                    // the dialog below. onReasonChange forwards a status string such as "ready" to
                    // updateStatus for this order.
                    OrderCard(
                        order = order,
                        processing = order.orderId in processingIds,
                        onAccept = { viewModel.acceptOrder(order.orderId) },
                        onReject = { selectedOrderId = order.orderId },
                        onReasonChange = { status -> viewModel.updateStatus(order.orderId, status) },
                    )
                }
            }
        }

        // Drawn over the list while an order id is selected. Every way out (onDismissRequest,
        // confirm, cancel) clears both the id and the reason, so the next dialog opens with an
        // empty field.
        selectedOrderId?.let { orderId ->
            AlertDialog(
                onDismissRequest = {
                    selectedOrderId = null
                    rejectionReason = ""
                },
                title = rejectTitleLambda,
                text = {
                    // The refund notice, then the optional reason.
                    Column {
                        Text(
                            "El cliente recibirá un reembolso automático.",
                            style = MaterialTheme.typography.bodyMedium,
                        )
                        Spacer(Modifier.height(12.dp))
                        // The reason is optional: the confirm button has no enabled condition, so
                        // an empty string can be sent. maxLines 3 limits the field's height, not
                        // the length of the text.
                        OutlinedTextField(
                            value = rejectionReason,
                            onValueChange = { rejectionReason = it },
                            modifier = Modifier.fillMaxWidth(),
                            label = reasonLabelLambda,
                            maxLines = 3,
                        )
                    }
                },
                confirmButton = {
                    TextButton(
                        onClick = {
                            viewModel.rejectOrder(orderId, rejectionReason)
                            selectedOrderId = null
                            rejectionReason = ""
                        },
                        colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.error),
                    ) {
                        rejectButtonLambda()
                    }
                },
                dismissButton = {
                    TextButton(
                        onClick = {
                            selectedOrderId = null
                            rejectionReason = ""
                        }
                    ) {
                        cancelButtonLambda()
                    }
                },
            )
        }
    }
}

/**
 * Shows one order as a card: a header row with customer, contact and age on the left and the total
 * on the right, then the item lines, optional notes and tip, and a row of action buttons chosen by
 * status. The card holds no state and reports every action through its callbacks.
 */
@Composable
fun OrderCard(
    order: OnlineOrder,
    processing: Boolean,
    onAccept: () -> Unit,
    onReject: () -> Unit,
    onReasonChange: (String) -> Unit,
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Column {
                    Text(
                        text = order.customerName,
                        fontWeight = FontWeight.SemiBold,
                    )

                    // Метаданные
                    val minutesAgo = order.createdAt?.let { createdAt ->
                        try {
                            // Instant.parse expects an ISO-8601 instant in UTC, such as one ending
                            // in Z; any other format throws and the age falls back to 0, as does a
                            // null createdAt. toMinutes truncates toward zero, so an order 150
                            // seconds old shows 2 min, and a creation time more than a minute in
                            // the future gives a negative count.
                            val createdInstant = Instant.parse(createdAt)
                            Duration.between(createdInstant, Instant.now()).toMinutes()
                        } catch (e: Exception) { 0L }
                    } ?: 0L
                    // The displayed id is the first 8 characters of the order id, shown in upper
                    // case after the name, phone and age.
                    val shortId = order.orderId.take(8).uppercase()
                    Text(
                        text = "${order.customerPhone} · hace $minutesAgo min · #$shortId",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }

                // The total is formatted by the shared currencyFormat, the same formatter used for
                // the tip below.
                Text(
                    text = currencyFormat.format(order.total),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                )
            }

            Spacer(Modifier.height(8.dp))

            // One line per item. Modifier names are joined with commas and added in parentheses
            // only when the joined text is non-empty. For quantity 2, name Taco and modifiers
            // Queso and Salsa, the line is "2x Taco (Queso, Salsa)", while a null or empty
            // modifier list gives just "2x Taco".
            order.items.forEach { item ->
                val modsText = item.modifiers?.joinToString(", ") { it.name }
                val line = "${item.quantity}x ${item.name}" +
                    if (!modsText.isNullOrEmpty()) " ($modsText)" else ""
                Text(
                    text = line,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }

            // pickupNotes
            if (!order.pickupNotes.isNullOrEmpty()) {
                // Notes and tip each add their 4 dp gap only when they are drawn, so the spacing
                // stays even when either one is absent.
                Spacer(Modifier.height(4.dp))
                Text(
                    text = "Notas: ${order.pickupNotes}",
                    color = MaterialTheme.colorScheme.tertiary,
                    style = MaterialTheme.typography.bodySmall,
                )
            }

            // tipAmount
            if (order.tipAmount > 0) {
                // Only a positive tip is shown; a zero or negative amount adds nothing to the
                // card.
                Spacer(Modifier.height(4.dp))
                Text(
                    text = "Propina: ${currencyFormat.format(order.tipAmount)}",
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.bodySmall,
                )
            }

            Spacer(Modifier.height(12.dp))

            // Кнопки действий
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Each status offers only its next step. PAID gets accept and reject, ACCEPTED
                // moves to "preparing", PREPARING to "ready" and READY to "picked_up". Any other
                // status leaves the row empty. Every button is disabled while processing is true.
                when (order.status) {
                    OrderStatus.PAID -> {
                        // weight(1f) lets the primary button take the row's free width, while the
                        // reject button beside it keeps its own size. While processing, a small
                        // spinner replaces the label, and both buttons stay disabled until the id
                        // leaves processingIds.
                        Button(
                            onClick = onAccept,
                            modifier = Modifier.weight(1f),
                            enabled = !processing,
                        ) {
                            if (processing) {
                                CircularProgressIndicator(
                                    modifier = Modifier.size(16.dp),
                                    strokeWidth = 2.dp,
                                )
                            } else {
                                Text("Aceptar")
                            }
                        }
                        OutlinedButton(
                            onClick = onReject,
                            enabled = !processing,
                        ) {
                            outlinedRejectButtonLambda()
                        }
                    }

                    OrderStatus.ACCEPTED -> {
                        Button(
                            onClick = { onReasonChange("preparing") },
                            modifier = Modifier.weight(1f),
                            enabled = !processing,
                            colors = ButtonDefaults.buttonColors(
                                containerColor = MaterialTheme.colorScheme.tertiary,
                            ),
                        ) {
                            startPreparationButtonLambda()
                        }
                    }

                    OrderStatus.PREPARING -> {
                        Button(
                            onClick = { onReasonChange("ready") },
                            modifier = Modifier.weight(1f),
                            enabled = !processing,
                        ) {
                            markReadyButtonLambda()
                        }
                    }

                    OrderStatus.READY -> {
                        Button(
                            onClick = { onReasonChange("picked_up") },
                            modifier = Modifier.weight(1f),
                            enabled = !processing,
                        ) {
                            deliveredButtonLambda()
                        }
                    }

                    else -> Unit
                }
            }
        }
    }
}

/*
 * Builds the order inbox list inside a LazyColumn scope in up to three parts: a header and rows
 * for the orders in itemsState, a header and rows for those in historyState, and an empty
 * placeholder. Each part is added only when its own condition holds. Both row kinds share the view
 * model and the pending and reason states, so actions from either section write to the same
 * states.
 */
package app.ui.orders;

import androidx.compose.foundation.lazy.LazyListScope;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.State;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import I.N0_2;

import java.util.List;

import java.util.Set;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.order.OrderStatus;

public final class OrdersListContent implements Function1 {
    public final State itemsState;
    public final OrderInboxViewModel viewModel;
    public final State pendingState;
    public final MutableState reasonState;
    public final State historyState;
    public final State emptyState;

    /**
     * pendingState arrives as a MutableState but is stored as State and cast back when the rows
     * are built.
     */
    public OrdersListContent(State itemsState, OrderInboxViewModel viewModel, MutableState pendingState, MutableState reasonState, State historyState, MutableState emptyState) {
        this.itemsState = itemsState;
        this.viewModel = viewModel;
        this.pendingState = pendingState;
        this.reasonState = reasonState;
        this.historyState = historyState;
        this.emptyState = emptyState;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope $this$LazyColumn = (LazyListScope) obj;
        Intrinsics.checkNotNullParameter($this$LazyColumn, "$this$LazyColumn");
        Set<OrderStatus> set = OrderInboxScreenKt.ACTIVE_STATUSES;
        State itemsState = this.itemsState;
        // The list is read once for the emptiness check and again below for the rows; the row
        // count comes from the second read.
        List value = (List) itemsState.getValue();
        if (!value.isEmpty()) {
            // The header is given the State object rather than the list.
            ComposableLambdaImpl content = new ComposableLambdaImpl(1159806287, true, new NewOrdersHeaderItem(itemsState));
            $this$LazyColumn.a((Object) null, (Object) null, content);
            List orders = (List) itemsState.getValue();
            // Rows here are keyed by orderId through ModifierMapper kind 1; the next section uses
            // ModifierItemMapper, which gives the same orderId.
            ModifierMapper keySelector = new ModifierMapper(1);
            int count = orders.size();
            ListItemLambda itemKey = new ListItemLambda(keySelector, 0, orders);
            C.C_2 contentType = new C.C_2(NewOrderContentType.INSTANCE, 1, orders);
            OrderListRow itemContent = new OrderListRow(orders, this.viewModel, (MutableState) this.pendingState, this.reasonState);
            ComposableLambdaImpl composable = new ComposableLambdaImpl(-632812321, true, itemContent);
            $this$LazyColumn.b(count, itemKey, contentType, composable);
        }
        List data = (List) this.historyState.getValue();
        if (!data.isEmpty()) {
            ComposableLambdaImpl content2 = new ComposableLambdaImpl(-884424442, true, new InProgressHeaderItem(this.historyState));
            $this$LazyColumn.a((Object) null, (Object) null, content2);
            List history = (List) this.historyState.getValue();
            ModifierItemMapper keySelector2 = new ModifierItemMapper();
            int count2 = history.size();
            N0_2 itemKey2 = new N0_2(keySelector2, 1, history);
            C.n0_2 contentType2 = new C.n0_2(InProgressContentType.INSTANCE, 1, history);
            OrderListRowAlt itemContent2 = new OrderListRowAlt(history, this.viewModel, (MutableState) this.pendingState, this.reasonState);
            ComposableLambdaImpl composable2 = new ComposableLambdaImpl(-632812321, true, itemContent2);
            $this$LazyColumn.b(count2, itemKey2, contentType2, composable2);
        }
        // The placeholder is decided by emptyState alone, whether or not either section above was
        // added.
        if (((List) this.emptyState.getValue()).isEmpty()) {
            $this$LazyColumn.a((Object) null, (Object) null, OrderInboxComposables.emptyContentLambda);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Given a LazyVerticalGrid scope, adds one cell per item of the stored list, keying each by its
 * employeeId and drawing it with the stored itemContent callback via ProfileScreen$EmployeeItem.
 */
package app.ui.grid;

import java.util.List;

import androidx.compose.foundation.lazy.grid.LazyGridScope;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.internal.Intrinsics;

public final class GridItemsLambda implements Function1 {
    public final List items;
    public final Function1 itemContent;

    /**
     * The constructor takes itemContent first and items second, the reverse of the field order.
     */
    public GridItemsLambda(Function1 itemContent, List items) {
        this.items = items;
        this.itemContent = itemContent;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyGridScope $this$LazyVerticalGrid = (LazyGridScope) obj;
        Intrinsics.checkNotNullParameter($this$LazyVerticalGrid, "$this$LazyVerticalGrid");
        // GridMappingLambda kind 0 maps an EmployeeProfile to its employeeId, so the list must
        // hold EmployeeProfile values.
        Function1 keyFn = new GridMappingLambda(0);
        List list = this.items;
        int count = list.size();
        ProfileScreen$EmployeeKey key = new ProfileScreen$EmployeeKey(keyFn, list);
        ProfileScreen$EmployeeContentTypeAt contentType = new ProfileScreen$EmployeeContentTypeAt(ProfileScreen$EmployeeContentType.INSTANCE, list);
        ProfileScreen$EmployeeItem content = new ProfileScreen$EmployeeItem(itemContent, list);
        ComposableLambdaImpl composable = new ComposableLambdaImpl(699646206, true, content);
        $this$LazyVerticalGrid.c(count, key, contentType, composable);
        return Unit.INSTANCE;
    }
}

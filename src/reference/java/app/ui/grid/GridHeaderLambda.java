/*
 * Given a LazyVerticalGrid scope, adds one cell per entry of ProfileScreen.keypadKeys, each drawn
 * by ProfileScreen$KeypadItem with the stored action, enabled flag and content callback.
 */
package app.ui.grid;

import java.util.List;

import androidx.compose.foundation.lazy.grid.LazyGridScope;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.internal.Intrinsics;

public final class GridHeaderLambda implements Function1 {
    public final Function0 action;
    public final boolean enabled;
    public final Function1 content;

    public GridHeaderLambda(Function0 action, boolean enabled, Function1 content) {
        this.action = action;
        this.enabled = enabled;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyGridScope $this$LazyVerticalGrid = (LazyGridScope) obj;
        Intrinsics.checkNotNullParameter($this$LazyVerticalGrid, "$this$LazyVerticalGrid");
        // The shared key list is read at invoke time and its size taken once here, so the count
        // handed to c matches the list as it stood at this call.
        List<String> list = ProfileScreen.keypadKeys;
        int count = list.size();
        ProfileScreen$KeypadContentType key = ProfileScreen$KeypadContentType.INSTANCE;
        ProfileScreen$KeypadContentTypeAt keyFn = new ProfileScreen$KeypadContentTypeAt(key, list);
        // itemKey stays null; keyFn, built from KeypadContentType over the same list, is passed
        // beside it, and the composable wraps the KeypadItem.
        Function1 itemKey = null;
        boolean enabled = this.enabled;
        Function1 itemAction = this.content;
        Function0 action = this.action;
        ProfileScreen$KeypadItem content = new ProfileScreen$KeypadItem(list, action, enabled, itemAction);
        ComposableLambdaImpl composable = new ComposableLambdaImpl(699646206, true, content);
        $this$LazyVerticalGrid.c(count, itemKey, keyFn, composable);
        return Unit.INSTANCE;
    }
}

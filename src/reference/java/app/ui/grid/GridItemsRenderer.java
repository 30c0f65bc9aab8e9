/*
 * Recomposition callback that redraws the employee grid: it forwards the stored items, header
 * content and footer, with the Composer, to ProfileScreen.showEmployeeGrid.
 */
package app.ui.grid;

import androidx.compose.runtime.Composer;

import I.w_2;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

public final class GridItemsRenderer implements Function2 {
    public final List items;
    public final Function1 headerContent;
    public final Function0 footer;
    public final int changedFlags;

    public GridItemsRenderer(List items, Function1 headerContent, Function0 footer, int changedFlags) {
        this.items = items;
        this.headerContent = headerContent;
        this.footer = footer;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        Composer composer = (Composer) obj1;
        ((Integer) obj2).intValue();
        // Bit 0 is set before w_2.j, so stored 0 becomes 1.
        int changedFlags = w_2.j(this.changedFlags | 1);
        ProfileScreen.showEmployeeGrid(items, headerContent, footer, composer, changedFlags);
        return Unit.INSTANCE;
    }
}

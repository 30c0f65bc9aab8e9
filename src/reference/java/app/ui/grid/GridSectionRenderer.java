/*
 * Recomposition callback for the PIN entry section: it holds every argument
 * ProfileScreen.showPinEntry takes and passes them back unchanged with the new Composer.
 */
package app.ui.grid;

import androidx.compose.runtime.Composer;

import app.order.EmployeeProfile;

import I.w_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

public final class GridSectionRenderer implements Function2 {
    /**
     * Holds an EmployeeProfile, passed as the first argument to showPinEntry.
     */
    public final EmployeeProfile modifier;
    public final int itemCount;
    public final boolean expanded;
    public final boolean selected;
    /**
     * onSelect takes one argument, while onDismiss and onConfirm take none.
     */
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    /**
     * Flag bits from the creating call; invoke sets bit 0 before w_2.j, so 2 becomes 3.
     */
    public final int changedFlags;

    public GridSectionRenderer(EmployeeProfile modifier, int itemCount, boolean expanded, boolean selected, Function1 onSelect, Function0 onDismiss, Function0 onConfirm, int changedFlags) {
        this.modifier = modifier;
        this.itemCount = itemCount;
        this.expanded = expanded;
        this.selected = selected;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        Composer composer = (Composer) obj1;
        ((Integer) obj2).intValue();
        int changedFlags = w_2.j(this.changedFlags | 1);
        ProfileScreen.showPinEntry(modifier, itemCount, expanded, this.selected, onSelect, onDismiss, onConfirm, composer, changedFlags);
        return Unit.INSTANCE;
    }
}

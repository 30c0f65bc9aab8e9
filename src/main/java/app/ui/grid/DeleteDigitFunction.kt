/*
 * Wraps the view model's delete action as a no-argument callback.
 */
package app.ui.grid

internal class DeleteDigitFunction(
    private val viewModel: EmployeePinViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onDelete()
    }
}

/*
 * Adapts the view model's employee reload as a no-argument callback.
 */
package app.ui.grid

internal class LoadEmployeesFunction(
    private val viewModel: EmployeePinViewModel,
) : () -> Unit {
    override fun invoke() = viewModel.loadEmployees()
}

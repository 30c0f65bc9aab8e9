/*
 * Callback that reloads the employee list through the view model.
 */
package app.ui.grid

internal class RefreshEmployeesFunction(
    private val viewModel: EmployeePinViewModel,
) : () -> Unit {
    override fun invoke() = viewModel.loadEmployees()
}

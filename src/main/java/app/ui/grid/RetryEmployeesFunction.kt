/*
 * Another callback that reruns the view model's employee list load.
 */
package app.ui.grid

internal class RetryEmployeesFunction(
    private val viewModel: EmployeePinViewModel,
) : () -> Unit {
    override fun invoke() = viewModel.loadEmployees()
}

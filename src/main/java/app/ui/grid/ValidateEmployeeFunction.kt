/*
 * Passes a chosen employee to the view model, which opens PIN entry or reports no PIN.
 */
package app.ui.grid

import app.order.EmployeeProfile

internal class ValidateEmployeeFunction(
    private val viewModel: EmployeePinViewModel,
) : (EmployeeProfile) -> Unit {
    override fun invoke(employee: EmployeeProfile) {
        viewModel.validateEmployee(employee)
    }
}

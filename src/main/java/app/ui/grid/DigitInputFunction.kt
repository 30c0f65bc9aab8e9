/*
 * Forwards each keypad digit string to the view model's digit handler.
 */
package app.ui.grid

internal class DigitInputFunction(
    private val viewModel: EmployeePinViewModel,
) : (String) -> Unit {
    override fun invoke(digit: String) {
        viewModel.onDigitInput(digit)
    }
}

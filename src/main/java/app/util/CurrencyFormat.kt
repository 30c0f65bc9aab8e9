package app.util

import java.text.NumberFormat
import java.util.Locale

/** Amounts in pesos, e.g. "$125.50". */
val currencyFormat: NumberFormat = NumberFormat.getCurrencyInstance(Locale("es", "MX"))

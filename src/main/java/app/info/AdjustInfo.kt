package app.info

/** What a stepper shows while its value changes: its title and value text (the overlay shows it). */
data class AdjustInfo(val title: String, val valueText: String)

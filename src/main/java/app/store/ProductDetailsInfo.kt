package app.store

/** What the app shows of a product: its id, title, description and formatted price. */
data class ProductDetailsInfo(
    val id: ConfigKey,
    val title: String,
    val description: String,
    val price: String,
)

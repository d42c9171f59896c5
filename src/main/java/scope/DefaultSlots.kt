/*
 * Provides the settings sheet's offer card as a slot lambda, together with the composables that
 * draw it. The card stacks a title and a description over a row of two buttons. One button runs
 * the purchase callback and the other runs the callback for the maker's page. Each button takes
 * its fill, text and outline colours from a ButtonColorScheme, so both share one layout and differ
 * only in colours and label.
 */
package scope

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.buttoncolors.ButtonColorScheme
import app.ui.buttoncolors.MonetizationButtonColors
import app.ui.buttoncolors.MonetizationSecondaryButtonColors
import com.gardalix.talnevia.R

/** The settings sheet's offer card, shown while the app is unpaid (the sheet's slot 1). */
object DefaultSlots {
    /**
     * The lambda takes the two callbacks in slot order, purchase first and then the maker's page,
     * and passes them straight to OfferCard.
     */
    private val offerCard: @Composable (() -> Unit, () -> Unit) -> Unit = { purchase, openGardalix ->
        OfferCard(purchase, openGardalix)
    }

    // A composable lambda literal is compiled to a ComposableLambda.
    @JvmField
    val defaultSlot: ComposableLambda = offerCard as ComposableLambda
}

/** The offer: what the purchase lifts, a button that starts it and a link to the maker's page. */
@Composable
fun OfferCard(purchase: () -> Unit, openGardalix: () -> Unit) {
    // Full width with 16 dp side and 8 dp vertical margins, filled with the offer background
    // colour.
    Card(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        colors = CardDefaults.cardColors(containerColor = colorResource(R.color.settings_offer_background)),
    ) {
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(R.string.settings_offer_title), color = colorResource(R.color.settings_text), fontSize = 18.sp)
            Text(
                stringResource(R.string.settings_offer_text),
                Modifier.padding(top = 4.dp),
                color = colorResource(R.color.settings_text_secondary),
                fontSize = 14.sp,
            )
            // The 12 dp top padding separates the buttons from the description text above them.
            Row(Modifier.padding(top = 12.dp)) {
                // The primary scheme goes to the purchase and the secondary one to the link. Each
                // button adds 8 dp end padding, which spaces them within the row.
                SchemeButton(MonetizationButtonColors.instance, R.string.settings_offer_buy, purchase)
                SchemeButton(MonetizationSecondaryButtonColors.instance, R.string.settings_offer_more, openGardalix)
            }
        }
    }
}

/** A button in one of the app's colour schemes (text, fill and outline colours). */
@Composable
private fun SchemeButton(scheme: ButtonColorScheme, labelRes: Int, onClick: () -> Unit) {
    // The scheme's colour ids are resolved as resources on each composition, and the border is a 1
    // dp stroke in the scheme's outline colour.
    Button(
        onClick = onClick,
        Modifier.padding(end = 8.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(scheme.backgroundColor().id),
            contentColor = colorResource(scheme.textColor().id),
        ),
        border = BorderStroke(1.dp, colorResource(scheme.borderColor().id)),
    ) { Text(stringResource(labelRes)) }
}

package app.ui.compose

import tiers.Tier

/** Whether a tier is paid: false for null and LITE. */
class ProTierCheck : (Tier?) -> Boolean {
    override fun invoke(tier: Tier?): Boolean = tier != null && tier != Tier.LITE
}

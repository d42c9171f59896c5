package app.ui.compose

import tiers.Tier

/**
 * Whether a tier is paid: false for null and LITE (LambdaDispatcher case 14; the merged
 * LambdaDispatcher stays out of the build).
 */
class ProTierCheck : (Tier?) -> Boolean {
    override fun invoke(tier: Tier?): Boolean = tier != null && tier != Tier.LITE
}

package app.ui.compose2

import app.talnevia.settings.NavigationHelper
import app.talnevia.settings.SettingsInfoBlockState

/**
 * The settings info block's state for the paid flag: the links open through the navigation
 * helper.
 */
class InfoBlockStateFactory(private val infoBlockCard: NavigationHelper) : (Boolean) -> SettingsInfoBlockState {
    override fun invoke(enabled: Boolean): SettingsInfoBlockState = SettingsInfoBlockState(
        enabled,
        infoBlockCard::openSupport,
        infoBlockCard::openHelp,
        infoBlockCard::openWriteReview,
        infoBlockCard::openPolicy,
        infoBlockCard::openGardaLix,
        infoBlockCard.buildLabel,
    )
}

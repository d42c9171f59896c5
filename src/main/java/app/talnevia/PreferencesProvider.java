/*
 * Deferred supplier of StateRegistry's two SharedPreferences files, chosen by providerId. Id 0
 * opens the items registry, and any other id opens the loaded-state-id file; mode 0 is private
 * mode.
 */
package app.talnevia;

import functions.Action;

public final class PreferencesProvider implements Action {
    public final int providerId;
    public final StateRegistry owner;

    public PreferencesProvider(StateRegistry stateRegistry, int providerId) {
      this.providerId = providerId;
      this.owner = stateRegistry;
    }

    @Override
    public final Object invoke() {
      switch (providerId) {
        case 0:
          return this.owner.context.getSharedPreferences("talnevia_items_registry", 0);
        default:
          return this.owner.context.getSharedPreferences("talnevia_loaded_state_id", 0);
      }
    }
}

/*
 * Runs one unit of the owner's installation work, chosen by kind: 0 and 1 call execute(), and any
 * other value performs a token update. The update reads the stored entry under the shared static
 * lock, computes a new entry outside the lock, then writes it back under the lock again, so the
 * token call does not hold the lock. It then caches the token when the new status is 4, and
 * reports an error or the response to the owner according to that status.
 */
package app.installation;

import app.font.AudioStore;
import app.installation.store.InstallationResponse;
import app.text.AppInstance;

import android.text.TextUtils;

import java.io.IOException;
import java.util.Iterator;

/**
 * {@code TokenRefreshTask} either runs the owner's {@code execute()} or reads the stored
 * installation entry, updates its auth token when needed and stores the result.
 */
public final class TokenRefreshTask implements Runnable {
  public final OutlineProvider owner;
  public final int kind;


  public TokenRefreshTask(OutlineProvider owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void run() {
    InstallationResponse prefsEntry;
    InstallationResponse updatedEntry;
    AppInstance appInstance;
    AudioStore prefsEntry0;
    switch (this.kind) {
      case 0:
        this.owner.execute();
        return;
      case 1:
        this.owner.execute();
        return;
      default:
        // Each read is guarded by the class-wide lock and by a handle opened from the app context;
        // the finally block closes the handle even if the read throws, and skips a null handle.
        synchronized (OutlineProvider.lock) {
          appInstance = this.owner.appInstance;
          appInstance.ensureValid();
          prefsEntry0 =
                  AudioStore.open(
                          appInstance.context);

          try {
            prefsEntry = this.owner.store.readResponse();
          } finally {
            if (prefsEntry0 != null) {

              prefsEntry0.close();
            }
          }
        }

        try {
          // Statuses 3 and 5 always go through refreshAuthToken; other entries only when the validator accepts them.
          if (prefsEntry.status != 5 && prefsEntry.status != 3) {
            // A rejected entry ends the run without writing or reporting anything.
            if (!this.owner.validator.isValid(prefsEntry)) {
              return;
            } else {
              updatedEntry = this.owner.generateAuthToken(prefsEntry);
            }
          } else {

            updatedEntry = this.owner.refreshAuthToken(prefsEntry);
          }
        } catch (InstallationException e) {
          this.owner.handleException(e);

          return;
        }

        synchronized (OutlineProvider.lock) {
          appInstance = this.owner.appInstance;
          appInstance.ensureValid();
          prefsEntry0 =
                  AudioStore.open(
                          appInstance.context);

          try {

            this.owner.store.writeResponse(
                    updatedEntry);

          } finally {
            if (prefsEntry0 != null) {
              prefsEntry0.close();
            }
          }
        }

        synchronized (this.owner) {
          if (this.owner.listeners.size() == 0) {

          } else if (TextUtils.equals(prefsEntry.token, updatedEntry.token)) {

          } else {
            Iterator iterator = this.owner.listeners.iterator();
            if (iterator.hasNext()) {
              Object listener = iterator.next();
              listener.getClass();
              throw new ClassCastException();
            }
          }
        }

        // Status 4 makes the new token the owner's cached authToken, set under the owner's monitor
        // before any result is reported.
        if (updatedEntry.status == 4) {
          synchronized (this.owner) {
            this.owner.authToken = updatedEntry.token;
          }
        }

        // Status 5 and statuses 1 and 2 are reported as failures; any other status, including 4,
        // goes to handleResponse.
        if (updatedEntry.status == 5) {
          this.owner.handleException(new InstallationException());
        } else if (updatedEntry.status == 2 || updatedEntry.status == 1) {
          this.owner.handleException(
                  new IOException(
                          "Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
        } else {
          this.owner.handleResponse(updatedEntry);
        }

    }
  }
}

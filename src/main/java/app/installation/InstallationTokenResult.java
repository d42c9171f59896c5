/*
 * Holds an immutable auth token with its expiration and creation timestamps, with value semantics:
 * two results are equal when the token strings match and both timestamps are identical, and
 * hashCode mixes the same three fields so that equal results hash alike.
 */
package app.installation;

/** An auth token with its expiration and creation timestamps. */
public final class InstallationTokenResult {
  public final String token;
  public final long expirationTimestamp;
  public final long creationTimestamp;

  /**
   * Arguments come in the order expiration, creation, token, unlike the field order, so swapping
   * the two longs compiles without error.
   */
  public InstallationTokenResult(long expirationTimestamp, long creationTimestamp, String token) {
    this.token = token;
    this.expirationTimestamp = expirationTimestamp;
    this.creationTimestamp = creationTimestamp;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InstallationTokenResult) {
      InstallationTokenResult that = (InstallationTokenResult) o;
      return (this.token.equals(that.token)
          && this.expirationTimestamp == that.expirationTimestamp
          && this.creationTimestamp == that.creationTimestamp);
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= token.hashCode();
    h *= 1000003;

    // Folds the 64-bit timestamp into 32 bits by XORing its high half into its low half; for
    // example, 0x100000002 becomes 2 ^ 1 = 3.
    h ^= (int) (expirationTimestamp ^ (expirationTimestamp >>> 32));
    h *= 1000003;

    h ^= (int) (creationTimestamp ^ (creationTimestamp >>> 32));
    return h;
  }

  @Override
  public String toString() {
    return "InstallationTokenResult{"
        + "token="
        + token
        + ", tokenExpirationTimestamp="
        + expirationTimestamp
        + ", tokenCreationTimestamp="
        + creationTimestamp
        + "}";
  }

}

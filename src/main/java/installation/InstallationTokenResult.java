/*
 * Immutable value holding an installation auth token with its expiration and creation timestamps.
 * Equality compares all three fields, and hashCode mixes the same three fields, so equal results
 * produce equal hashes.
 */
package installation;

public final class InstallationTokenResult {
  public final String token;
  public final long tokenExpirationTimestamp;

  public final long tokenCreationTimestamp;

  public InstallationTokenResult(String token, long tokenExpirationTimestamp,
                                 long tokenCreationTimestamp) {
    this.token = token;
    this.tokenExpirationTimestamp = tokenExpirationTimestamp;
    this.tokenCreationTimestamp = tokenCreationTimestamp;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    } else if (obj instanceof InstallationTokenResult) {
      InstallationTokenResult tokenResult = (InstallationTokenResult) obj;
      // token is dereferenced directly, so a null token throws NullPointerException here and in
      // hashCode.
      return this.token.equals(tokenResult.token)
          && this.tokenExpirationTimestamp == tokenResult.tokenExpirationTimestamp
          && this.tokenCreationTimestamp == tokenResult.tokenCreationTimestamp;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in one field. A long is folded by XORing its high
    // 32 bits into the low ones, so 0x1_00000002 contributes 3.
    int h = 1;
    h *= 1000003;
    h ^= token.hashCode();
    h *= 1000003;
    h ^=
        (int)
            ((tokenExpirationTimestamp >>> 32) ^ tokenExpirationTimestamp);
    h *= 1000003;
    h ^=
        (int)
            ((tokenCreationTimestamp >>> 32) ^ tokenCreationTimestamp);
    return h;
  }

  @Override
  public String toString() {
    return "InstallationTokenResult{"
        + "token="
        + token
        + ", tokenExpirationTimestamp="
        + tokenExpirationTimestamp
        + ", tokenCreationTimestamp="
        + tokenCreationTimestamp
        + "}";
  }
}

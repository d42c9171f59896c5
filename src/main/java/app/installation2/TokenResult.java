/*
 * Immutable value pairing a token string with a long expiration timestamp and an int response
 * code. equals and hashCode follow the same null-safe, field-by-field scheme as
 * InstallationResponse, and toString labels codes 1 to 3.
 */
package app.installation2;

import A4.b_2;

import x.h_2;

public final class TokenResult {
    public final long expirationTimestamp;
    public final int responseCode;
    public final String token;

    public TokenResult(long expirationTimestamp, int responseCode, String token) {
        this.token = token;
        this.expirationTimestamp = expirationTimestamp;
        this.responseCode = responseCode;
    }

    public static b_2 newBuilder() {
        b_2 builder = new b_2();
        builder.v = 0L;
        return builder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TokenResult) {
            TokenResult authTokenResult = (TokenResult) obj;
            String token = this.token;
            if (token == null ? authTokenResult.token == null : token.equals(authTokenResult.token)) {
                long expiration = this.expirationTimestamp;
                long otherExpiration = authTokenResult.expirationTimestamp;
                // Timestamps must match exactly; the token is checked before them and the response
                // code after.
                if (expiration == otherExpiration) {
                    int code = this.responseCode;
                    int otherCode = authTokenResult.responseCode;
                    if (code == 0 ? otherCode == 0 : h_2.b(code, otherCode)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String token = this.token;
        int tokenHash = ((token == null ? 0 : token.hashCode()) ^ 1000003) * 1000003;
        long expiration = this.expirationTimestamp;
        int code = this.responseCode;
        // The long timestamp is folded to an int by XORing its high and low 32 bits, so
        // 0x100000005 gives 1 ^ 5 = 4. The code's part, h_2.e(code) or 0 for zero, is XORed in
        // last, after the final multiply.
        return (code != 0 ? h_2.e(code) : 0) ^ ((tokenHash ^ ((int) (expiration ^ (expiration >>> 32)))) * 1000003);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TokenResult{token=");
        sb.append(this.token);
        sb.append(", tokenExpirationTimestamp=");
        sb.append(this.expirationTimestamp);
        sb.append(", responseCode=");
        int code = this.responseCode;
        // Codes 1, 2 and 3 map to OK, BAD_CONFIG and AUTH_ERROR; 0 or any other value prints null.
        sb.append(code != 1 ? code != 2 ? code != 3 ? "null" : "AUTH_ERROR" : "BAD_CONFIG" : "OK");
        sb.append("}");
        return sb.toString();
    }
}

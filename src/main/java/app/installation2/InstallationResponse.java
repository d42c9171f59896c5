/*
 * Immutable value grouping a uri, fid, refreshToken, a nested TokenResult and an int response
 * code, all set once by the constructor. equals and hashCode walk the same five fields in the same
 * order, with their own handling for null fields and a zero code. toString prints the code as a
 * label rather than a number.
 */
package app.installation2;

import x.h_2;

public final class InstallationResponse {
    public final TokenResult authToken;
    public final String fid;
    public final int responseCode;
    public final String refreshToken;
    public final String uri;

    /**
     * No argument is checked, so any field may be null; equals, hashCode and toString each handle
     * null fields.
     */
    public InstallationResponse(String uri, String fid, String refreshToken, TokenResult authTokenResult, int responseCode) {
        this.uri = uri;
        this.fid = fid;
        this.refreshToken = refreshToken;
        this.authToken = authTokenResult;
        this.responseCode = responseCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof InstallationResponse) {
            InstallationResponse installationResponse = (InstallationResponse) obj;
            String uri = this.uri;
            // Fields are compared in the order uri, fid, refreshToken, authToken, responseCode,
            // and two nulls count as equal. The first mismatch falls through to return false.
            if (uri == null ? installationResponse.uri == null : uri.equals(installationResponse.uri)) {
                String fid = this.fid;
                if (fid == null ? installationResponse.fid == null : fid.equals(installationResponse.fid)) {
                    String refreshToken = this.refreshToken;
                    if (refreshToken == null ? installationResponse.refreshToken == null : refreshToken.equals(installationResponse.refreshToken)) {
                        TokenResult authTokenResult = this.authToken;
                        if (authTokenResult == null ? installationResponse.authToken == null : authTokenResult.equals(installationResponse.authToken)) {
                            int code = this.responseCode;
                            int otherCode = installationResponse.responseCode;
                            // A zero code matches only another zero. Any other code is passed with
                            // the other one to h_2.b, and its result decides equality.
                            if (code == 0 ? otherCode == 0 : h_2.b(code, otherCode)) {
                                return true;
                            }
                        }
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String uri = this.uri;
        // Each step XORs in a field's hash, using 0 for null, then multiplies by 1000003. For
        // example, with every field null and code 0, the result is 1000003 raised to the fifth
        // power, wrapped to int.
        int uriHash = ((uri == null ? 0 : uri.hashCode()) ^ 1000003) * 1000003;
        String fid = this.fid;
        int fidHash = (uriHash ^ (fid == null ? 0 : fid.hashCode())) * 1000003;
        String refreshToken = this.refreshToken;
        int refreshHash = (fidHash ^ (refreshToken == null ? 0 : refreshToken.hashCode())) * 1000003;
        TokenResult authTokenResult = this.authToken;
        int authHash = (refreshHash ^ (authTokenResult == null ? 0 : authTokenResult.hashCode())) * 1000003;
        int code = this.responseCode;
        return authHash ^ (code != 0 ? h_2.e(code) : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("InstallationResponse{uri=");
        sb.append(this.uri);
        sb.append(", fid=");
        sb.append(this.fid);
        sb.append(", refreshToken=");
        sb.append(this.refreshToken);
        sb.append(", authToken=");
        sb.append(this.authToken);
        sb.append(", responseCode=");
        int code = this.responseCode;
        // Only codes 1 and 2 get labels; 0, 3 or any other value prints the text null. TokenResult
        // differs here, because it also names 3.
        sb.append(code != 1 ? code != 2 ? "null" : "BAD_CONFIG" : "OK");
        sb.append("}");
        return sb.toString();
    }
}

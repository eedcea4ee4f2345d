// Stand-in for the Facebook SDK (old 3.x and new gaming-services generations in one package): sign-in
// and sharing are Facebook's services and are not rebuilt; nothing is sent anywhere.
package com.facebook;

/** The signed-in user's token; whoever plays sign-in sets it. */
public final class AccessToken {
    private static AccessToken current;

    private final String token;
    private final String applicationId;
    private final String graphDomain;

    public AccessToken(String token, String applicationId, String graphDomain) {
        this.token = token;
        this.applicationId = applicationId;
        this.graphDomain = graphDomain;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }

    public String getToken() {
        return token;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getGraphDomain() {
        return graphDomain;
    }
}

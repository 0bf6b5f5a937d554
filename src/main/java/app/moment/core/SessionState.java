/*
 * Keeps process-wide session values in static fields behind a singleton: a token and a region that
 * start empty, and a retry count that starts at zero. NetworkConfig reads the retry count to pick
 * its host.
 */
package app.moment.core;

/**
 * 管理可变状态。
 */
public final class SessionState {
    public static final SessionState INSTANCE = new SessionState();

    private static String sessionToken = "";
    private static String sessionRegion = "";
    /**
     * Only the value 1 changes the host that NetworkConfig chooses.
     */
    private static int retryCount = 0;

    private SessionState() {
    }

    public final String getSessionToken() {
        return sessionToken;
    }

    public final int getRetryCount() {
        return retryCount;
    }

    public final void setSessionToken(String value) {
        sessionToken = value;
    }

    /**
     * The value is not range-checked; when it changes the chosen host, the next getClient call
     * rebuilds the client.
     */
    public final void setRetryCount(int value) {
        retryCount = value;
    }
}

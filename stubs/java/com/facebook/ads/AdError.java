// Stand-in for Facebook Audience Network's AdError (ad SDK, not served).
package com.facebook.ads;

/**
 * No getErrorCode or getErrorMessage here, unlike the SDK's AdError.
 */
public class AdError {
    /** The error every stand-in load ends with: no ad to show. */
    static final AdError NO_FILL = new AdError();

    AdError() {
    }
}

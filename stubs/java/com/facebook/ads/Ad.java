// Stand-in for Facebook Audience Network's Ad (ad SDK, not served).
package com.facebook.ads;

/**
 * Empty, unlike the SDK's Ad, which declares destroy and getPlacementId.
 */
public interface Ad {
}

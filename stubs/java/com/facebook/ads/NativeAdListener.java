// Stand-in for Facebook Audience Network's NativeAdListener (ad SDK, not served).
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
}

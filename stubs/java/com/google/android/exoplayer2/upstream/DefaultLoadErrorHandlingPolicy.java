// Stand-in for ExoPlayer 2's DefaultLoadErrorHandlingPolicy (not served).
package com.google.android.exoplayer2.upstream;

public class DefaultLoadErrorHandlingPolicy {
}

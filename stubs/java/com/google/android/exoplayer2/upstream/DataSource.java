// Stand-in for ExoPlayer 2's DataSource (not served): only its Factory type.
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
    }
}

// Stand-in for ExoPlayer 2's DefaultHttpDataSourceFactory (not served).
package com.google.android.exoplayer2.upstream;

public final class DefaultHttpDataSourceFactory implements DataSource.Factory {
    public DefaultHttpDataSourceFactory(String userAgent, TransferListener listener) {
    }
}

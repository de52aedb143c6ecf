// Stand-in for ExoPlayer 2's ExtractorsFactory (not served).
package com.google.android.exoplayer2.extractor;

public interface ExtractorsFactory {
}

// Stand-in for coreprogress's ProgressUIListener (not served): progress callbacks, run on the main
// thread. percent is a fraction from 0 to 1, speed is in bytes per second.
package io.github.lizhangqu.coreprogress;

public abstract class ProgressUIListener {
    public abstract void onUIProgressStart(long totalBytes);

    public abstract void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed);

    public abstract void onUIProgressFinish();
}

// Stand-in for coreprogress's ProgressHelper (not served): wraps an OkHttp request or response body
// so that the bytes written or read are reported to a ProgressUIListener on the main thread.
package io.github.lizhangqu.coreprogress;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.ForwardingSink;
import okio.ForwardingSource;
import okio.Okio;

public final class ProgressHelper {
    private ProgressHelper() {
    }

    public static RequestBody withProgress(final RequestBody body, final ProgressUIListener listener) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                final Reporter reporter = new Reporter(listener, contentLength());
                BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        reporter.add(byteCount);
                    }
                });
                body.writeTo(counting);
                counting.flush();
                reporter.finish();
            }
        };
    }

    public static ResponseBody withProgress(final ResponseBody body, final ProgressUIListener listener) {
        final Reporter reporter = new Reporter(listener, body.contentLength());
        final BufferedSource source = Okio.buffer(new ForwardingSource(body.source()) {
            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long read = super.read(sink, byteCount);
                if (read == -1) {
                    reporter.finish();
                } else {
                    reporter.add(read);
                }
                return read;
            }
        });
        return new ResponseBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() {
                return body.contentLength();
            }

            @Override
            public BufferedSource source() {
                return source;
            }
        };
    }

    /** Counts the bytes and posts start, each change and one finish to the listener. */
    private static final class Reporter {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final ProgressUIListener listener;
        private final long total;
        private long done;
        private long startTime;
        private boolean started;
        private boolean finished;

        Reporter(ProgressUIListener listener, long total) {
            this.listener = listener;
            this.total = total;
        }

        void add(long bytes) {
            if (!started) {
                started = true;
                startTime = SystemClock.elapsedRealtime();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onUIProgressStart(total);
                    }
                });
            }
            done += bytes;
            final long numBytes = done;
            long elapsed = Math.max(1, SystemClock.elapsedRealtime() - startTime);
            final float speed = numBytes * 1000f / elapsed;
            final float percent = total > 0 ? (float) numBytes / total : 0f;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onUIProgressChanged(numBytes, total, percent, speed);
                }
            });
        }

        void finish() {
            if (finished) {
                return;
            }
            finished = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onUIProgressFinish();
                }
            });
        }
    }
}

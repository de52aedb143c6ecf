/*
 * Receives the outcome of the queued upload call: on failure it prints the stack trace and sets
 * AppConfig.uploadEnabled back to true, and on a response it closes it.
 */
package app.service;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;

public class UploadResponseCallback implements Callback {

       public UploadResponseCallback(final UploadTask uploadTask) {
    }

    @Override
    public void onFailure(Call call, IOException
                            e) {
        e.printStackTrace();
        // A failed call also sets uploadEnabled, as completion does in the progress listener.
        AppConfig.uploadEnabled = true;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        new StringBuilder().append("request headers:").append(response.request().headers());
        new StringBuilder().append("response headers:").append(response.headers());
        // Closing releases the response body and its connection back to the client.
        response.close();
    }
    
}

package app.service;

import h.Q;
import h.i_2;
import h.j_2;

import java.io.IOException;

public class UploadResponseCallback implements j_2 {

       public UploadResponseCallback(final UploadTask uploadTask) {
    }

    @Override
    public void a(i_2 call, IOException
                            e) {
        e.printStackTrace();
        // A failed call also sets uploadFinished, as completion does in the progress listener.
        AppConfig.uploadFinished = true;
    }

    @Override
    public void a(i_2 call, Q response) throws IOException {
        new StringBuilder().append("request headers:").append(response.a.c);
        new StringBuilder().append("response headers:").append(response.f);
    }
    
}

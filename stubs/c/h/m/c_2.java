// Stand-in for PRDownloader (obfuscated c.h.*): only the members this app calls.
package c.h.m;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import c.h.h_2;

// Downloads the request's url into dir/fileName (through fileName.temp), then tells its download
// listener on the main thread.
public class c_2 implements Runnable {
    private final c.h.n.a_2 request;

    public c_2(c.h.n.a_2 request) {
        this.request = request;
    }

    @Override
    public void run() {
        request.q = h_2.RUNNING;
        a_2 holder = a_2.f;
        File file = new File(request.c_4, request.d);
        File temp = new File(file.getPath() + ".temp");
        c.h.a_2 error = null;
        try {
            HttpURLConnection connection = holder.d.a(request.b, holder);
            try {
                if (connection.getResponseCode() / 100 != 2) {
                    error = new c.h.a_2(true, false);
                } else {
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                        in.transferTo(out);
                    }
                    if (!temp.renameTo(file)) {
                        throw new IOException("cannot rename " + temp);
                    }
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            temp.delete();
            error = new c.h.a_2(false, true);
        }
        request.q = error == null ? h_2.COMPLETED : h_2.FAILED;
        b_2.a().a.remove(request.o);
        c.h.a_2 failure = error;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failure == null) {
                request.l.a();
            } else {
                request.l.b(failure);
            }
        });
    }
}

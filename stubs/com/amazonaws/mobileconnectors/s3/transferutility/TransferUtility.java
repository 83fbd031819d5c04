// Stand-in for com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility (AWS SDK for
// Android, which can only reach AWS): an upload copies the file to <files dir>/s3/<bucket>/<key>
// in the app's storage, then reports to the observer's listener on the main thread: IN_PROGRESS,
// the bytes sent and COMPLETED; or, when the file can't be read or stored, onError and FAILED.
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amazonaws.services.s3.AmazonS3Client;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

public class TransferUtility {

    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final AmazonS3Client s3Client;
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private TransferUtility(AmazonS3Client s3Client, Context context) {
        this.s3Client = s3Client;
        this.context = context;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** The copy is made now; the listener, set after this returns, hears of it from the main loop. */
    public TransferObserver upload(String bucket, String key, File file) {
        final TransferObserver observer = new TransferObserver(NEXT_ID.getAndIncrement());
        File stored = new File(new File(new File(context.getFilesDir(), "s3"), bucket), key);
        try {
            // The copy runs on the calling thread before upload returns, unlike the SDK, whose
            // upload returns at once and transfers in the background.
            long size = copy(file, stored);
            mainHandler.post(() -> {
                observer.stateChanged(TransferState.IN_PROGRESS);
                observer.progressChanged(size, size);
                observer.stateChanged(TransferState.COMPLETED);
            });
        } catch (IOException e) {
            mainHandler.post(() -> {
                observer.error(e);
                observer.stateChanged(TransferState.FAILED);
            });
        }
        return observer;
    }

    private static long copy(File from, File to) throws IOException {
        File dir = to.getParentFile();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Can't make " + dir);
        }
        long size = 0;
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                size += n;
            }
        }
        return size;
    }

    public static class Builder {

        private AmazonS3Client s3Client;
        private Context context;

        public Builder s3Client(AmazonS3Client s3Client) {
            this.s3Client = s3Client;
            return this;
        }

        public Builder context(Context context) {
            this.context = context.getApplicationContext();
            return this;
        }

        public TransferUtility build() {
            return new TransferUtility(s3Client, context);
        }
    }
}

// Stand-in for com.amazonaws.mobileconnectors.s3.transferutility.TransferListener (AWS SDK for
// Android): told, on the main thread, of a transfer's states, progress and error.
package com.amazonaws.mobileconnectors.s3.transferutility;

public interface TransferListener {
    void onStateChanged(int id, TransferState state);

    void onProgressChanged(int id, long bytesCurrent, long bytesTotal);

    void onError(int id, Exception ex);
}

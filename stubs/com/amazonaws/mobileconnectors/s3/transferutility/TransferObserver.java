// Stand-in for com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver (AWS SDK for
// Android): one transfer of the stand-in TransferUtility; passes its events to the listener set on
// it.
package com.amazonaws.mobileconnectors.s3.transferutility;

public class TransferObserver {

    private final int id;
    private TransferListener transferListener;

    TransferObserver(int id) {
        this.id = id;
    }

    public void setTransferListener(TransferListener listener) {
        transferListener = listener;
    }

    void stateChanged(TransferState state) {
        if (transferListener != null) {
            transferListener.onStateChanged(id, state);
        }
    }

    void progressChanged(long bytesCurrent, long bytesTotal) {
        if (transferListener != null) {
            transferListener.onProgressChanged(id, bytesCurrent, bytesTotal);
        }
    }

    void error(Exception ex) {
        if (transferListener != null) {
            transferListener.onError(id, ex);
        }
    }
}

// Stand-in for com.amazonaws.mobileconnectors.s3.transferutility.TransferState (AWS SDK for
// Android): the states of a transfer. The stand-in TransferUtility needs no network, so it never
// reports WAITING_FOR_NETWORK.
package com.amazonaws.mobileconnectors.s3.transferutility;

public enum TransferState {
    IN_PROGRESS,
    COMPLETED,
    FAILED,
    WAITING_FOR_NETWORK
}

// Stand-in for com.amazonaws.services.s3.AmazonS3Client (AWS SDK for Android, which can only reach
// AWS): the client a TransferUtility is built with; the stand-in upload needs no connection.
package com.amazonaws.services.s3;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;

public class AmazonS3Client {

    private final CognitoCachingCredentialsProvider credentialsProvider;

    public AmazonS3Client(CognitoCachingCredentialsProvider credentialsProvider) {
        this.credentialsProvider = credentialsProvider;
    }
}

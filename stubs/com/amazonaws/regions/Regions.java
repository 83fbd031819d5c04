// Stand-in for com.amazonaws.regions.Regions (AWS SDK for Android, which can only reach AWS): the
// AWS region names the app uses.
package com.amazonaws.regions;

public enum Regions {
    EU_WEST_1
}

// Stands in for Firebase Dynamic Links' DynamicLink builders. The builder writes the long dynamic
// link (https://<domain>/?link=...&apn=...&amv=...&ibi=...&isi=...&ius=...&imv=...&utm_source=...)
// and asks FirebaseDynamicLinks for its short link.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class DynamicLink {

    private DynamicLink() {
    }

    public static final class Builder {

        private final FirebaseDynamicLinks dynamicLinks;
        private Uri link;
        private String domain;
        private AndroidParameters androidParameters;
        private IosParameters iosParameters;
        private GoogleAnalyticsParameters analyticsParameters;

        Builder(FirebaseDynamicLinks dynamicLinks) {
            this.dynamicLinks = dynamicLinks;
        }

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setDynamicLinkDomain(String domain) {
            this.domain = domain;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters parameters) {
            this.androidParameters = parameters;
            return this;
        }

        public Builder setIosParameters(IosParameters parameters) {
            this.iosParameters = parameters;
            return this;
        }

        public Builder setGoogleAnalyticsParameters(GoogleAnalyticsParameters parameters) {
            this.analyticsParameters = parameters;
            return this;
        }

        public Task<ShortDynamicLink> buildShortDynamicLink() {
            if (link == null || domain == null) {
                return Tasks.forException(new IllegalArgumentException("A link and a dynamic link domain are required."));
            }
            Uri.Builder longLink = new Uri.Builder().scheme("https").authority(domain).path("/");
            append(longLink, "link", link.toString());
            if (androidParameters != null) {
                append(longLink, "apn", androidParameters.packageName);
                append(longLink, "amv", String.valueOf(androidParameters.minimumVersion));
            }
            if (iosParameters != null) {
                append(longLink, "ibi", iosParameters.bundleId);
                append(longLink, "isi", iosParameters.appStoreId);
                append(longLink, "ius", iosParameters.customScheme);
                append(longLink, "imv", iosParameters.minimumVersion);
            }
            if (analyticsParameters != null) {
                append(longLink, "utm_source", analyticsParameters.source);
                append(longLink, "utm_medium", analyticsParameters.medium);
                append(longLink, "utm_campaign", analyticsParameters.campaign);
            }
            // The task comes back already complete, with the short link made at once by
            // FirebaseDynamicLinks. The real builder asks the Dynamic Links service over the
            // network and completes or fails the task later.
            return Tasks.forResult(dynamicLinks.shorten(domain, longLink.build()));
        }

        private static void append(Uri.Builder builder, String key, String value) {
            if (value != null) {
                builder.appendQueryParameter(key, value);
            }
        }
    }

    public static final class AndroidParameters {

        final String packageName;
        final int minimumVersion;

        private AndroidParameters(Builder builder) {
            this.packageName = builder.packageName;
            this.minimumVersion = builder.minimumVersion;
        }

        public static final class Builder {

            private final String packageName;
            private int minimumVersion;

            public Builder(String packageName) {
                this.packageName = packageName;
            }

            public Builder setMinimumVersion(int minimumVersion) {
                this.minimumVersion = minimumVersion;
                return this;
            }

            public AndroidParameters build() {
                return new AndroidParameters(this);
            }
        }
    }

    public static final class IosParameters {

        final String bundleId;
        final String appStoreId;
        final String customScheme;
        final String minimumVersion;

        private IosParameters(Builder builder) {
            this.bundleId = builder.bundleId;
            this.appStoreId = builder.appStoreId;
            this.customScheme = builder.customScheme;
            this.minimumVersion = builder.minimumVersion;
        }

        public static final class Builder {

            private final String bundleId;
            private String appStoreId;
            private String customScheme;
            private String minimumVersion;

            public Builder(String bundleId) {
                this.bundleId = bundleId;
            }

            public Builder setAppStoreId(String appStoreId) {
                this.appStoreId = appStoreId;
                return this;
            }

            public Builder setCustomScheme(String customScheme) {
                this.customScheme = customScheme;
                return this;
            }

            public Builder setMinimumVersion(String minimumVersion) {
                this.minimumVersion = minimumVersion;
                return this;
            }

            public IosParameters build() {
                return new IosParameters(this);
            }
        }
    }

    public static final class GoogleAnalyticsParameters {

        final String source;
        final String medium;
        final String campaign;

        private GoogleAnalyticsParameters(Builder builder) {
            this.source = builder.source;
            this.medium = builder.medium;
            this.campaign = builder.campaign;
        }

        public static final class Builder {

            private String source;
            private String medium;
            private String campaign;

            public Builder setSource(String source) {
                this.source = source;
                return this;
            }

            public Builder setMedium(String medium) {
                this.medium = medium;
                return this;
            }

            public Builder setCampaign(String campaign) {
                this.campaign = campaign;
                return this;
            }

            public GoogleAnalyticsParameters build() {
                return new GoogleAnalyticsParameters(this);
            }
        }
    }
}

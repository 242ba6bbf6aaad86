// Stand-in for the AdMob SDK, which cannot be had here: an ad request. It carries nothing,
// since no ads are served.
package com.google.android.gms.ads;

import java.util.Date;

public final class AdRequest {
    public static final int GENDER_MALE = 1;

    AdRequest() {
    }

    public static final class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public Builder setGender(int gender) {
            return this;
        }

        public Builder setBirthday(Date birthday) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

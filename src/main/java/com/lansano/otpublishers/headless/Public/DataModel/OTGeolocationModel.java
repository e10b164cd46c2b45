package com.lansano.otpublishers.headless.Public.DataModel;

/** A location as the consent configuration gives it: country and state (region) codes. */
public final class OTGeolocationModel {
    public final String country;
    public final String state;

    /**
     * Kept as given and not checked, so either code may be null.
     */
    public OTGeolocationModel(String country, String state) {
        this.country = country;
        this.state = state;
    }

    @Override
    public String toString() {
        return "OTGeolocationModel(country=" + country + ", state=" + state + ")";
    }
}

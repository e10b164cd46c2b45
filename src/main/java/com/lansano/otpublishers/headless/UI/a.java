package com.lansano.otpublishers.headless.UI;

/**
 * A consent screen that opened another one and is told what happened there: 1 the user answered
 * (the opener closes too), 2 and 3 the preference center or the vendor list closed (the opener
 * prepares a fresh one), 4 a detail screen went back.
 */
public interface a {
    /**
     * code takes the values described above: 1 answered, 2 and 3 closed, 4 back.
     */
    void a(int code);
}

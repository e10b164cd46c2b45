package com.lansano.otpublishers.headless.Internal.Helper;

import android.content.Context;

/** The universal consent choices (UcpHandler) under the name the options list uses. */
public class j extends UcpHandler {
    public j(Context context) {
        super(context);
    }
}

/*
 * Immutable value holder for four consent strings (OT, IAB TCF, GPP and GAC) and a timestamp, with
 * field-by-field equality, a matching hash and a readable text form; all five fields are public
 * and final, so instances can be shared freely once built.
 */
package com.lansano.otpublishers.headless.Internal.authenticatedconsent;

import unnamed.Checks;

public final class AuthenticatedConsentFlowStatusData {
    public final String otConsentStr;
    public final String iabTcString;
    public final String gppString;
    public final String gacString;
    public final long timeStamp;

    /**
     * Each of the four strings is passed to Checks before assignment, while the timestamp takes
     * any long, including zero or negative values.
     */
    public AuthenticatedConsentFlowStatusData(String otConsentStr, String iabTcString, String gppString, String gacString, long timeStamp) {
        Checks.checkParameterNotNull(otConsentStr, "otConsentStr");
        Checks.checkParameterNotNull(iabTcString, "iabTcString");
        Checks.checkParameterNotNull(gppString, "gppString");
        Checks.checkParameterNotNull(gacString, "gacString");
        this.otConsentStr = otConsentStr;
        this.iabTcString = iabTcString;
        this.gppString = gppString;
        this.gacString = gacString;
        this.timeStamp = timeStamp;
    }

    public final int hashCode() {
        // Folds the strings in declaration order with multiplier 31, then adds the timestamp
        // folded to an int by XOR of its high and low 32 bits, e.g. 0x100000002 gives 1 ^ 2 = 3;
        // it uses the same five fields as equals, so equal objects hash alike.
        int i = (((((this.otConsentStr.hashCode() * 31) + this.iabTcString.hashCode()) * 31 + this.gppString.hashCode()) * 31) + this.gacString.hashCode()) * 31;
        long j = this.timeStamp;
        return ((int) (j ^ (j >>> 32))) + i;
    }

    public final String toString() {
        StringBuilder p = new StringBuilder("AuthenticatedConsentFlowStatusData(otConsentStr=").append(this.otConsentStr)
                .append(", iabTcString=").append(this.iabTcString).append(", gppString=");
        p.append(this.gppString).append(", gacString=").append(this.gacString).append(", timeStamp=");
        return p.append(this.timeStamp).append(")").toString();
    }

    /**
     * Null or any other type fails the instanceof test; otherwise the strings are compared with
     * Checks.areEqual in declaration order and the timestamp last, stopping at the first
     * difference.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthenticatedConsentFlowStatusData)) {
            return false;
        }
        AuthenticatedConsentFlowStatusData authenticatedConsentFlowStatusData = (AuthenticatedConsentFlowStatusData) obj;
        if (!Checks.areEqual(this.otConsentStr, authenticatedConsentFlowStatusData.otConsentStr)) {
            return false;
        }
        if (!Checks.areEqual(this.iabTcString, authenticatedConsentFlowStatusData.iabTcString)) {
            return false;
        }
        if (!Checks.areEqual(this.gppString, authenticatedConsentFlowStatusData.gppString)) {
            return false;
        }
        if (Checks.areEqual(this.gacString, authenticatedConsentFlowStatusData.gacString)) {
            return this.timeStamp == authenticatedConsentFlowStatusData.timeStamp;
        }
        return false;
    }
}

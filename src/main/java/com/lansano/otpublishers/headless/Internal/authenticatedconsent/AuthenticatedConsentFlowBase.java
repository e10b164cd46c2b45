/*
 * Empty abstract type with no members, state or behaviour to inherit.
 */
package com.lansano.otpublishers.headless.Internal.authenticatedconsent;

public abstract class AuthenticatedConsentFlowBase {
}

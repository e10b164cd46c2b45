package com.lansano.otpublishers.headless.cmp.ui.uiproperty;

/**
 * The back button of a list screen: its colour, what a screen reader says for it and whether it
 * shows.
 */
public class BackButtonProperty {
    public String color;
    public String voiceOverText;
    /** A View visibility of the control. */
    public int visibility;

    /** The colour of the button (Kotlin callers read it as colorValue). */
    public String getColorValue() {
        return color;
    }

    /** What a screen reader says for the button. */
    public String description() {
        return voiceOverText;
    }

    /* The TV screens read what a screen reader says for the control under these names. */

    public String getLabel() {
        // Each of these aliases returns voiceOverText, so setting it once changes every name a
        // screen reads.
        return voiceOverText;
    }

    public String resolveText() {
        return voiceOverText;
    }

    public String getContentDescription() {
        return voiceOverText;
    }

    public String text() {
        return voiceOverText;
    }

    /** The colour under the name the detail screens use. */
    public String getA() {
        return color;
    }

    /**
     * Writes color, so getColorValue and getA change with it.
     */
    public void setA(String value) {
        color = value;
    }

    /** What a screen reader says for the button. */
    public String a() {
        return voiceOverText;
    }
}

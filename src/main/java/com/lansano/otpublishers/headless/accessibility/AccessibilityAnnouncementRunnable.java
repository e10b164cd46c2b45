/*
 * Runnable that sends its text to an AccessibilityManager as an accessibility event of type 16384,
 * the platform's TYPE_ANNOUNCEMENT, so the announcement can be posted to a handler or view and
 * spoken later. The type field picks how the event is built: 0 obtains a blank event and sets its
 * type afterwards, while every other value obtains the event with the type already set and also
 * copies the text into the content description.
 */
package com.lansano.otpublishers.headless.accessibility;

import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import unnamed.Checks;

public final class AccessibilityAnnouncementRunnable implements Runnable {
    /**
     * Only 0 is treated differently; any other value takes the same path as 1.
     */
    public final int type;

    public final String text;

    public final AccessibilityManager manager;

    /**
     * Arguments arrive as text, manager, type, which is not the order the fields are declared in.
     */
    public AccessibilityAnnouncementRunnable(String str, AccessibilityManager accessibilityManager, int i) {
        this.type = i;
        this.text = str;
        this.manager = accessibilityManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                String str = this.text;
                Checks.checkParameterNotNull(str, "$text");
                // The type 0 event carries the text only in its text list, with no content
                // description.
                AccessibilityEvent accessibilityEventObtain = AccessibilityEvent.obtain();
                accessibilityEventObtain.setEventType(16384);
                accessibilityEventObtain.getText().add(str);
                this.manager.sendAccessibilityEvent(accessibilityEventObtain);
                break;
            case 1:
                String str2 = this.text;
                Checks.checkParameterNotNull(str2, "$text");
                AccessibilityEvent accessibilityEventObtain2 = AccessibilityEvent.obtain(16384);
                accessibilityEventObtain2.getText().add(str2);
                // Also setting the content description gives services that read the description
                // instead of the text list the same words.
                accessibilityEventObtain2.setContentDescription(str2);
                this.manager.sendAccessibilityEvent(accessibilityEventObtain2);
                break;
            default:
                String str3 = this.text;
                Checks.checkParameterNotNull(str3, "$text");
                AccessibilityEvent accessibilityEventObtain3 = AccessibilityEvent.obtain(16384);
                accessibilityEventObtain3.getText().add(str3);
                accessibilityEventObtain3.setContentDescription(str3);
                this.manager.sendAccessibilityEvent(accessibilityEventObtain3);
                break;
        }
    }
}

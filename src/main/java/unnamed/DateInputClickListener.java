/*
 * Asks the register activity for its date picker on each tap and, when one exists, shows it
 * through the activity's fragment manager under the tag "Date Picker".
 */
package unnamed;

import android.view.View;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.ixlator.android.vizmangalib.account.register.view.activity.RegisterActivity;

/** The register activity's birth-date field: a tap opens the activity's date picker. */
public final class DateInputClickListener implements View.OnClickListener {
    public final int kind;
    public final RegisterActivity activity;

    public DateInputClickListener(int kind, RegisterActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MaterialDatePicker<Long> picker = activity.getDatePicker();
        // When the activity returns no picker, the tap does nothing.
        if (picker != null) {
            picker.show(activity.getSupportFragmentManager(), "Date Picker");
        }
    }
}

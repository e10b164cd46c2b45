package unnamed;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.ixlator.android.vizmangalib.account.register.view.activity.RegisterActivity;
import com.ixlator.android.vizmangalib.account.register.viewmodel.RegisterViewModel;

import java.util.Date;

/**
 * The register activity's date picker confirmed a day (UTC milliseconds): it becomes the birth
 * date the form sends, and the view model formats it for the field.
 */
public final class DateSelectionListener implements MaterialPickerOnPositiveButtonClickListener<Long> {
    public final RegisterActivity activity;

    public DateSelectionListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveButtonClick(Long selection) {
        // Stored on the activity first, so the create-account button sends this same date.
        activity.setCurrentDate(new Date(selection));
        // The event reads the date back from the activity after it is set above.
        new ViewModelProvider(activity).get(RegisterViewModel.class).onEvent(new DateEvent(activity.getCurrentDate()));
    }
}

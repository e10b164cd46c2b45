package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

/** A view model that holds the application (AndroidViewModel) under the name the consent lists use. */
public class ApplicationViewModel extends AndroidViewModel {
    public ApplicationViewModel(Application application) {
        super(application);
    }

    /** The application (getApplication). */
    public final Context getAppContext() {
        // This is the Application the view model was built with, so the context outlives any
        // activity.
        return getApplication();
    }
}

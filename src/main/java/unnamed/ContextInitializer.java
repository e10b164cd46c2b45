package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixlator.android.vizmangalib.reader.activity.ViewPagerReader;

/**
 * Runs once the activity has a context, before onCreate. Kind 15 injects the reader's fields
 * from its activity component, once.
 */
public final class ContextInitializer implements OnContextAvailableListener {
    public final Object target;
    public final int kind;

    public ContextInitializer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.kind) {
            case 15:
            // Every kind, 15 or any other, takes this branch, so the target must always be a
            // ViewPagerReader.
            default:
                ViewPagerReader reader = (ViewPagerReader) this.target;
                if (!reader.injected) {
                    // The flag is set before injecting, so a later callback does not inject again
                    // even if this injection throws.
                    reader.injected = true;
                    ((ViewPagerReaderInjector) reader.generatedComponent()).injectViewPagerReader(reader);
                }
        }
    }
}

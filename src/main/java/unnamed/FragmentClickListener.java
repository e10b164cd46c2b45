package unnamed;

import android.view.View;

import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.TvIllustrationDetailFragment;

/** A click of a consent screen's control, by kind: 16 the back control of the TV illustration details closes them. */
public final class FragmentClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public FragmentClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 16) {
            ((TvIllustrationDetailFragment) target).dismiss();
        }
    }
}

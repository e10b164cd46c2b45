package unnamed;

import android.view.View;

import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.TvGroupDetailFragment;

/** A click of a consent screen's control, by kind: 14 the back control of a group's TV details closes them. */
public final class ClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 14) {
            ((TvGroupDetailFragment) target).closeSubgroup();
        }
    }
}

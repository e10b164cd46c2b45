package unnamed;

import android.view.View;

import com.ixlator.android.vizmangalib.subscribe.view.fragment.SJSubscriptionFragment;

/**
 * Click action of the membership button, by variant: 0 is the trial offer with no account found
 * on the device, which first sends the user to sign in; 1 (trial with an account) and 2 (renewal)
 * start the subscribe flow.
 */
public final class OfferClickListener implements View.OnClickListener {
    public final SJSubscriptionFragment fragment;
    public final int variant;

    public OfferClickListener(SJSubscriptionFragment fragment, int variant) {
        this.fragment = fragment;
        this.variant = variant;
    }

    @Override
    public void onClick(View view) {
        SubscriptionViewModel viewModel = this.fragment.getViewModel();
        // Variants 1 and 2 send the same event, so the view model cannot tell trial from renewal
        // here.
        switch (this.variant) {
            case 0:
                viewModel.onEvent(AccountClickEvent.INSTANCE);
                return;
            case 1:
            case 2:
                viewModel.onEvent(SubscribeClickEvent.INSTANCE);
                return;
            default:
                // Any other variant fails only when the button is clicked, not when the listener
                // is built.
                throw new IllegalStateException("Unknown offer button " + this.variant);
        }
    }
}

/*
 * Click listener for LoggedInFragment: identifier 0 logs out, and any other value asks for
 * confirmation before account deletion.
 */
package unnamed;

import android.view.View;

import com.viz.wsj.android.R;
import com.ixlator.android.vizmangalib.account.login.view.fragment.LoggedInFragment;

public final class LoggedInClickListener implements View.OnClickListener {

    public final LoggedInFragment mFragment;
    public final int mOnClickIdentifier;

    public LoggedInClickListener(LoggedInFragment fragment, int onClickIdentifier) {
        mFragment = fragment;
        mOnClickIdentifier = onClickIdentifier;
    }

    @Override
    public final void onClick(View v) {

        switch (mOnClickIdentifier) {
            case 0:
                mFragment.logout();
                break;
            default:
                // Nothing is deleted here. The dialog is passed LoggedInDialogListener next to the
                // confirm label and DialogDismissListener next to the cancel label, and
                // requireActivity throws if the fragment is not attached.
                HelperStrategy.showDialog(
                    mFragment.requireActivity(),
                    mFragment.getResources().getString(R.string.delete_account_message),
                    new LoggedInDialogListener(mFragment, 2),
                    mFragment.getResources().getString(R.string.delete_confirm),
                    new DialogDismissListener(5),
                    mFragment.getResources().getString(R.string.delete_cancel));

        }
    }

}

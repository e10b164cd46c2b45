/*
 * Single click listener shared by many screens. The constructor pairs a target object with a kind
 * number, and onClick casts the target to the type that kind expects and runs one action on it.
 * Kinds 0 to 15 each have their own case, and any other value uses the last branch. A target whose
 * type does not match its kind fails with ClassCastException only when the view is clicked, not at
 * construction.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.viz.wsj.android.R;
import com.ixlator.android.vizmangalib.account.login.view.fragment.LoginFragment;
import com.ixlator.android.vizmangalib.activities.SeriesViewLiveDataActivity;
import com.ixlator.android.vizmangalib.voos.view.activity.VoosMainActivity;

import java.net.URI;

import org.json.JSONObject;

public final class ClickHandler2 implements View.OnClickListener
{
    public final int kind;
    public final Object target;

    public ClickHandler2(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0: {
                // Clears the text in place. refreshState then runs whenever the input field
                // exists, even if getText returned null.
                final ClearableInputFragment fragment = (ClearableInputFragment)target;
                final EditText input = fragment.inputField;
                if (input != null) {
                    final Editable text = input.getText();
                    if (text != null) {
                        text.clear();
                    }
                    fragment.refreshState();
                }
                break;
            }
            case 1: {
                // Runs the item's stored action directly inside onClick.
                final DevToolsItem item = (DevToolsItem)target;
                item.action.run();
                break;
            }
            case 2: {
                final ActionFragment fragment = (ActionFragment)target;
                Checks.checkNotNullParameter(fragment, "");
                fragment.performAction();
                break;
            }
            case 3: {
                ((ButtonController)target).onButtonClicked();
                break;
            }
            case 4: {
                ((LoginFragment)target).submitLogin();
                break;
            }
            case 5: {
                final PasswordInputFragment fragment = (PasswordInputFragment)target;
                final EditText field = fragment.passwordField;
                if (field != null) {
                    // The cursor position is read before the transformation changes so it can be
                    // put back afterwards. A negative value means there is no selection and is not
                    // restored.
                    final int selectionEnd = field.getSelectionEnd();
                    final EditText current = fragment.passwordField;
                    // A field currently masked by PasswordTransformationMethod is shown plainly.
                    // Any other state, including having no transformation at all, becomes masked.
                    if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        fragment.passwordField.setTransformationMethod(null);
                    }
                    else {
                        fragment.passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        fragment.passwordField.setSelection(selectionEnd);
                    }
                    // refreshState runs only when the password field exists. A null field leaves
                    // the click with no effect.
                    fragment.refreshState();
                    break;
                }
                break;
            }
            case 6: {
                final VoosLinkFragment fragment = (VoosLinkFragment)target;
                // Cases 6 and 9 open the same URL resource through UrlLauncher: here from a
                // fragment's context, and in case 9 from the activity itself.
                UrlLauncher.open(fragment.requireContext(), URI.create(fragment.requireResources().getString(R.string.voos_url)), false);
                break;
            }
            case 7: {
                final SeriesViewLiveDataActivity activity = (SeriesViewLiveDataActivity)target;
                activity.startActivity(new Intent((Context)activity, (Class)VoosMainActivity.class));
                break;
            }
            // getValue is called on every click, and its result must be a CoreTaskRunner.
            case 8: {
                ((CoreTaskRunner)((LazyValue)target).getValue()).execute();
                break;
            }
            case 9: {
                final VoosMainActivity voosMainActivity = (VoosMainActivity)target;
                UrlLauncher.open((Context)voosMainActivity, URI.create(voosMainActivity.getResources().getString(R.string.voos_url)), false);
                break;
            }
            case 10: {
                final CancelableDialog dialog = (CancelableDialog)target;
                Checks.checkNotNullParameter(dialog, "");
                dialog.cancel();
                break;
            }
            case 11: {
                // Cases 11, 12 and 15 and the default branch each cast to a different class, but
                // all end in dismissSheet.
                final BaseBottomSheetFragment baseBottomSheetFragment = (com.lansano.otpublishers.headless.cmp.ucp.ui.fragments.c)target;
                Checks.checkNotNullParameter(baseBottomSheetFragment, "");
                baseBottomSheetFragment.dismissSheet();
                break;
            }
            case 12: {
                final BaseBottomSheetFragment baseBottomSheetFragment2 = (com.lansano.otpublishers.headless.cmp.ucp.ui.fragments.d)target;
                Checks.checkNotNullParameter(baseBottomSheetFragment2, "");
                baseBottomSheetFragment2.dismissSheet();
                break;
            }
            case 13: {
                final com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.n fragment = (com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.n)target;
                // When F0 is null the consent update is skipped, but the w0 or v0 call and the UI
                // event below still run.
                final OTPublishersHeadlessSDK sdk = fragment.F0;
                if (sdk != null) {
                    // A null L0 is sent as an empty string.
                    String vendorId = fragment.L0;
                    if (vendorId == null) {
                        vendorId = "";
                    }
                    // Every read of H0 in this case throws through
                    // Checks.throwUninitializedProperty when H0 is null. This branch therefore
                    // needs H0 to be set even when F0 is null.
                    final CompoundButton toggle = fragment.H0;
                    if (toggle == null) {
                        Checks.throwUninitializedProperty("vdConsentToggle");
                        throw null;
                    }
                    sdk.updateVendorConsent("general", vendorId, toggle.isChecked());
                }
                final CompoundButton toggle = fragment.H0;
                if (toggle == null) {
                    Checks.throwUninitializedProperty("vdConsentToggle");
                    throw null;
                }
                if (toggle.isChecked()) {
                    final SwitchCompat toggleSwitch = fragment.H0;
                    if (toggleSwitch == null) {
                        Checks.throwUninitializedProperty("vdConsentToggle");
                        throw null;
                    }
                    fragment.w0(toggleSwitch);
                }
                else {
                    final SwitchCompat toggleSwitch = fragment.H0;
                    if (toggleSwitch == null) {
                        Checks.throwUninitializedProperty("vdConsentToggle");
                        throw null;
                    }
                    fragment.v0(toggleSwitch);
                }
                final JSONObject vendorData = fragment.G0;
                String customId;
                if (vendorData != null) {
                    // JSONObject.optString returns an empty string rather than null for a missing
                    // key. customId is therefore null only when G0 is null, and an event is sent
                    // whenever G0 is set.
                    customId = vendorData.optString("VendorCustomId");
                }
                else {
                    customId = null;
                }
                if (customId != null) {
                    // The event carries the id, a status of 1 when H0 is checked and 0 otherwise,
                    // and the type general, which is also the type passed to updateVendorConsent.
                    final UiEventData uiEventData = new UiEventData(15, 1);
                    uiEventData.id = customId;
                    final CompoundButton currentToggle = fragment.H0;
                    if (currentToggle == null) {
                        Checks.throwUninitializedProperty("vdConsentToggle");
                        throw null;
                    }
                    uiEventData.status = (currentToggle.isChecked() ? 1 : 0);
                    uiEventData.type = "general";
                    final com.lansano.otpublishers.headless.Internal.Event.a listener = fragment.V0;
                    // Without V0 the event is dropped and only an error is logged.
                    if (listener != null) {
                        listener.a(uiEventData);
                    }
                    else {
                        OTLogger.b(6, "OneTrust", "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks.");
                    }
                }
                break;
            }
            case 14: {
                ((com.lansano.otpublishers.headless.cmp.ui.tv.fragments.c)target).y0();
                break;
            }
            case 15: {
                final BaseBottomSheetFragment baseBottomSheetFragment3 = (com.lansano.otpublishers.headless.cmp.ui.tv.fragments.e)target;
                Checks.checkNotNullParameter(baseBottomSheetFragment3, "");
                baseBottomSheetFragment3.dismissSheet();
                break;
            }
            default: {
                final BaseBottomSheetFragment baseBottomSheetFragment4 = (com.lansano.otpublishers.headless.cmp.ui.tv.fragments.s0)target;
                Checks.checkNotNullParameter(baseBottomSheetFragment4, "");
                baseBottomSheetFragment4.dismissSheet();
                break;
            }
        }
    }
}

/*
 * Builds a full-screen TV dialog of vendors that is driven entirely by key presses. The fields
 * sdk, vendorListMode, purposes, isBottomButtons and uiProperty are set before the view exists,
 * and onCreate fills uiProperty when it is still missing. onViewCreated runs loadVendors, which
 * reads the vendors of the mode from the sdk and narrows them by purpose (IAB only) and by
 * alphabet range. It then sorts them, fills both adapters and shows the details of the first
 * vendor. Focus moves between the list, the details, the filters and the buttons through callbacks
 * that update focusOnList, focusTarget, lastFocusedPosition and lastFocusedDetailView, and the
 * details of a focused row are built after a 300 ms delay. Allow All, Reject All and Confirm all
 * go through handleConsentAction, which updates and saves the consent, tells the opener or sends
 * an event, and then dismisses.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lansano.otpublishers.headless.Internal.Event.EventListener;
import com.lansano.otpublishers.headless.Internal.Helper.CommonUtils;
import com.lansano.otpublishers.headless.Internal.Helper.UiHelper;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.Public.uiutils.OTVendorUtils;
import com.lansano.otpublishers.headless.cmp.ui.helper.UiStyleHelper;
import com.lansano.otpublishers.headless.cmp.ui.tv.ItemComparator;
import com.lansano.otpublishers.headless.cmp.ui.tv.TvButtonLayout;
import com.lansano.otpublishers.headless.cmp.ui.tv.adapters.c;
import com.lansano.otpublishers.headless.cmp.ui.tv.adapters.c0;
import com.lansano.otpublishers.headless.cmp.ui.tv.adapters.e;
import com.lansano.otpublishers.headless.cmp.ui.tv.adapters.e0;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonUiProperties;
import com.viz.wsj.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BaseBottomSheetFragment;
import unnamed.DispatchRunnable;
import unnamed.DispatchTask;
import unnamed.UiEventData;

/**
 * TV vendor list: the IAB or Google vendors in a list, the details of the focused vendor beside
 * it, alphabet filters (A-F, G-L, M-R, S-Z) above it and the Allow All / Reject All / Confirm
 * buttons beside or below. Opened by the TV container, or by a purpose's details with that
 * purpose as filter. Allow All and Reject All set the consent of every vendor of the list; all
 * three save the consent and hand their action code to the opener.
 */
public class TvVendorListFragment extends h0 implements View.OnKeyListener, View.OnFocusChangeListener, g0 {
    /**
     * This receives the UI events only when there is no opener: both consent actions and close
     * interactions go to it through UiHelper.sendEvent.
     */
    public EventListener eventListener;
    /** The opener, told the action codes 31 (allow all), 32 (reject all) and 33 (confirm). */
    public BaseBottomSheetFragment listener;
    /**
     * The sdk is the source of the vendor lists and the target of consent updates. When it is null
     * the list stays empty and the buttons only notify and dismiss.
     */
    public OTPublishersHeadlessSDK sdk;
    /**
     * Narrows an IAB list to the chosen purposes; while it is null the purpose filter is skipped.
     */
    public OTVendorUtils vendorUtils;
    /** Only IAB vendors using one of the purposes (the keys of purposes) are listed. */
    public boolean isPurposeFilter;
    /** The chosen purposes, keyed by purpose id (the values are their names). */
    public Map purposes = new HashMap<>();
    /** "iab" or "google". */
    public String vendorListMode = "iab";
    /**
     * Holds the colours and labels of the screen. It may stay null when onCreate has no context,
     * so every use checks it first.
     */
    public ButtonUiProperties uiProperty;
    /** What the app set for the consent screens (its logos and typefaces). */
    public com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration otConfiguration;
    /** The buttons sit below the list and details rather than beside them. */
    public boolean isBottomButtons;

    /** Focus was last in the list rather than handed to the buttons. */
    public boolean focusOnList = true;
    /**
     * Set to BUTTONS once a consent button is focused or handed the focus, and back to OTHER
     * whenever the focus returns to a vendor row.
     */
    public FocusTarget focusTarget = FocusTarget.OTHER;
    /** The details asked to receive the focus once they are shown. */
    public View pendingFocus;
    /**
     * The adapter position of the row that had the focus last. Every load resets it to 0, and
     * focusLastItem returns the focus to it.
     */
    public int lastFocusedPosition;
    /** The alphabet ranges chosen ("A_F", "G_L", "M_R", "S_Z"); none shows every vendor. */
    public final List<String> selectedFilters = new ArrayList<>();
    /**
     * Both adapters are refilled on every load, and currentAdapter chooses between them by
     * vendorListMode.
     */
    public e iabAdapter;
    public e0 googleAdapter;
    /**
     * focusDetails and onNavigateBack read these two fields; while the one for the current mode is
     * null, focusDetails only clears the pending show.
     */
    public VendorDetailTVFragment vendorDetailFragment;
    public VendorDetailsFragment googleVendorDetailFragment;
    /** The view of the details that had the focus when it went to the buttons. */
    public View lastFocusedDetailView;
    /**
     * The delayed details task of the last focused row. It is kept so that a newer focus, an
     * immediate show or a move into the details can cancel it or run it early.
     */
    private Runnable pendingDetails;

    public RecyclerView vendorList;
    public ImageButton vlBackButton;
    public TextView vlTitle;
    /**
     * Pressing it calls closeConsentUi with VENDOR_LIST_CLOSE; onCreateView hides it.
     */
    public ImageButton c1;
    /**
     * Pressing it calls closeConsentUi with VENDOR_LIST_CONTINUE_WITHOUT_ACCEPTING; onCreateView
     * hides it as well.
     */
    public Button d1;
    public Button filterAlphabetAF;
    public Button filterAlphabetGL;
    public Button filterAlphabetMR;
    public Button filterAlphabetSZ;
    /** Opens the purpose (and vendor type) filter. */
    public ImageButton vlFilter;
    public Button vlAcceptButton;
    public Button vlRejectButton;
    public Button vlConfirmButton;
    public LinearLayout buttonLayout;
    public LinearLayout bottomButtonLayout;
    public View buttonDivider;
    /**
     * Holds the details fragment. focusDetails stores it in pendingFocus when the details are not
     * yet resumed.
     */
    public View detailContainer;
    public View focusRedirector;
    /** The root of the list's view, which accessibility changes are posted to. */
    public View anchorView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        // This runs only when the opener set no UI properties, so properties supplied by the
        // opener are used unchanged.
        if (uiProperty == null && context != null) {
            // Opened without the preference center's UI properties: the vendor list
            // configuration gives the colours, a white background when it has none.
            uiProperty = new ButtonUiProperties();
            JSONObject vendorListUi = UiStyleHelper.readVendorListUi(context);
            // A missing configuration or a missing general block leads to the white background, no
            // toggle colour and right-to-left off.
            JSONObject general = vendorListUi != null ? vendorListUi.optJSONObject("general") : null;
            String background = general != null ? general.optString("backgroundColor") : "";
            uiProperty.backgroundColor = CommonUtils.isNullOrEmpty(background) ? "#FFFFFF" : background;
            // The purpose filter's rows (MultiTypeListAdapter) take the list's background.
            uiProperty.a = uiProperty.backgroundColor;
            uiProperty.toggleActiveColor = general != null ? general.optString("toggleActiveColor") : null;
            uiProperty.useRTL = general != null && general.optBoolean("useRTL");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with attachToRoot false, and the dialog attaches the returned view.
        View view = inflater.inflate(R.layout.ot_vendor_list_tvfragment, container, false);
        anchorView = view;
        vendorList = view.findViewById(R.id.tv_vendors_list);
        vlBackButton = view.findViewById(R.id.ot_vl_back);
        E0 = vlBackButton;
        e1 = vlBackButton;
        vlTitle = view.findViewById(R.id.tv_vl_title);
        c1 = view.findViewById(R.id.ot_tv_vl_close);
        d1 = view.findViewById(R.id.ot_tv_vl_close_button);
        filterAlphabetAF = view.findViewById(R.id.ot_tv_alphabet_a_f);
        filterAlphabetGL = view.findViewById(R.id.ot_tv_alphabet_g_l);
        filterAlphabetMR = view.findViewById(R.id.ot_tv_alphabet_m_r);
        filterAlphabetSZ = view.findViewById(R.id.ot_tv_alphabet_s_z);
        vlFilter = view.findViewById(R.id.ot_tv_vl_filter);
        vlAcceptButton = view.findViewById(R.id.tv_btn_vl_accept);
        vlRejectButton = view.findViewById(R.id.tv_btn_vl_reject);
        vlConfirmButton = view.findViewById(R.id.tv_btn_vl_confirm);
        buttonLayout = view.findViewById(R.id.tv_btn_vl_layout);
        bottomButtonLayout = view.findViewById(R.id.tv_btn_vl_layout_bottom);
        buttonDivider = view.findViewById(R.id.ot_vl_button_div);
        detailContainer = view.findViewById(R.id.ot_vl_detail_container);
        focusRedirector = view.findViewById(R.id.vl_focus_redirector);

        // A fixed size lets adapter changes skip measuring the RecyclerView again; the list fills
        // the space the layout gives it.
        vendorList.setLayoutManager(new LinearLayoutManager(view.getContext()));
        vendorList.setHasFixedSize(true);
        if (uiProperty != null) {
            uiProperty.O = new unnamed.ButtonProperty(uiProperty.menu);
        }
        // The adapters are built empty here and get their rows from loadVendors in onViewCreated.
        // Building both now lets applyFilters change the mode by swapping adapters.
        iabAdapter = new e(this, uiProperty, isBottomButtons, this);
        googleAdapter = new e0(this, uiProperty, isBottomButtons, this);
        vendorList.setAdapter(currentAdapter());

        // Every control shares this fragment's key and focus handlers, and onKey tells the
        // controls apart by identity.
        for (View control : new View[]{vlBackButton, c1, d1, filterAlphabetAF, filterAlphabetGL, filterAlphabetMR,
                filterAlphabetSZ, vlAcceptButton, vlRejectButton, vlConfirmButton, vlFilter}) {
            control.setOnKeyListener(this);
            control.setOnFocusChangeListener(this);
        }
        // Focus leaving the details to the left lands on the redirector, which hands it to the
        // last focused vendor.
        focusRedirector.setOnFocusChangeListener(new FocusForwardingListener(this, 3));

        // The title follows the mode and is null when uiProperty is missing; applyFilters sets it
        // the same way.
        vlTitle.setText("google".equalsIgnoreCase(vendorListMode)
                ? (uiProperty != null ? uiProperty.googleVendorsLabel : null)
                : (uiProperty != null ? uiProperty.iabVendorsLabel : null));
        if (uiProperty != null && !CommonUtils.isNullOrEmpty(uiProperty.backgroundColor)) {
            view.setBackgroundColor(CommonUtils.parseColorOrDefault(0, uiProperty.backgroundColor));
        }
        // The close controls are shown by the configuration only; without it they stay hidden.
        c1.setVisibility(View.GONE);
        d1.setVisibility(View.GONE);

        // With the buttons below, the side layout is hidden and the three buttons move into the
        // bottom row. Otherwise they stay beside the list together with the back button and the
        // divider.
        if (isBottomButtons) {
            buttonLayout.setVisibility(View.GONE);
            bottomButtonLayout.setVisibility(View.VISIBLE);
            // A view has one parent: the buttons leave the side layout before the row takes them.
            for (View button : new View[]{vlConfirmButton, vlAcceptButton, vlRejectButton}) {
                ((ViewGroup) button.getParent()).removeView(button);
            }
            // Confirm, Allow All and Reject All are passed in this order, as in the side layout
            // below.
            TvButtonLayout.setupButtons(bottomButtonLayout, vlConfirmButton, vlAcceptButton, vlRejectButton, uiProperty, getResources());
        } else {
            bottomButtonLayout.setVisibility(View.GONE);
            TvButtonLayout.setupButtonsWithDivider(buttonLayout, vlConfirmButton, vlAcceptButton, vlRejectButton, vlBackButton,
                    buttonDivider, uiProperty, getResources());
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Vendors load only here, once the list view and both adapters exist, because loadVendors
        // writes to them and to the child fragment manager.
        loadVendors();
        Context context = getContext();
        AccessibilityManager manager = context != null ? (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE) : null;
        // Delegates are set here only when a screen reader is already on; setAccessibilityState
        // adds or removes them later. Kind 3 is taken by the focus redirector.
        if (manager != null && manager.isEnabled()) {
            vlBackButton.setAccessibilityDelegate(new ButtonAccessibilityDelegate(this, 0));
            filterAlphabetMR.setAccessibilityDelegate(new ButtonAccessibilityDelegate(this, 1));
            filterAlphabetSZ.setAccessibilityDelegate(new ButtonAccessibilityDelegate(this, 2));
            vlAcceptButton.setAccessibilityDelegate(new ButtonAccessibilityDelegate(this, 4));
            vlRejectButton.setAccessibilityDelegate(new ButtonAccessibilityDelegate(this, 5));
            vlConfirmButton.setAccessibilityDelegate(new ButtonAccessibilityDelegate(this, 6));
            d1.setAccessibilityDelegate(new ButtonAccessibilityDelegate(this, 7));
            c1.setAccessibilityDelegate(new ButtonAccessibilityDelegate(this, 8));
            filterAlphabetAF.setAccessibilityDelegate(new ButtonAccessibilityDelegate(this, 9));
            filterAlphabetGL.setAccessibilityDelegate(new ButtonAccessibilityDelegate(this, 10));
            // The back button is left out while the screen is announced, then reachable again.
            vlBackButton.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            vlBackButton.postDelayed(new DispatchRunnable(this, 21), 1000);
        }
    }

    /** The list is attached to its activity (for callbacks that arrive later). */
    public boolean isAttachedFragment() {
        return isAdded();
    }

    /**
     * Returns null once the fragment is detached from its activity.
     */
    public android.app.Activity hostActivity() {
        return getActivity();
    }

    /**
     * A screen reader was turned on or off: the controls get the delegates that announce and
     * click them, or lose them.
     */
    public void setAccessibilityState(boolean enabled) {
        // The controls are still null before onCreateView, so a call that early is ignored.
        if (vlBackButton == null) {
            return;
        }
        View[] controls = {vlBackButton, filterAlphabetMR, filterAlphabetSZ, vlAcceptButton, vlRejectButton, vlConfirmButton, d1,
                c1, filterAlphabetAF, filterAlphabetGL};
        // kinds[i] belongs to controls[i], and the pairs match those in onViewCreated, so the two
        // arrays and that method must change together.
        int[] kinds = {0, 1, 2, 4, 5, 6, 7, 8, 9, 10};
        for (int i = 0; i < controls.length; i++) {
            // Passing null removes the delegate, so the control falls back to the default
            // accessibility behaviour.
            controls[i].setAccessibilityDelegate(enabled ? new ButtonAccessibilityDelegate(this, kinds[i]) : null);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Gravity END with full width and height makes the dialog cover the screen, and the
            // style animates it from the right.
            attributes.gravity = Gravity.END;
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);
            window.setWindowAnimations(R.style.OTRightDialogAnimation);
        }
        // The sheet fills the screen, so the list and the details beside it get the height left.
        View sheet = dialog != null ? dialog.findViewById(R.id.design_bottom_sheet) : null;
        if (sheet != null) {
            sheet.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            sheet.requestLayout();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The shared dialog set-up and back key of the consent screens (the vendor list is 18 and 17).
        dialog.setOnShowListener(new com.lansano.otpublishers.headless.cmp.ucp.ui.fragments.a(this, 18));
        dialog.setOnKeyListener(new com.lansano.otpublishers.headless.cmp.ucp.ui.fragments.b(this, 17));
        return dialog;
    }

    private RecyclerView.Adapter<?> currentAdapter() {
        // Any mode other than "google", in any letter case, shows the IAB adapter.
        return "google".equalsIgnoreCase(vendorListMode) ? googleAdapter : iabAdapter;
    }

    /** The vendors of the mode, narrowed to the purpose filter of an IAB list. */
    private JSONObject vendorsOfPurposes() {
        JSONObject vendors = sdk != null ? sdk.getVendorListUI(vendorListMode) : null;
        // The purpose filter applies only to an IAB list, and only with at least one purpose and a
        // vendorUtils; a Google list is always returned whole.
        if (vendors != null && isPurposeFilter && !purposes.isEmpty() && vendorUtils != null && "iab".equalsIgnoreCase(vendorListMode)) {
            vendors = vendorUtils.getVendorsByPurpose(purposes, vendors);
        }
        return vendors;
    }

    /**
     * Lists the vendors of the mode, narrowed to the purpose filter and the alphabet ranges and
     * sorted by name, and shows the details of the first one.
     */
    public void loadVendors() {
        JSONObject vendors = vendorsOfPurposes();
        List<c> iabRows = new ArrayList<>();
        List<c0> googleRows = new ArrayList<>();
        if (vendors != null) {
            // The keys come in the JSONObject's own order; the sort below sets the order shown.
            Iterator<String> ids = vendors.keys();
            while (ids.hasNext()) {
                String id = ids.next();
                JSONObject vendor = vendors.optJSONObject(id);
                // A vendor is skipped when its value is not an object or its name misses the
                // chosen ranges. A missing name reads as the empty string, which fails any active
                // range.
                if (vendor == null || !matchesLetters(vendor.optString("name"))) {
                    continue;
                }
                try {
                    // The map key becomes the vendor's id when the vendor has none, so the rows
                    // and showVendorDetails can read it. A failed put drops that vendor.
                    if (!vendor.has("id")) {
                        vendor.put("id", id);
                    }
                } catch (JSONException e) {
                    continue;
                }
                // Lower case in the root locale gives the same sort key in any device language.
                String name = vendor.optString("name").toLowerCase(Locale.ROOT);
                // Both row lists are built whatever the mode, so each adapter always holds the
                // current filter result.
                iabRows.add(new c(name, vendor));
                googleRows.add(new c0(name, vendor));
            }
        }
        // By name, ignoring case (ItemComparator 1 for the IAB rows, 3 for the Google rows).
        Collections.sort(iabRows, new ItemComparator(1));
        Collections.sort(googleRows, new ItemComparator(3));
        // Each adapter gets its new rows and has its n or q field reset to 0 before the adapter is
        // shown.
        iabAdapter.p = iabRows;
        iabAdapter.n = 0;
        googleAdapter.s = googleRows;
        googleAdapter.q = 0;
        RecyclerView.Adapter<?> adapter = currentAdapter();
        vendorList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The remembered position goes back to the first row, matching the details shown next.
        lastFocusedPosition = 0;
        // In either mode the details shown are those of the first row of the sorted IAB list.
        if (!iabRows.isEmpty()) {
            showVendorDetails(iabRows.get(0).b.optString("id"));
        } else {
            // With no vendors left, the previous details are removed so that none stay beside an
            // empty list.
            Fragment details = getChildFragmentManager().findFragmentByTag("OT_VENDOR_DETAILS");
            if (details != null) {
                getChildFragmentManager().beginTransaction().remove(details).commitAllowingStateLoss();
            }
        }
    }

    /** Whether a vendor name starts with a letter of a chosen alphabet range. */
    private boolean matchesLetters(String name) {
        // With no range chosen every name passes, even an empty one.
        if (selectedFilters.isEmpty()) {
            return true;
        }
        if (name.length() == 0) {
            return false;
        }
        // A range is read as its first and third characters. For "G_L", the name "Google" gives
        // 'G', which lies between 'G' and 'L', so it passes, while "Zeta" fails. Digits sort below
        // 'A' and never match any range.
        char first = name.toUpperCase(Locale.ROOT).charAt(0);
        for (String range : selectedFilters) {
            if (first >= range.charAt(0) && first <= range.charAt(2)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens the filter of the list: the vendor type (IAB or Google, when there are Google
     * vendors) and the IAB purposes the vendors must use; its Apply comes back to applyFilters.
     */
    public void openPurposeFilter() {
        Context context = getContext();
        // It does nothing without a context or while a filter with that tag is shown, so pressing
        // twice opens a single dialog.
        if (context == null || getChildFragmentManager().findFragmentByTag("OT_VL_FILTER") != null) {
            return;
        }
        x filter = new x();
        Bundle arguments = new Bundle();
        arguments.putString("TV_PC_CONTENT", "OT_VL_FILTER");
        filter.setArguments(arguments);
        filter.listener = this;
        // The current purposes are copied as strings into a new map, so the filter changes nothing
        // here until applyFilters runs.
        filter.setSelectedItems(new HashMap<>());
        for (Object key : purposes.keySet()) {
            filter.getSelectedItems().put(String.valueOf(key), String.valueOf(purposes.get(key)));
        }
        filter.setVendorType("google".equalsIgnoreCase(vendorListMode) ? "GOOGLE" : "IAB");
        JSONObject google = sdk != null ? sdk.getVendorListUI("google") : null;
        // The type choice is offered only when the Google list exists and is not empty.
        filter.setShowTypeFilter(google != null && google.length() != 0);
        // Both values are assigned through the class name before show.
        x.ButtonUiProperties = uiProperty;
        x.VendorListUiText = readVendorListTexts(context);
        filter.show(getChildFragmentManager(), "OT_VL_FILTER");
    }

    /** The vendor list's texts from the stored preference center and vendor data. */
    private com.lansano.otpublishers.headless.cmp.ui.uiproperty.VendorListUiText readVendorListTexts(Context context) {
        JSONObject pcData = com.lansano.otpublishers.headless.cmp.ui.helper.CmpViewHelper.getFullPCDataJsonObjectValue(context);
        String stored = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
                .getString("OT_CMP_VENDOR_DATA", "");
        try {
            // When no vendor data is stored or the stored text is empty, an empty object stands in
            // for it.
            JSONObject vendorData = CommonUtils.isNullOrEmpty(stored) ? new JSONObject() : new JSONObject(stored);
            return new com.lansano.otpublishers.headless.cmp.CmpJsonParser(UiHelper.getUiMode(context, otConfiguration), 0, context)
                    .getVendorListUiData(pcData != null ? pcData : new JSONObject(), vendorData, true);
        } catch (JSONException | RuntimeException e) {
            return null;
        }
    }

    /**
     * The filter's choice: the vendors of the type (GOOGLE or IAB) and, for IAB, only those that
     * use one of the purposes (keyed by purpose id); no purposes lists them all.
     */
    public void applyFilters(String vendorType, Map chosenPurposes) {
        // Any type other than GOOGLE, in any letter case, selects IAB; a null type does too.
        vendorListMode = "GOOGLE".equalsIgnoreCase(vendorType) ? "google" : "iab";
        // A null map becomes an empty one, which also turns the purpose filter off. A non-null map
        // is kept as given.
        purposes = chosenPurposes != null ? chosenPurposes : new HashMap<>();
        isPurposeFilter = !purposes.isEmpty();
        vlTitle.setText("google".equalsIgnoreCase(vendorListMode)
                ? (uiProperty != null ? uiProperty.googleVendorsLabel : null)
                : (uiProperty != null ? uiProperty.iabVendorsLabel : null));
        // The filter icon shows as selected while purposes are applied.
        vlFilter.setSelected(isPurposeFilter);
        loadVendors();
    }

    /** The same as applyFilters. */
    public void onVendorTypeSelected(String vendorType, Map chosenPurposes) {
        applyFilters(vendorType, chosenPurposes);
    }

    /** Turns an alphabet range on or off and lists the vendors again. */
    public void applyFilter(String range, Button button) {
        // remove returns true only when the range was chosen, so each press toggles it. The list
        // keeps the order of choice: pressing A_F and then S_Z gives ["A_F","S_Z"], and pressing
        // A_F again leaves ["S_Z"].
        if (selectedFilters.remove(range)) {
            button.setSelected(false);
        } else {
            selectedFilters.add(range);
            button.setSelected(true);
        }
        loadVendors();
    }

    /**
     * A vendor row got the focus: its details are shown once the focus rests there, so moving
     * through the list does not build the details of every vendor passed.
     */
    public void onVendorFocused(int position, String vendorId) {
        lastFocusedPosition = position;
        focusOnList = true;
        focusTarget = FocusTarget.OTHER;
        // Cancelling the previous row's pending task means a fast scroll only builds the details
        // of the row where the focus rests for 300 ms.
        if (pendingDetails != null) {
            vendorList.removeCallbacks(pendingDetails);
        }
        // Task 20 is the same one showVendorDetails runs at once.
        pendingDetails = new DispatchTask(20, this, vendorId);
        vendorList.postDelayed(pendingDetails, 300);
    }

    /** Shows the details of a vendor of the list at once. */
    public void showVendorDetails(String vendorId) {
        // The pending delayed show is dropped first, so it cannot later replace these details with
        // an older vendor's.
        if (pendingDetails != null) {
            vendorList.removeCallbacks(pendingDetails);
            pendingDetails = null;
        }
        new DispatchTask(20, this, vendorId).run();
    }

    /** Puts a vendor's details beside the list, replacing the ones shown. */
    public void showDetailFragment(Fragment details) {
        // replace keeps a single details fragment under the tag that loadVendors looks up to
        // clear. commitAllowingStateLoss lets this run after the state is saved, but then the
        // change is not restored.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.ot_vl_detail_container, details, "OT_VENDOR_DETAILS")
                .commitAllowingStateLoss();
        // ResumeFocusObserver kind 0 serves the IAB details and kind 1 the others, and it is added
        // only while a screen reader is on.
        if (getContext() != null && ((AccessibilityManager) getContext().getSystemService(Context.ACCESSIBILITY_SERVICE)).isEnabled()) {
            details.getLifecycle().addObserver(new ResumeFocusObserver(this, details instanceof VendorDetailTVFragment ? 0 : 1));
        }
    }

    /** Moves the focus from the list into the details of the focused vendor. */
    public void focusDetails() {
        // A details show that is still waiting runs now, so the focus enters the focused vendor's
        // details rather than the previous ones.
        if (pendingDetails != null) {
            vendorList.removeCallbacks(pendingDetails);
            pendingDetails.run();
            pendingDetails = null;
        }
        focusOnList = false;
        boolean iab = "iab".equalsIgnoreCase(vendorListMode);
        Fragment details = iab ? vendorDetailFragment : googleVendorDetailFragment;
        if (details == null) {
            return;
        }
        // Resumed details take the focus at once. Otherwise the container is remembered, and an
        // observer of kind 2 for IAB or 3 for Google acts when the details resume.
        if (details.isResumed()) {
            if (iab) {
                vendorDetailFragment.requestInitialFocus();
            } else {
                googleVendorDetailFragment.requestInitialFocus();
            }
            return;
        }
        pendingFocus = detailContainer;
        details.getLifecycle().addObserver(new ResumeFocusObserver(this, iab ? 2 : 3));
    }

    /** A row took the focus (tv/adapters/a). */
    @Override
    public void E0(int position, String vendorId) {
        onVendorFocused(position, vendorId);
    }

    /** Right on a row (tv/adapters/b). */
    @Override
    public void K0() {
        focusDetails();
    }

    /** Up from the first row (tv/adapters/b). */
    @Override
    public void H0() {
        focusLastFilterItem();
    }

    /** Down from the last row with the buttons below (tv/adapters/b). */
    @Override
    public void a() {
        focusFirstButton();
    }

    /** Gives the focus back to the vendor row that had it last. */
    public void focusLastItem() {
        focusOnList = true;
        focusTarget = FocusTarget.OTHER;
        // The cast relies on the LinearLayoutManager set in onCreateView.
        LinearLayoutManager layoutManager = (LinearLayoutManager) vendorList.getLayoutManager();
        // findViewByPosition returns null for a row that is not laid out, such as one scrolled off
        // the screen.
        View row = layoutManager != null ? layoutManager.findViewByPosition(lastFocusedPosition) : null;
        if (row != null) {
            row.requestFocus();
            return;
        }
        // The row is not laid out yet: scroll to it and focus it after the next layout.
        vendorList.scrollToPosition(lastFocusedPosition);
        // The 100 ms delay leaves time for the scroll to lay the row out.
        vendorList.postDelayed(new DispatchTask(19, layoutManager, this), 100);
    }

    /** Coming back from the details, the focus goes to the vendor whose details they were. */
    public void focusLastRvItem() {
        focusLastItem();
    }

    /** Focuses the last chosen alphabet range, or A-F when none is chosen. */
    public void focusLastFilterItem() {
        Button button = filterAlphabetAF;
        if (!selectedFilters.isEmpty()) {
            // The last element is the range turned on most recently: with ["S_Z","G_L"] chosen,
            // G-L takes the focus. An unknown value falls back to A-F.
            String range = selectedFilters.get(selectedFilters.size() - 1);
            button = "G_L".equals(range) ? filterAlphabetGL : "M_R".equals(range) ? filterAlphabetMR
                    : "S_Z".equals(range) ? filterAlphabetSZ : filterAlphabetAF;
        }
        button.requestFocus();
    }

    public void focusFirstButton() {
        focusOnList = false;
        // The target is marked BUTTONS right after the focus request, as in onFocusChange.
        TvButtonLayout.requestFocusOnFirst(TvButtonLayout.buttons);
        focusTarget = FocusTarget.BUTTONS;
    }

    /** The focus is about to be taken by a button through accessibility. */
    public void dismissFocus() {
        focusOnList = false;
        focusTarget = FocusTarget.BUTTONS;
    }

    /** The details are left for the buttons: the focused view of the details is kept. */
    public void onNavigateBack() {
        Fragment details = "iab".equalsIgnoreCase(vendorListMode) ? vendorDetailFragment : googleVendorDetailFragment;
        View detailsView = details != null ? details.getView() : null;
        View focused = detailsView != null ? detailsView.findFocus() : null;
        // Only a focused view replaces the kept one, so leaving the details with nothing focused
        // keeps the earlier view.
        if (focused != null) {
            lastFocusedDetailView = focused;
        }
    }

    /**
     * Action codes of the details: 24 back to the list; 22 with the buttons beside, or 26 with
     * them below, on to the buttons.
     */
    @Override
    public void onKeyCodeAction(int code) {
        // Both checks always run, but a code matches at most one of them. With the buttons beside,
        // 26 is ignored, and with them below, 22 is ignored.
        if (code == 24) {
            focusLastItem();
        }
        if ((code == 22 && !isBottomButtons) || (code == 26 && isBottomButtons)) {
            focusFirstButton();
        }
    }

    /**
     * Allow All (31) and Reject All (32) set the consent (for IAB vendors also the legitimate
     * interest) of every vendor of the list; with Confirm (33) as well the choices are saved and
     * the opener is told, which closes the consent screens. Without an opener the action is
     * reported as a UI event and the list closes.
     */
    public void handleConsentAction(int code, String trackingEvent) {
        // Without an sdk nothing is changed or saved, but the opener or the event listener is
        // still told and the list closes.
        if (sdk != null) {
            if (code == 31 || code == 32) {
                // These are the same vendors the screen lists (mode, purposes and alphabet
                // ranges), so a vendor hidden by a range keeps its consent.
                JSONObject vendors = vendorsOfPurposes();
                if (vendors != null) {
                    Iterator<String> ids = vendors.keys();
                    while (ids.hasNext()) {
                        String id = ids.next();
                        JSONObject vendor = vendors.optJSONObject(id);
                        if (vendor == null || !matchesLetters(vendor.optString("name"))) {
                            continue;
                        }
                        // Code 31 grants the consent and 32 withdraws it.
                        sdk.updateVendorConsent(vendorListMode, id, code == 31);
                        if ("iab".equalsIgnoreCase(vendorListMode)) {
                            sdk.updateVendorLegitInterest(id, code == 31);
                        }
                    }
                }
            }
            // Any code other than 31 or 32 is saved as a confirm.
            sdk.saveConsent(code == 31 ? "VENDOR_LIST_ALLOW_ALL" : code == 32 ? "VENDOR_LIST_REJECT_ALL" : "VENDOR_LIST_CONFIRM");
        }
        if (listener != null) {
            listener.onKeyCodeAction(code);
        } else {
            // Code 31 maps to event type 19, code 32 to 20, and any other code to 14.
            UiEventData event = new UiEventData(code == 31 ? 19 : code == 32 ? 20 : 14, 1);
            event.trackingEvent = trackingEvent;
            UiHelper.sendEvent(event, eventListener);
        }
        // The dismiss runs in every case, after the opener or the event listener has been told.
        dismiss();
    }

    /**
     * The close icon and the close button end the consent screens without changing the consent;
     * the interaction is reported as a UI event.
     */
    public void closeConsentUi(String interactionType) {
        // Event type 17 carries the interaction both as the interaction type and as the tracking
        // event.
        UiEventData event = new UiEventData(17, 1);
        event.interactionType = interactionType;
        event.trackingEvent = interactionType;
        UiHelper.sendEvent(event, eventListener);
        // The opener is dismissed before this list, so both screens close.
        if (listener != null) {
            listener.dismiss();
        }
        dismiss();
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Only a consent button gaining the focus counts here; losing the focus leaves the state
        // to the list and focus methods.
        if (hasFocus && (view == vlAcceptButton || view == vlRejectButton || view == vlConfirmButton)) {
            focusOnList = false;
            focusTarget = FocusTarget.BUTTONS;
        }
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // In every branch below, action 21 triggers a control's press, and the other actions are
        // matched by value.
        int action = UiStyleHelper.getKeyAction(keyCode, event);
        // Consent buttons handle their keys here and return early, so they never reach the chain
        // of controls below.
        if (view == vlAcceptButton || view == vlRejectButton || view == vlConfirmButton) {
            if (action == 21) {
                if (view == vlAcceptButton) {
                    handleConsentAction(31, "VendorList - Allow All");
                } else if (view == vlRejectButton) {
                    handleConsentAction(32, "VendorList - Reject All");
                } else {
                    handleConsentAction(33, "VendorList - Confirm");
                }
                return true;
            }
            // Back from the buttons to where the details had the focus, else to the list.
            if ((action == 24 && !isBottomButtons) || (action == 25 && isBottomButtons)) {
                // A kept view whose details were replaced is no longer attached, so the list row
                // takes the focus instead. The kept view is used only once.
                if (lastFocusedDetailView != null && lastFocusedDetailView.isAttachedToWindow()) {
                    lastFocusedDetailView.requestFocus();
                    lastFocusedDetailView = null;
                } else {
                    focusLastItem();
                }
                return true;
            }
            // Returning false leaves the key to the default handling, which moves the focus.
            return false;
        }
        // The remaining controls react only to action 21, and their other keys go to the default
        // focus movement.
        if (action != 21) {
            return false;
        }
        if (view == vlBackButton) {
            // As in onViewCreated, the back button is left out of accessibility before the list is
            // dismissed.
            vlBackButton.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            dismiss();
        } else if (view == c1) {
            closeConsentUi("VENDOR_LIST_CLOSE");
        } else if (view == d1) {
            closeConsentUi("VENDOR_LIST_CONTINUE_WITHOUT_ACCEPTING");
        } else if (view == filterAlphabetAF) {
            applyFilter("A_F", filterAlphabetAF);
        } else if (view == filterAlphabetGL) {
            applyFilter("G_L", filterAlphabetGL);
        } else if (view == filterAlphabetMR) {
            applyFilter("M_R", filterAlphabetMR);
        } else if (view == filterAlphabetSZ) {
            applyFilter("S_Z", filterAlphabetSZ);
        } else if (view == vlFilter) {
            openPurposeFilter();
        } else {
            // A view not listed here leaves the key unhandled.
            return false;
        }
        return true;
    }
}

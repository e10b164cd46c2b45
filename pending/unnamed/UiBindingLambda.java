/*
 * Dispatches a one-argument callback to one of several unrelated handlers, chosen by the integer
 * mode fixed at construction, with target holding the object that handler acts on. Modes 0 and 3
 * react to a Throwable that may be null, mode 1 cancels a task, mode 2 compares two strings, mode
 * 4 reads one work record by UUID inside a database transaction, and mode 5 reports a finished
 * state to a network callback. Any other mode binds the argument model onto a fragment's views: it
 * attaches click listeners, resolves colors through fallback chains, sets texts, visibility and
 * spoken descriptions, and finally sizes and loads the logo. Every case casts target and p1
 * without checking, so the mode must match the objects supplied or a ClassCastException is thrown.
 */
package unnamed;

import android.database.Cursor;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.lansano.otpublishers.headless.Public.DataModel.OTCustomConfigurator;
import com.lansano.otpublishers.headless.Public.DataModel.OTProxyType;
import com.lansano.otpublishers.headless.Public.OTNetworkRequestCallback;
import com.viz.wsj.android.R;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * A single class serves every mode, so adding a handler means adding a case to invoke and
 * constructing instances with the new mode and a target of the type that case expects.
 */
public final class UiBindingLambda extends BaseLambda implements Function1Lambda {
    /**
     * Selects which branch of invoke runs; it is final, so one instance always runs the same
     * handler for every call.
     */
    public final int mode;
    /**
     * The subject of the selected handler, cast in each case to that case's type: a UUID for mode
     * 4, the fragment for the default case, and so on.
     */
    public final Object target;

    /**
     * Stores the handler choice and its subject without validating either, so a wrong pairing
     * surfaces only when invoke casts target.
     */
    public UiBindingLambda(Object target, int mode) {
        super(1);
        this.mode = mode;
        this.target = target;
    }

    /**
     * Returns Unit.INSTANCE for the side-effect cases, the comparison result for mode 2, and a
     * WorkInfo or null for mode 4; p1 may be null only in the cases that test it.
     */
    @Override
    public final Object invoke(Object p1) {
        switch (this.mode) {
            case 0: {
                Throwable th = (Throwable) p1;
                // A null Throwable means the migration completed without error, so nothing is
                // logged and the failure handling on the migrator is skipped.
                if (th != null) {
                    KeychainMigrator keychainMigrator = (KeychainMigrator) this.target;
                    // The error is logged before handleMigrationFailure runs, so the log entry
                    // exists even if that handler throws.
                    Logger3.error("IterableKeychain", "Migration failed", th);
                    new Exception(th);
                    keychainMigrator.handleMigrationFailure();
                }
                return Unit.INSTANCE;
            }
            // The argument is ignored here; whatever it holds, the target task is cancelled with
            // false as the flag.
            case 1:
                ((CancellableTask) this.target).cancel(false);
                return Unit.INSTANCE;
            case 2:
                // Both values are cast to String before Checks.areEqual compares them, so a
                // non-string argument throws ClassCastException instead of comparing unequal.
                return Checks.areEqual((String) p1, (String) this.target);
            case 3: {
                Throwable th = (Throwable) p1;
                // Only a failure is pushed into the holder's state: updateState receives null as
                // its first argument and a FailureResult wrapping the error.
                if (th != null) {
                    MutableStateHolder stateFlow = ((PreferenceFileHolder) this.target).stateFlow;
                    FailureResult failure = new FailureResult(th);
                    stateFlow.updateState(null, failure);
                }
                // Removal from activePaths runs on every completion, failure or not, and is done
                // under the class-wide lock because activePaths is static and reached through the
                // class rather than this holder.
                Object lock = PreferenceFileHolder.lock;
                PreferenceFileHolder preferenceFileHolder = (PreferenceFileHolder) this.target;
                synchronized (lock) {
                    PreferenceFileHolder.activePaths.remove(preferenceFileHolder.getFile().getAbsolutePath());
                }
                return Unit.INSTANCE;
            }
            case 4: {
                // The argument is the database to query, while the target supplies the UUID of the
                // work record to read.
                WorkDatabase workDatabase = (WorkDatabase) p1;
                WorkSpecDao workSpecDao = workDatabase.z();
                // The id column is matched against the UUID's string form.
                String id = ((UUID) this.target).toString();
                TreeMap queryPool = RoomQuery.queryPool;
                // Column positions in this SELECT fix every index read below: id is 0, state 1,
                // output 2, and so on up to stop_reason at 22; adding or reordering a column
                // requires changing each matching getX index.
                RoomQuery query = QueryFactory.acquire(1,
                        "SELECT id, state, output, run_attempt_count, generation, required_network_type, required_network_request, requires_charging, requires_device_idle, requires_battery_not_low, requires_storage_not_low, trigger_content_update_delay, trigger_max_content_delay, content_uri_triggers, initial_delay, interval_duration, flex_duration, backoff_policy, backoff_delay_duration, last_enqueue_time, period_count, next_schedule_time_override, stop_reason FROM workspec WHERE id=?");
                // Binding position 1 refers to the query's single ? placeholder, since SQLite
                // binding positions start at 1.
                query.bindString(1, id);
                BaseRoomDatabase roomDatabase = (WorkDatabase_Impl) workSpecDao.database;
                // The main row and the tag and progress rows fetched afterwards are all read
                // within one transaction, begun only after assertNotSuspendingTransaction passes.
                roomDatabase.assertNotSuspendingTransaction();
                roomDatabase.beginTransaction();
                WorkInfoPojo workInfo;
                try {
                    // The cursor is opened only after the transaction has begun, and the inner
                    // finally closes it before the transaction ends.
                    Cursor cursor = DbUtils.query(roomDatabase, query, true);
                    try {
                        // Both maps are keyed by work id and start with an empty list for each id
                        // seen; the lists later read back from them are what the record receives.
                        HashMap tagsById = new HashMap<>();
                        HashMap progressById = new HashMap<>();
                        // Collect the ids first so the related rows can be loaded in one pass.
                        while (cursor.moveToNext()) {
                            String tagKey = cursor.getString(0);
                            // containsKey keeps a repeated id from replacing a list that was
                            // already created for it.
                            if (!tagsById.containsKey(tagKey)) {
                                tagsById.put(tagKey, new ArrayList<>());
                            }
                            String progressKey = cursor.getString(0);
                            if (!progressById.containsKey(progressKey)) {
                                progressById.put(progressKey, new ArrayList<>());
                            }
                        }
                        // The id loop left the cursor past its last row, so it is rewound before
                        // the first row is read again.
                        cursor.moveToPosition(-1);
                        // fetchTags and fetchProgress receive the maps for all collected ids
                        // before any row is mapped, so each record can take its lists straight
                        // from the maps.
                        workSpecDao.fetchTags(tagsById);
                        workSpecDao.fetchProgress(progressById);
                        // Only the first row is mapped; when no row matches the id, the result is
                        // null.
                        if (cursor.moveToFirst()) {
                            String workId = cursor.getString(0);
                            // State, backoff policy and network type are stored as integers and
                            // converted back through WorkTypeConverters, while output, the network
                            // request and the content URI triggers are blobs decoded the same way.
                            int state = WorkTypeConverters.intToState(cursor.getInt(1));
                            WorkData output = WorkData.fromByteArray(cursor.getBlob(2));
                            int runAttemptCount = cursor.getInt(3);
                            int generation = cursor.getInt(4);
                            long initialDelay = cursor.getLong(14);
                            long intervalDuration = cursor.getLong(15);
                            long flexDuration = cursor.getLong(16);
                            int backoffPolicy = WorkTypeConverters.intToBackoffPolicy(cursor.getInt(17));
                            long backoffDelayDuration = cursor.getLong(18);
                            long lastEnqueueTime = cursor.getLong(19);
                            int periodCount = cursor.getInt(20);
                            long nextScheduleTimeOverride = cursor.getLong(21);
                            int stopReason = cursor.getInt(22);
                            int networkType = WorkTypeConverters.intToNetworkType(cursor.getInt(5));
                            NetworkRequestCompat networkRequest = WorkTypeConverters.bytesToNetworkRequest(cursor.getBlob(6));
                            // The four requirement flags are stored as integers, and any non-zero
                            // value counts as true.
                            boolean requiresCharging = cursor.getInt(7) != 0;
                            boolean requiresDeviceIdle = cursor.getInt(8) != 0;
                            boolean requiresBatteryNotLow = cursor.getInt(9) != 0;
                            boolean requiresStorageNotLow = cursor.getInt(10) != 0;
                            long contentUpdateDelay = cursor.getLong(11);
                            long contentMaxDelay = cursor.getLong(12);
                            LinkedHashSet contentUriTriggers = WorkTypeConverters.bytesToContentUriTriggers(cursor.getBlob(13));
                            // The nine constraint values are grouped into one WorkConstraints
                            // object and passed to WorkInfoPojo as a whole; the argument order
                            // must follow each constructor.
                            WorkConstraints constraints = new WorkConstraints(networkRequest, networkType, requiresCharging,
                                    requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, contentUpdateDelay,
                                    contentMaxDelay, contentUriTriggers);
                            // These lookups find a list for this row's id because the id loop
                            // created one for every id the cursor returned.
                            ArrayList tags = (ArrayList) tagsById.get(cursor.getString(0));
                            ArrayList progress = (ArrayList) progressById.get(cursor.getString(0));
                            workInfo = new WorkInfoPojo(workId, state, output, initialDelay, intervalDuration, flexDuration,
                                    constraints, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime,
                                    periodCount, generation, nextScheduleTimeOverride, stopReason, tags, progress);
                        } else {
                            workInfo = null;
                        }
                        // Success is marked only after the row is fully mapped, so an exception
                        // while decoding leaves the transaction unmarked and endTransaction rolls
                        // it back instead of committing.
                        roomDatabase.setTransactionSuccessful();
                    } finally {
                        // The cursor and the acquired query are both released even when mapping
                        // throws.
                        cursor.close();
                        query.release();
                    }
                } finally {
                    // endTransaction runs last, after the cursor is closed, and commits only if
                    // setTransactionSuccessful was reached.
                    roomDatabase.endTransaction();
                }
                // The intermediate record is converted with toWorkInfo; an id with no row yields
                // null for the caller.
                return workInfo != null ? workInfo.toWorkInfo() : null;
            }
            case 5: {
                StateEvent stateEvent = (StateEvent) p1;
                // A null event is ignored, as is any state that WorkStates.isFinished rejects, so
                // onCompletion is called only for finished states.
                if (stateEvent != null) {
                    int state = stateEvent.state;
                    if (WorkStates.isFinished(state)) {
                        // succeeded is true only for the state value 3; every other finished state
                        // is reported to onCompletion as false.
                        boolean succeeded = state == 3;
                        ((OTNetworkRequestCallback) ((DataHolder) this.target).callback).onCompletion(succeeded);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // Stays as initialised unless the proxy lookup for the logo URL succeeds; it is
                // passed to the logo loader either way.
                String proxyLogoUrl = "";
                // The argument model supplies the layout, texts and IAB fields, while most colors
                // below are read from the model currently held in the view model's e, so the two
                // sources can disagree if e has changed.
                com.lansano.otpublishers.headless.cmp.ui.datamodels.a bannerModel = (com.lansano.otpublishers.headless.cmp.ui.datamodels.a) p1;
                com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.k fragment = (com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.k) this.target;
                // The view model is obtained through getValue on each use, and every read of e
                // calls getValue again rather than keeping one snapshot.
                LazyValue viewModelLazy = fragment.y0;
                com.lansano.otpublishers.headless.cmp.ui.uiproperty.i uiProperty = bannerModel.t;
                com.lansano.otpublishers.headless.cmp.ui.uiproperty.j textUiProperty = bannerModel.u;
                com.lansano.otpublishers.headless.Internal.Helper.i helper = com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.k.H0;
                com.lansano.otpublishers.headless.databinding.a bannerBinding = fragment.u0().a;
                // Each of these views gets a new g built with the fragment and its own integer; q
                // alone gets a ButtonClickListener that also carries the ui property t.
                bannerBinding.k.setOnClickListener(new com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.g(fragment, 1));
                bannerBinding.s.setOnClickListener(new com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.g(fragment, 2));
                bannerBinding.r.setOnClickListener(new com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.g(fragment, 3));
                bannerBinding.u.setOnClickListener(new com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.g(fragment, 4));
                bannerBinding.l.setOnClickListener(new com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.g(fragment, 5));
                bannerBinding.q.setOnClickListener(new ButtonClickListener(22, fragment, uiProperty));
                bannerBinding.v.setOnClickListener(new com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.g(fragment, 6));
                bannerBinding.n.setOnClickListener(new com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.g(fragment, 7));
                bannerBinding.p.setOnClickListener(new com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.g(fragment, 8));
                bannerBinding.o.setOnClickListener(new com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.g(fragment, 0));
                com.lansano.otpublishers.headless.cmp.ui.uiproperty.i bannerUiProperty = bannerModel.t;
                com.lansano.otpublishers.headless.databinding.a bannerBinding2 = fragment.u0().a;
                // In the one_third layout the text area t is placed below the divider x and above
                // the button container m, at full width and wrapped height; rules 3 and 2 are
                // RelativeLayout.BELOW and ABOVE, and -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
                if ("one_third".equals(bannerUiProperty.b)) {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
                    View buttonsDivider = bannerBinding2.x;
                    View buttonContainer = bannerBinding2.m;
                    layoutParams.addRule(3, buttonsDivider.getId());
                    layoutParams.addRule(2, buttonContainer.getId());
                    bannerBinding2.t.setLayoutParams(layoutParams);
                    // Landscape (orientation 2) gets the larger button-layout padding at the
                    // bottom and portrait the very small margin; both sides always use the text
                    // margin, and the top gets none.
                    int bottomPadding = fragment.w().getConfiguration().orientation == 2
                            ? fragment.w().getDimensionPixelSize(R.dimen.ot_button_layout_padding)
                            : fragment.w().getDimensionPixelSize(R.dimen.ot_margin_very_small);
                    int sidePadding = fragment.w().getDimensionPixelSize(R.dimen.ot_margin_text);
                    buttonContainer.setPadding(sidePadding, 0, sidePadding, bottomPadding);
                }
                // The divider x shows only when the model in e has the one_third layout; a null
                // model hides it. Visibility 0 is View.VISIBLE and 8 is View.GONE throughout.
                View dividerView = fragment.u0().a.x;
                com.lansano.otpublishers.headless.cmp.ui.datamodels.a bannerModel2 = (com.lansano.otpublishers.headless.cmp.ui.datamodels.a) ((com.lansano.otpublishers.headless.cmp.ui.mobile.viewmodel.b) viewModelLazy.getValue()).e
                        .getValue();
                dividerView.setVisibility("one_third".equals(bannerModel2 != null ? bannerModel2.t.b : null) ? 0 : 8);
                // The close icon v and the header w are configured only for one_third; the other
                // layouts show the summaryTitle view i further down instead.
                if ("one_third".equals(bannerUiProperty.b)) {
                    ImageView closeIcon = fragment.u0().a.v;
                    com.lansano.otpublishers.headless.cmp.ui.uiproperty.e closeButtonProperty = bannerUiProperty.h;
                    LiveValue liveData = ((com.lansano.otpublishers.headless.cmp.ui.mobile.viewmodel.b) viewModelLazy.getValue()).e;
                    com.lansano.otpublishers.headless.cmp.ui.datamodels.a bannerModel3 = (com.lansano.otpublishers.headless.cmp.ui.datamodels.a) liveData.getValue();
                    // Colors here follow one pattern: take the specific property's color from the
                    // model in e, turn an empty string into null, then fall back to a broader
                    // field. For the icon that is the close property's e, then the description
                    // property's text color.
                    String iconColor;
                    com.lansano.otpublishers.headless.cmp.ui.uiproperty.e modelCloseButton;
                    if (bannerModel3 != null && (modelCloseButton = bannerModel3.t.h) != null) {
                        iconColor = modelCloseButton.e;
                    } else {
                        iconColor = null;
                    }
                    // An empty color counts as missing, so the fallback is tried instead of
                    // carrying an empty string forward.
                    if (iconColor == null || iconColor.length() == 0) {
                        iconColor = null;
                    }
                    if (iconColor == null) {
                        com.lansano.otpublishers.headless.cmp.ui.datamodels.a bannerModel4 = (com.lansano.otpublishers.headless.cmp.ui.datamodels.a) liveData.getValue();
                        if (bannerModel4 != null) {
                            UiProperty descriptionProperty = bannerModel4.t.e;
                            if (descriptionProperty != null) {
                                iconColor = (String) descriptionProperty.textColor;
                            } else {
                                iconColor = null;
                            }
                        } else {
                            iconColor = null;
                        }
                    }
                    // iconColor can still be null at this point; it goes to b.a together with
                    // Color.DKGRAY, and the result becomes the icon's color filter.
                    closeIcon.setColorFilter(com.lansano.otpublishers.headless.Internal.Helper.b.a(Color.DKGRAY, iconColor));
                    // Boolean.parseBoolean accepts only "true" in any letter case, so a null or
                    // any other value of d hides the icon; the close property's b becomes its
                    // spoken description.
                    closeIcon.setVisibility(Boolean.parseBoolean(closeButtonProperty.d) ? 0 : 8);
                    closeIcon.setContentDescription(closeButtonProperty.b);
                    TextView summaryTitleHeader = fragment.u0().a.w;
                    UiProperty summaryTitleProperty = bannerUiProperty.c;
                    // Only a stored visibility of 0 shows the header; any other value, including 4
                    // (INVISIBLE), collapses it to GONE.
                    summaryTitleHeader.setVisibility(summaryTitleProperty.visibility == 0 ? 0 : 8);
                    LiveValue liveData2 = ((com.lansano.otpublishers.headless.cmp.ui.mobile.viewmodel.b) viewModelLazy.getValue()).e;
                    com.lansano.otpublishers.headless.cmp.ui.datamodels.a bannerModel5 = (com.lansano.otpublishers.headless.cmp.ui.datamodels.a) liveData2.getValue();
                    String titleColor;
                    UiProperty modelTitleProperty;
                    // Header color chain: the t.c property's text color, else the model's h.
                    if (bannerModel5 != null && (modelTitleProperty = bannerModel5.t.c) != null) {
                        titleColor = (String) modelTitleProperty.textColor;
                    } else {
                        titleColor = null;
                    }
                    if (titleColor == null || titleColor.length() == 0) {
                        titleColor = null;
                    }
                    if (titleColor == null) {
                        com.lansano.otpublishers.headless.cmp.ui.datamodels.a bannerModel6 = (com.lansano.otpublishers.headless.cmp.ui.datamodels.a) liveData2.getValue();
                        if (bannerModel6 != null) {
                            titleColor = bannerModel6.h;
                        } else {
                            titleColor = null;
                        }
                    }
                    // A receives the header, its property, the resolved color, true and the
                    // configuration A0, and only afterwards does F set the header's text.
                    com.lansano.otpublishers.headless.Internal.Helper.b.A(summaryTitleHeader, summaryTitleProperty, titleColor, true, fragment.A0);
                    com.lansano.otpublishers.headless.Internal.Helper.b.F(summaryTitleHeader, (String) summaryTitleProperty.text);
                }
                com.lansano.otpublishers.headless.databinding.a bannerBinding3 = fragment.u0().a;
                // View j shows for every layout except one_third, the reverse of the divider rule
                // above.
                View background = bannerBinding3.j;
                TextView summaryDescription = bannerBinding3.a;
                com.lansano.otpublishers.headless.cmp.ui.datamodels.a bannerModel7 = (com.lansano.otpublishers.headless.cmp.ui.datamodels.a) ((com.lansano.otpublishers.headless.cmp.ui.mobile.viewmodel.b) viewModelLazy.getValue()).e
                        .getValue();
                background.setVisibility(!"one_third".equals(bannerModel7 != null ? bannerModel7.t.b : null) ? 0 : 8);
                LiveValue liveData3 = ((com.lansano.otpublishers.headless.cmp.ui.mobile.viewmodel.b) viewModelLazy.getValue()).e;
                com.lansano.otpublishers.headless.cmp.ui.datamodels.a bannerModel8 = (com.lansano.otpublishers.headless.cmp.ui.datamodels.a) liveData3.getValue();
                String backgroundColor;
                // Background color chain: t.a, else k; when both are missing nothing is set, and g
                // keeps the color it had.
                if (bannerModel8 != null) {
                    backgroundColor = bannerModel8.t.a;
                } else {
                    backgroundColor = null;
                }
                if (backgroundColor == null || backgroundColor.length() == 0) {
                    backgroundColor = null;
                }
                if (backgroundColor == null) {
                    com.lansano.otpublishers.headless.cmp.ui.datamodels.a bannerModel9 = (com.lansano.otpublishers.headless.cmp.ui.datamodels.a) liveData3.getValue();
                    if (bannerModel9 != null) {
                        backgroundColor = bannerModel9.k;
                    } else {
                        backgroundColor = null;
                    }
                }
                if (backgroundColor != null && backgroundColor.length() != 0) {
                    // Color.parseColor accepts strings such as #RRGGBB or #AARRGGBB and throws
                    // IllegalArgumentException for any form it cannot read.
                    bannerBinding3.g.setBackgroundColor(Color.parseColor(backgroundColor));
                }
                // The tint for n's drawable uses the same chain as the icon color above, the close
                // property's e and then the description text color, recomputed from e.
                LiveValue liveData4 = ((com.lansano.otpublishers.headless.cmp.ui.mobile.viewmodel.b) viewModelLazy.getValue()).e;
                com.lansano.otpublishers.headless.cmp.ui.datamodels.a bannerModel10 = (com.lansano.otpublishers.headless.cmp.ui.datamodels.a) liveData4.getValue();
                String closeTint;
                com.lansano.otpublishers.headless.cmp.ui.uiproperty.e modelCloseButton2;
                if (bannerModel10 != null && (modelCloseButton2 = bannerModel10.t.h) != null) {
                    closeTint = modelCloseButton2.e;
                } else {
                    closeTint = null;
                }
                if (closeTint == null || closeTint.length() == 0) {
                    closeTint = null;
                }
                if (closeTint == null) {
                    com.lansano.otpublishers.headless.cmp.ui.datamodels.a bannerModel11 = (com.lansano.otpublishers.headless.cmp.ui.datamodels.a) liveData4.getValue();
                    if (bannerModel11 != null) {
                        UiProperty descriptionProperty = bannerModel11.t.e;
                        if (descriptionProperty != null) {
                            closeTint = (String) descriptionProperty.textColor;
                        } else {
                            closeTint = null;
                        }
                    } else {
                        closeTint = null;
                    }
                }
                // The tint is applied only when Internal.a.h returns false for closeTint.
                if (!com.lansano.otpublishers.headless.Internal.a.h(closeTint)) {
                    bannerBinding3.n.getDrawable().setTint(Color.parseColor(closeTint));
                }
                UiProperty summaryDescriptionProperty = bannerUiProperty.e;
                String summaryDescriptionText;
                // The description a is shown only when showText equals "true" ignoring case and
                // its text is non-empty; that branch leaves a's visibility untouched, while the
                // other branch hides it.
                if (String.valueOf(true).equalsIgnoreCase((String) summaryDescriptionProperty.showText)
                        && (summaryDescriptionText = (String) summaryDescriptionProperty.text) != null
                        && summaryDescriptionText.length() != 0) {
                    com.lansano.otpublishers.headless.Internal.Helper.b.F(summaryDescription, (String) summaryDescriptionProperty.text);
                } else {
                    summaryDescription.setVisibility(8);
                }
                TextView policyLinkView = bannerBinding3.q;
                // IAB title, IAB description and the showIab flag come from the argument model,
                // not from the model in e.
                String iabTitle = bannerModel.r;
                String iabDescription = bannerModel.q;
                boolean showIab = bannerModel.p;
                // The policy link's visibility comes from l.d_2 parsed as a boolean, and its text
                // from the link text property l.b.
                policyLinkView.setVisibility(Boolean.parseBoolean((String) bannerUiProperty.l.d_2) ? 0 : 8);
                policyLinkView.setText((String) ((UiProperty) bannerUiProperty.l.b).text);
                com.lansano.otpublishers.headless.databinding.a bannerBinding4 = fragment.u0().a;
                TextView summaryTitle = bannerBinding4.i;
                UiProperty summaryTitleProperty = bannerUiProperty.c;
                LiveValue liveData5 = ((com.lansano.otpublishers.headless.cmp.ui.mobile.viewmodel.b) viewModelLazy.getValue()).e;
                com.lansano.otpublishers.headless.cmp.ui.datamodels.a bannerModel12 = (com.lansano.otpublishers.headless.cmp.ui.datamodels.a) liveData5.getValue();
                String summaryTitleColor;
                UiProperty modelTitleProperty;
                // Title color chain: the t.c property's text color, else h.
                if (bannerModel12 != null && (modelTitleProperty = bannerModel12.t.c) != null) {
                    summaryTitleColor = (String) modelTitleProperty.textColor;
                } else {
                    summaryTitleColor = null;
                }
                if (summaryTitleColor == null || summaryTitleColor.length() == 0) {
                    summaryTitleColor = null;
                }
                if (summaryTitleColor == null) {
                    com.lansano.otpublishers.headless.cmp.ui.datamodels.a bannerModel13 = (com.lansano.otpublishers.headless.cmp.ui.datamodels.a) liveData5.getValue();
                    if (bannerModel13 != null) {
                        summaryTitleColor = bannerModel13.h;
                    } else {
                        summaryTitleColor = null;
                    }
                }
                // A runs even in the one_third layout, where the title is hidden right after.
                com.lansano.otpublishers.headless.Internal.Helper.b.A(summaryTitle, summaryTitleProperty, summaryTitleColor, true, fragment.A0);
                if ("one_third".equals(bannerUiProperty.b)) {
                    summaryTitle.setVisibility(8);
                } else {
                    UiProperty titleProperty = bannerUiProperty.c;
                    String titleText = (String) titleProperty.text;
                    // Here the stored visibility is applied unchanged, unlike the header above, so
                    // a stored 4 keeps the title invisible while it still takes up space.
                    summaryTitle.setVisibility(titleProperty.visibility);
                    com.lansano.otpublishers.headless.Internal.Helper.b.F(summaryTitle, titleText);
                }
                TextView iabTitleView = bannerBinding4.f;
                UiProperty iabTitleProperty = bannerUiProperty.d_2;
                LiveValue liveData6 = ((com.lansano.otpublishers.headless.cmp.ui.mobile.viewmodel.b) viewModelLazy.getValue()).e;
                com.lansano.otpublishers.headless.cmp.ui.datamodels.a bannerModel14 = (com.lansano.otpublishers.headless.cmp.ui.datamodels.a) liveData6.getValue();
                String iabTitleColor;
                UiProperty modelIabTitleProperty;
                // IAB title color chain: the t.d_2 property's text color, else h.
                if (bannerModel14 != null && (modelIabTitleProperty = bannerModel14.t.d_2) != null) {
                    iabTitleColor = (String) modelIabTitleProperty.textColor;
                } else {
                    iabTitleColor = null;
                }
                if (iabTitleColor == null || iabTitleColor.length() == 0) {
                    iabTitleColor = null;
                }
                if (iabTitleColor == null) {
                    com.lansano.otpublishers.headless.cmp.ui.datamodels.a bannerModel15 = (com.lansano.otpublishers.headless.cmp.ui.datamodels.a) liveData6.getValue();
                    if (bannerModel15 != null) {
                        iabTitleColor = bannerModel15.h;
                    } else {
                        iabTitleColor = null;
                    }
                }
                com.lansano.otpublishers.headless.Internal.Helper.b.A(iabTitleView, iabTitleProperty, iabTitleColor, true, fragment.A0);
                // The IAB title needs showIab, a non-empty IAB description and a non-empty title;
                // iabTitle is read without a null check once the first two hold, so it must be
                // non-null then. F sets the text even when the title is hidden.
                iabTitleView.setVisibility(showIab && iabDescription != null && iabDescription.length() != 0 && iabTitle.length() > 0 ? 0 : 8);
                com.lansano.otpublishers.headless.Internal.Helper.b.F(iabTitleView, iabTitle);
                com.lansano.otpublishers.headless.databinding.a bannerBinding5 = fragment.u0().a;
                UiProperty descriptionTextProperty = bannerUiProperty.e;
                TextView descriptionView = bannerBinding5.a;
                LiveValue liveData7 = ((com.lansano.otpublishers.headless.cmp.ui.mobile.viewmodel.b) viewModelLazy.getValue()).e;
                com.lansano.otpublishers.headless.cmp.ui.datamodels.a bannerModel16 = (com.lansano.otpublishers.headless.cmp.ui.datamodels.a) liveData7.getValue();
                String descriptionColor;
                UiProperty modelDescriptionProperty;
                // Description color chain: the t.e property's text color, else h. A receives false
                // here and for the IAB description, but true for the title views.
                if (bannerModel16 != null && (modelDescriptionProperty = bannerModel16.t.e) != null) {
                    descriptionColor = (String) modelDescriptionProperty.textColor;
                } else {
                    descriptionColor = null;
                }
                if (descriptionColor == null || descriptionColor.length() == 0) {
                    descriptionColor = null;
                }
                if (descriptionColor == null) {
                    com.lansano.otpublishers.headless.cmp.ui.datamodels.a bannerModel17 = (com.lansano.otpublishers.headless.cmp.ui.datamodels.a) liveData7.getValue();
                    if (bannerModel17 != null) {
                        descriptionColor = bannerModel17.h;
                    } else {
                        descriptionColor = null;
                    }
                }
                com.lansano.otpublishers.headless.Internal.Helper.b.A(descriptionView, descriptionTextProperty, descriptionColor, false, fragment.A0);
                TextView iabDescriptionView = bannerBinding5.e;
                UiProperty iabDescriptionProperty = bannerUiProperty.f;
                LiveValue liveData8 = ((com.lansano.otpublishers.headless.cmp.ui.mobile.viewmodel.b) viewModelLazy.getValue()).e;
                com.lansano.otpublishers.headless.cmp.ui.datamodels.a bannerModel18 = (com.lansano.otpublishers.headless.cmp.ui.datamodels.a) liveData8.getValue();
                String iabDescriptionColor;
                UiProperty modelIabDescriptionProperty;
                if (bannerModel18 != null && (modelIabDescriptionProperty = bannerModel18.t.f) != null) {
                    iabDescriptionColor = (String) modelIabDescriptionProperty.textColor;
                } else {
                    iabDescriptionColor = null;
                }
                if (iabDescriptionColor == null || iabDescriptionColor.length() == 0) {
                    iabDescriptionColor = null;
                }
                if (iabDescriptionColor == null) {
                    com.lansano.otpublishers.headless.cmp.ui.datamodels.a bannerModel19 = (com.lansano.otpublishers.headless.cmp.ui.datamodels.a) liveData8.getValue();
                    if (bannerModel19 != null) {
                        iabDescriptionColor = bannerModel19.h;
                    } else {
                        iabDescriptionColor = null;
                    }
                }
                // IAB description color chain: the t.f property's text color, else h.
                com.lansano.otpublishers.headless.Internal.Helper.b.A(iabDescriptionView, iabDescriptionProperty, iabDescriptionColor, false, fragment.A0);
                // The IAB description uses the title's rule without the title check, so it can
                // show while the title stays hidden.
                iabDescriptionView.setVisibility(showIab && iabDescription != null && iabDescription.length() != 0 ? 0 : 8);
                LiveValue liveData9 = ((com.lansano.otpublishers.headless.cmp.ui.mobile.viewmodel.b) viewModelLazy.getValue()).e;
                com.lansano.otpublishers.headless.cmp.ui.datamodels.a bannerModel20 = (com.lansano.otpublishers.headless.cmp.ui.datamodels.a) liveData9.getValue();
                // The IAB description text comes from s on the model in e; a null model gives an
                // empty string.
                String iabDescriptionText;
                if (bannerModel20 != null) {
                    String rawDescription = bannerModel20.s;
                    com.lansano.otpublishers.headless.cmp.ui.datamodels.a bannerModel21 = (com.lansano.otpublishers.headless.cmp.ui.datamodels.a) liveData9.getValue();
                    String htmlCandidate;
                    if (bannerModel21 != null) {
                        htmlCandidate = bannerModel21.s;
                    } else {
                        htmlCandidate = null;
                    }
                    // HTML descriptions keep their markup; plain ones are stripped of JSON array characters.
                    if (Pattern.compile(".*\\<[^>]+>.*", 32).matcher(htmlCandidate == null ? "" : htmlCandidate).matches()) {
                        com.lansano.otpublishers.headless.cmp.ui.datamodels.a bannerModel22 = (com.lansano.otpublishers.headless.cmp.ui.datamodels.a) liveData9.getValue();
                        if (bannerModel22 != null) {
                            // Escaped slashes are turned back into plain ones first:
                            // ["<b>Ads<\/b>"] becomes ["<b>Ads</b>"].
                            iabDescriptionText = StringUtils.replace(bannerModel22.s, "\\/", "/", false);
                        } else {
                            iabDescriptionText = "";
                        }
                        // Brackets, quotes and backslashes are stripped from markup only when the
                        // text starts with [ or ends with ]: continuing the example,
                        // ["<b>Ads</b>"] becomes <b>Ads</b>, while <p>x</p> is left untouched.
                        if (StringUtils.startsWith(iabDescriptionText, "[") || StringUtils.endsWith(iabDescriptionText, "]")) {
                            if (liveData9.getValue() != null) {
                                iabDescriptionText = StringUtils.replace(StringUtils.replace(StringUtils.replace(StringUtils.replace(iabDescriptionText, "[", "", false), "]", "", false), "\"", "", false),
                                        "\\", "", false);
                            } else {
                                iabDescriptionText = null;
                            }
                        }
                    } else if (liveData9.getValue() != null) {
                        // Plain text always loses every [, ], double quote and backslash, so
                        // ["Store and access"] becomes Store and access.
                        iabDescriptionText = StringUtils.replace(StringUtils.replace(StringUtils.replace(StringUtils.replace(rawDescription, "[", "", false), "]", "", false), "\"", "", false), "\\",
                                "", false);
                    } else {
                        iabDescriptionText = null;
                    }
                } else {
                    iabDescriptionText = "";
                }
                iabDescriptionView.setText(iabDescriptionText);
                com.lansano.otpublishers.headless.databinding.a bannerBinding6 = fragment.u0().a;
                TextView vendorLink = bannerBinding6.u;
                View closeContainer = bannerBinding6.n;
                UiProperty linkTextProperty = (UiProperty) bannerUiProperty.m.b;
                com.lansano.otpublishers.headless.cmp.ui.uiproperty.h vendorListLinkProperty = bannerUiProperty.m;
                // D receives the vendor link, its link property, the shared text property t, the
                // argument model and A0 before the link text is set.
                com.lansano.otpublishers.headless.Internal.Helper.b.D(vendorLink, vendorListLinkProperty, textUiProperty, bannerModel, fragment.A0);
                vendorLink.setText((String) linkTextProperty.text);
                int vendorLinkVisibility;
                CharSequence vendorLinkText;
                // Visibility is decided after setText, from the text the view now holds: the link
                // shows only when the property's visibility is 0 and that text is non-empty.
                if (linkTextProperty.visibility == 0 && (vendorLinkText = vendorLink.getText()) != null && vendorLinkText.length() != 0) {
                    vendorLinkVisibility = 0;
                } else {
                    vendorLinkVisibility = 8;
                }
                vendorLink.setVisibility(vendorLinkVisibility);
                // The spoken description is i.k of the link text and y, and the accessibility
                // delegate is built from the role string w.
                vendorLink.setContentDescription(com.lansano.otpublishers.headless.Internal.Helper.i.k((String) linkTextProperty.text, bannerUiProperty.y));
                String vendorLinkRole = bannerUiProperty.w;
                AccessibilityUtil.setDelegate(vendorLink, new com.lansano.otpublishers.headless.cmp.ui.extensions.d(vendorLinkRole, 0));
                TextView policyLink = bannerBinding6.q;
                com.lansano.otpublishers.headless.cmp.ui.uiproperty.h policyLinkProperty = bannerUiProperty.l;
                // The policy link q gets the same D call and delegate treatment, with its role
                // string taken from the link property's a().
                com.lansano.otpublishers.headless.Internal.Helper.b.D(policyLink, policyLinkProperty, textUiProperty, bannerModel, fragment.A0);
                String policyLinkRole = policyLinkProperty.a();
                AccessibilityUtil.setDelegate(policyLink, new com.lansano.otpublishers.headless.cmp.ui.extensions.d(policyLinkRole, 0));
                String policyLinkLabel = bannerUiProperty.v;
                // The spoken description is replaced only when v is non-empty, joining the link
                // text, v and y with a period and two spaces, so "A", "B" and "C" give "A.  B.
                // C".
                if (policyLinkLabel != null && policyLinkLabel.length() != 0) {
                    policyLink.setContentDescription((String) ((UiProperty) policyLinkProperty.b).text + ".  " + bannerUiProperty.v + ".  " + bannerUiProperty.y);
                }
                // Close handling: d false hides container n; d true with c true and a non-empty
                // label i.g configures either button o or text p, chosen by i.h; any other
                // combination shows container n with the description h.a().
                com.lansano.otpublishers.headless.cmp.ui.uiproperty.e closeButtonProperty = bannerUiProperty.h;
                if (!Boolean.parseBoolean(closeButtonProperty.d)) {
                    closeContainer.setVisibility(8);
                } else if (Boolean.parseBoolean(closeButtonProperty.c)) {
                    String closeButtonText = closeButtonProperty.i.g;
                    if (closeButtonText != null && closeButtonText.length() != 0) {
                        Button summaryCloseAction = fragment.u0().a.o;
                        com.lansano.otpublishers.headless.cmp.ui.uiproperty.d buttonProperty = closeButtonProperty.i;
                        // i.h true selects button o, whose label, visibility and colors are set
                        // here.
                        if (Boolean.parseBoolean(buttonProperty.h)) {
                            summaryCloseAction.setText(closeButtonProperty.i.g);
                            summaryCloseAction.setVisibility(0);
                            LiveValue liveData10 = ((com.lansano.otpublishers.headless.cmp.ui.mobile.viewmodel.b) viewModelLazy.getValue()).e;
                            com.lansano.otpublishers.headless.cmp.ui.datamodels.a bannerModel23 = (com.lansano.otpublishers.headless.cmp.ui.datamodels.a) liveData10.getValue();
                            // Button background chain: t.h.i.b, else the model's i.
                            String buttonBackground;
                            com.lansano.otpublishers.headless.cmp.ui.uiproperty.e modelCloseButton3;
                            com.lansano.otpublishers.headless.cmp.ui.uiproperty.d modelButtonProperty;
                            if (bannerModel23 != null && (modelCloseButton3 = bannerModel23.t.h) != null && (modelButtonProperty = modelCloseButton3.i) != null) {
                                buttonBackground = modelButtonProperty.b;
                            } else {
                                buttonBackground = null;
                            }
                            if (buttonBackground == null || buttonBackground.length() == 0) {
                                buttonBackground = null;
                            }
                            if (buttonBackground == null) {
                                com.lansano.otpublishers.headless.cmp.ui.datamodels.a bannerModel24 = (com.lansano.otpublishers.headless.cmp.ui.datamodels.a) liveData10.getValue();
                                if (bannerModel24 != null) {
                                    buttonBackground = bannerModel24.i;
                                } else {
                                    buttonBackground = null;
                                }
                            }
                            LiveValue liveData11 = ((com.lansano.otpublishers.headless.cmp.ui.mobile.viewmodel.b) viewModelLazy.getValue()).e;
                            com.lansano.otpublishers.headless.cmp.ui.datamodels.a bannerModel25 = (com.lansano.otpublishers.headless.cmp.ui.datamodels.a) liveData11.getValue();
                            // Button text color falls through three levels, t.h.i.c, then t.h.a,
                            // then j, with each empty string counting as missing.
                            String buttonTextColor;
                            com.lansano.otpublishers.headless.cmp.ui.uiproperty.e modelCloseButton4;
                            com.lansano.otpublishers.headless.cmp.ui.uiproperty.d modelButtonProperty2;
                            if (bannerModel25 != null && (modelCloseButton4 = bannerModel25.t.h) != null && (modelButtonProperty2 = modelCloseButton4.i) != null) {
                                buttonTextColor = modelButtonProperty2.c;
                            } else {
                                buttonTextColor = null;
                            }
                            if (buttonTextColor == null || buttonTextColor.length() == 0) {
                                buttonTextColor = null;
                            }
                            if (buttonTextColor == null) {
                                com.lansano.otpublishers.headless.cmp.ui.datamodels.a bannerModel26 = (com.lansano.otpublishers.headless.cmp.ui.datamodels.a) liveData11.getValue();
                                com.lansano.otpublishers.headless.cmp.ui.uiproperty.e modelCloseButton5;
                                if (bannerModel26 != null && (modelCloseButton5 = bannerModel26.t.h) != null) {
                                    buttonTextColor = modelCloseButton5.a;
                                } else {
                                    buttonTextColor = null;
                                }
                                if (buttonTextColor == null || buttonTextColor.length() == 0) {
                                    buttonTextColor = null;
                                }
                                if (buttonTextColor == null) {
                                    com.lansano.otpublishers.headless.cmp.ui.datamodels.a bannerModel27 = (com.lansano.otpublishers.headless.cmp.ui.datamodels.a) liveData11.getValue();
                                    if (bannerModel27 != null) {
                                        buttonTextColor = bannerModel27.j;
                                    } else {
                                        buttonTextColor = null;
                                    }
                                }
                            }
                            // w receives the button, its property, both colors (either may still
                            // be null), the property's d and A0.
                            com.lansano.otpublishers.headless.Internal.Helper.b.w(summaryCloseAction, buttonProperty, buttonBackground, buttonTextColor, buttonProperty.d, fragment.A0);
                        }
                        // When i.h is false the label goes to text p instead of button o, so a
                        // single call configures only one of the two.
                        TextView summaryConfirmAction = fragment.u0().a.p;
                        com.lansano.otpublishers.headless.cmp.ui.uiproperty.d confirmButtonProperty = closeButtonProperty.i;
                        if (!Boolean.parseBoolean(confirmButtonProperty.h)) {
                            summaryConfirmAction.setText(closeButtonProperty.i.g);
                            LiveValue liveData12 = ((com.lansano.otpublishers.headless.cmp.ui.mobile.viewmodel.b) viewModelLazy.getValue()).e;
                            com.lansano.otpublishers.headless.cmp.ui.datamodels.a bannerModel28 = (com.lansano.otpublishers.headless.cmp.ui.datamodels.a) liveData12.getValue();
                            // Text color chain for p: the shared text property's b, then t.h.a,
                            // then h.
                            String confirmTextColor;
                            com.lansano.otpublishers.headless.cmp.ui.uiproperty.j modelTextProperty;
                            if (bannerModel28 != null && (modelTextProperty = bannerModel28.u) != null) {
                                confirmTextColor = modelTextProperty.b;
                            } else {
                                confirmTextColor = null;
                            }
                            if (confirmTextColor == null || confirmTextColor.length() == 0) {
                                confirmTextColor = null;
                            }
                            if (confirmTextColor == null) {
                                com.lansano.otpublishers.headless.cmp.ui.datamodels.a bannerModel29 = (com.lansano.otpublishers.headless.cmp.ui.datamodels.a) liveData12.getValue();
                                com.lansano.otpublishers.headless.cmp.ui.uiproperty.e modelCloseButton6;
                                if (bannerModel29 != null && (modelCloseButton6 = bannerModel29.t.h) != null) {
                                    confirmTextColor = modelCloseButton6.a;
                                } else {
                                    confirmTextColor = null;
                                }
                                if (confirmTextColor == null || confirmTextColor.length() == 0) {
                                    confirmTextColor = null;
                                }
                                if (confirmTextColor == null) {
                                    com.lansano.otpublishers.headless.cmp.ui.datamodels.a bannerModel30 = (com.lansano.otpublishers.headless.cmp.ui.datamodels.a) liveData12.getValue();
                                    if (bannerModel30 != null) {
                                        confirmTextColor = bannerModel30.h;
                                    } else {
                                        confirmTextColor = null;
                                    }
                                }
                            }
                            // Unlike the button, p's color is set directly, and only when a
                            // non-empty color was found.
                            if (confirmTextColor != null && confirmTextColor.length() != 0) {
                                summaryConfirmAction.setTextColor(Color.parseColor(confirmTextColor));
                            }
                            summaryConfirmAction.setVisibility(0);
                            com.lansano.otpublishers.headless.Internal.Helper.b.E(summaryConfirmAction, textUiProperty);
                            // The spoken description is i.k of the label and y, the same pairing
                            // used for the vendor link.
                            summaryConfirmAction.setContentDescription(com.lansano.otpublishers.headless.Internal.Helper.i.k(closeButtonProperty.i.g,
                                    bannerUiProperty.y));
                        }
                    } else {
                        // With an empty label, container n stands in for the close action,
                        // described by h.a().
                        closeContainer.setVisibility(0);
                        closeContainer.setContentDescription(closeButtonProperty.h.a());
                    }
                } else {
                    // The same result as an empty label: when c is not "true", container n is
                    // shown even if a label exists.
                    closeContainer.setVisibility(0);
                    closeContainer.setContentDescription(closeButtonProperty.h.a());
                }
                // All three candidate views are passed to A with the same property and the view
                // model's g(); the placement check below then reveals at most one of them.
                com.lansano.otpublishers.headless.databinding.a bannerBinding7 = fragment.u0().a;
                TextView additionalDescription = bannerBinding7.d;
                UiProperty additionalDescProperty = bannerUiProperty.g;
                TextView additionalDescriptionAfterDpd = bannerBinding7.c;
                TextView additionalDescriptionDefault = bannerBinding7.b;
                com.lansano.otpublishers.headless.Internal.Helper.b.A(additionalDescription, additionalDescProperty,
                        ((com.lansano.otpublishers.headless.cmp.ui.mobile.viewmodel.b) viewModelLazy.getValue()).g(), false,
                        fragment.A0);
                com.lansano.otpublishers.headless.Internal.Helper.b.A(additionalDescriptionDefault, additionalDescProperty,
                        ((com.lansano.otpublishers.headless.cmp.ui.mobile.viewmodel.b) viewModelLazy.getValue()).g(), false,
                        fragment.A0);
                com.lansano.otpublishers.headless.Internal.Helper.b.A(additionalDescriptionAfterDpd, additionalDescProperty,
                        ((com.lansano.otpublishers.headless.cmp.ui.mobile.viewmodel.b) viewModelLazy.getValue()).g(), false,
                        fragment.A0);
                // Placement comes from the argument model; hashCode is called on it only after
                // showText and a non-empty text pass, so a null placement matters only then.
                String placement = bannerModel.o;
                UiProperty additionalTextProperty = bannerUiProperty.g;
                String displayText = (String) additionalTextProperty.text;
                if (String.valueOf(true).equalsIgnoreCase((String) additionalTextProperty.showText)) {
                    String additionalText = (String) additionalTextProperty.text;
                    if (additionalText != null && additionalText.length() != 0) {
                        // The view starts as d and is kept only when the placement equals
                        // "AfterTitle" under the first hash guard; "AfterDPD" under its guard
                        // selects c; every other outcome, "AfterDescription" included, selects b.
                        int hashCode = placement.hashCode();
                        if (hashCode != -769568260) {
                            if (hashCode != -278828896) {
                                if (hashCode == 1067338236 && placement.equals("AfterDPD")) {
                                    additionalDescription = additionalDescriptionAfterDpd;
                                } else {
                                    additionalDescription = additionalDescriptionDefault;
                                }
                            } else {
                                placement.equals("AfterDescription");
                                additionalDescription = additionalDescriptionDefault;
                            }
                        } else if (!placement.equals("AfterTitle")) {
                            additionalDescription = additionalDescriptionDefault;
                        }
                        // Only the chosen view is made visible; the other two are not hidden here
                        // and keep whatever visibility they already had.
                        additionalDescription.setVisibility(0);
                        com.lansano.otpublishers.headless.Internal.Helper.b.F(additionalDescription, displayText);
                    }
                }
                ImageView logo = fragment.u0().a.h;
                com.lansano.otpublishers.headless.cmp.ui.datamodels.a bannerModel31 = (com.lansano.otpublishers.headless.cmp.ui.datamodels.a) ((com.lansano.otpublishers.headless.cmp.ui.mobile.viewmodel.b) viewModelLazy.getValue()).e
                        .getValue();
                // The logo shows for every layout except one_third, and its spoken description
                // comes from n.b().
                logo.setVisibility(!"one_third".equals(bannerModel31 != null ? bannerModel31.t.b : null) ? 0 : 8);
                logo.setContentDescription(bannerUiProperty.n.b());
                if (!"one_third".equals(bannerUiProperty.b)) {
                    com.lansano.otpublishers.headless.cmp.ui.uiproperty.f logoProperty = bannerUiProperty.n;
                    // When d() is false the logo collapses instead: height is set to wrap content
                    // and visibility to GONE.
                    if (logoProperty.d()) {
                        // Width is half of i.b(a0(), false) and height a ninth of i.b(a0(), true),
                        // both truncated by integer division: results of 1080 and 2000 give a logo
                        // of 540 by 222 pixels.
                        int bannerHeight = com.lansano.otpublishers.headless.Internal.Helper.i.b(fragment.a0(), true);
                        int logoWidth = com.lansano.otpublishers.headless.Internal.Helper.i.b(fragment.a0(), false) / 2;
                        int logoHeight = bannerHeight / 9;
                        int topMargin = logo.getResources()
                                .getDimensionPixelSize(R.dimen.ot_margin_very_small);
                        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(logoWidth, logoHeight);
                        // Gravity 17 is Gravity.CENTER; when b.R holds for the context, these
                        // params are replaced by new ones with Gravity.START (8388611) and an end
                        // margin of ot_logo_margin.
                        layoutParams2.gravity = 17;
                        layoutParams2.setMargins(0, topMargin, 0, 0);
                        logo.setLayoutParams(layoutParams2);
                        if (com.lansano.otpublishers.headless.Internal.Helper.b.R(logo.getContext())) {
                            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(logoWidth, logoHeight);
                            layoutParams3.gravity = 8388611;
                            layoutParams3.setMargins(0, topMargin,
                                    logo.getResources().getDimensionPixelSize(R.dimen.ot_logo_margin), 0);
                            logo.setLayoutParams(layoutParams3);
                        }
                        // Three outcomes: when b.V holds, the image is requested from c(), with
                        // the proxy address if one was found; otherwise, when b.e0 or b.Y holds, a
                        // logo drawable from the configuration is used; in any other case nothing
                        // is loaded.
                        if (com.lansano.otpublishers.headless.Internal.Helper.b.V(logo.getContext())) {
                            try {
                                // new URL throws MalformedURLException for an address it cannot
                                // parse; that and any proxy lookup error are logged, and loading
                                // continues with proxyLogoUrl unchanged.
                                URL url = new URL(logoProperty.c());
                                OTProxyType.BannerLogo bannerLogo = new OTProxyType.BannerLogo(url);
                                proxyLogoUrl = OTCustomConfigurator.Companion.getProxyDomainURLString(bannerLogo);
                            } catch (Exception e) {
                                com.lansano.otpublishers.headless.Internal.Helper.d.e("error while populating banner logo using proxy",
                                        e.getMessage(), "OTSDKBanner");
                            }
                            // p receives the ic_ot drawable, the logo view, the proxy address, the
                            // direct address c() and the label "Banner".
                            com.lansano.otpublishers.headless.Internal.Helper.b.p(R.drawable.ic_ot, logo, proxyLogoUrl, logoProperty.c(),
                                    "Banner");
                        } else if (com.lansano.otpublishers.headless.Internal.Helper.b.e0(logo.getContext())
                                || com.lansano.otpublishers.headless.Internal.Helper.b.Y(logo.getContext())) {
                            OTConfiguration otConfiguration = fragment.A0;
                            // The configuration's logo is applied only when A0 is set and holds a
                            // banner logo, which is what makes the direct getBannerLogo call below
                            // reachable without a null check.
                            if ((otConfiguration != null ? otConfiguration.getBannerLogo() : null) != null) {
                                OTLogger.b(3, "OTSDKBanner", "Device offline. Loading offline logo for Banner.");
                                com.lansano.otpublishers.headless.Internal.Helper.b.I(fragment.A0, "otConfiguration");
                                OTConfiguration otConfiguration1 = fragment.A0;
                                com.lansano.otpublishers.headless.Internal.Helper.b.I(otConfiguration1 != null
                                        ? otConfiguration1.getBannerLogo() : null, "otConfiguration?.bannerLogo?");
                                OTConfiguration otConfiguration2 = fragment.A0;
                                logo.setImageDrawable(otConfiguration2.getBannerLogo());
                            }
                        }
                    } else {
                        logo.getLayoutParams().height = -2;
                        logo.setVisibility(8);
                    }
                }
                // x0 runs last, once every view above has been set, with the fragment, the
                // argument model and both ui properties.
                com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.k.x0(fragment, bannerModel, bannerUiProperty, textUiProperty);
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Inflates the series chapter row, looks up each required child view and bundles them into a
 * binding, plus a progress helper built from the voos slot's progress bar and label. Children are
 * checked one at a time in a fixed order, and the first one that comes back null decides which
 * resource name appears in the thrown exception. A reflected property reference and a delegate
 * object back the isVoos flag, which setVoos writes.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.viz.wsj.android.R;

public final class SeriesLiveDataChapterView extends LinearLayout {

    /**
     * Holds a single property reference for isVoos; setVoos reads index 0 and null-checks it
     * before storing the value.
     */
    public static final KPropertyDelegate[] delegates = {Reflection.factory.property(new VarPropertyReference(SeriesLiveDataChapterView.class, "isVoos", "isVoos()Z"))};
    public final ChapterBinding binding;
    public final GooglePlayServicesInstallReceiver progressViews;
    /**
     * Holds the boxed isVoos value; setVoos replaces its value field directly.
     */
    public final ContentInfoBuilderApi31 voosDelegate = new ContentInfoBuilderApi31(29);

    public SeriesLiveDataChapterView(Context context) {
        super(context, null, 0);
        // Inflated with attachToRoot false and then added explicitly, so rootView is the layout's
        // own root rather than this view.
        final View rootView = LayoutInflater.from(context).inflate(R.layout.item_series_livedata_chapters, this, false);
        this.addView(rootView);

        // viewId starts as the button's ID so that a missing button falls straight through to the
        // throw naming that ID.
        int viewId = R.id.bt_series_live_data_read_join;
        final MaterialButton buttonRead = (MaterialButton) SafeParcelWriter.findChildViewById(rootView, viewId);
        if (buttonRead != null) {
            final LinearLayout clInfo = (LinearLayout) SafeParcelWriter.findChildViewById(rootView, R.id.cl_series_live_data_chapter_info);
            if (clInfo != null) {
                // The root itself is cast rather than looked up, so the layout's root must be a
                // LinearLayout or this cast throws ClassCastException.
                final LinearLayout layoutSeries = (LinearLayout) rootView;
                final Guideline guideOne = (Guideline) SafeParcelWriter.findChildViewById(rootView, R.id.gl_series_live_data_one);
                if (guideOne != null) {
                    final Guideline guideTwo = (Guideline) SafeParcelWriter.findChildViewById(rootView, R.id.gl_series_live_data_two);
                    if (guideTwo != null) {
                        final ProgressBar pbReadBar = (ProgressBar) SafeParcelWriter.findChildViewById(rootView, R.id.pb_series_live_data_read_bar);
                        if (pbReadBar != null) {
                            final MaterialTextView tvChapters = (MaterialTextView) SafeParcelWriter.findChildViewById(rootView, R.id.tv_series_live_data_chapters);
                            if (tvChapters != null) {
                                final MaterialTextView tvDate = (MaterialTextView) SafeParcelWriter.findChildViewById(rootView, R.id.tv_series_live_data_date);
                                if (tvDate != null) {
                                    final MaterialTextView tvOneshotTitle = (MaterialTextView) SafeParcelWriter.findChildViewById(rootView, R.id.tv_series_live_data_oneshot_title);
                                    if (tvOneshotTitle != null) {
                                        final View viewVoos = SafeParcelWriter.findChildViewById(rootView, R.id.vdw_series_live_data);
                                        if (viewVoos != null) {
                                            // The voos slot child gets its own sub-binding, whose
                                            // progress bar and label feed the progress helper on
                                            // the next lines.
                                            final ViewSlotBinding viewSlotBinding = ViewSlotBinding.bind(viewVoos);
                                            this.binding = new ChapterBinding(buttonRead, layoutSeries, pbReadBar, tvChapters, tvDate, tvOneshotTitle, viewSlotBinding);
                                            this.progressViews = new GooglePlayServicesInstallReceiver((ProgressBar) viewSlotBinding.progressBar, (TextView) viewSlotBinding.label);
                                            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT
                                            // height, so the row fills the parent's width and
                                            // sizes to its content vertically.
                                            this.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                                            // This return is the only exit that leaves both final
                                            // fields set; every other path reaches the throw
                                            // below.
                                            return;
                                        }
                                        // Each else branch records the ID of the first view that
                                        // came back null; for example, a missing date text puts
                                        // the date view's ID into the message.
                                        viewId = R.id.vdw_series_live_data;
                                    } else {
                                        viewId = R.id.tv_series_live_data_oneshot_title;
                                    }
                                } else {
                                    viewId = R.id.tv_series_live_data_date;
                                }
                            } else {
                                viewId = R.id.tv_series_live_data_chapters;
                            }
                        } else {
                            viewId = R.id.pb_series_live_data_read_bar;
                        }
                    } else {
                        viewId = R.id.gl_series_live_data_two;
                    }
                } else {
                    viewId = R.id.gl_series_live_data_one;
                }
            } else {
                viewId = R.id.cl_series_live_data_chapter_info;
            }
        }

        // getResourceName turns the recorded ID into its full resource name, so the message says
        // exactly which required view the inflated layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    /**
     * Boxes the flag and stores it in voosDelegate; the property reference at index 0 is
     * null-checked first.
     */
    public final void setVoos(boolean z) {
        final KPropertyDelegate delegate = delegates[0];
        final Boolean boxedValue = (Boolean) z;
        Checks.checkNotNullParameter(delegate, "property");
        voosDelegate.value = boxedValue;
    }
}

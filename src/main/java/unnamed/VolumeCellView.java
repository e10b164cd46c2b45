package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The cell of one volume cover in a volume scroller. */
public final class VolumeCellView extends FrameLayout {
    /**
     * Not set by the constructor. It must be assigned before a VolumeHolder is built, because
     * VolumeHolder copies it then.
     */
    public VolumeImageBinding binding;

    public VolumeCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

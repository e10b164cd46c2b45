package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The queue of a user's pending write batches with the write stream's resume token; it also
 * carries the latest change set for whoever refreshes from it (the listener, when set).
 */
public class UiProperty {
    /*
     * The consent screens' text property and list theme under this name as well: a configured
     * text (its text, colours, font, alignment and whether it shows) and, for the SDK list filter,
     * the list's colours, title, cancel label and apply button. LabelValue (the text property)
     * and SdkListUiProperty extend this class.
     */
    public String text;
    public String color;
    public String textColor;
    /**
     * Each instance gets its own TextStyleProperty(1). fontProperty and style are initialised from
     * this field, so it must stay declared above them or they start null.
     */
    public com.lansano.otpublishers.headless.cmp.ui.uiproperty.TextStyleProperty textStyle = new com.lansano.otpublishers.headless.cmp.ui.uiproperty.TextStyleProperty(1);
    public com.lansano.otpublishers.headless.cmp.ui.uiproperty.StyleProperty font;
    public String textEnabled;
    public String show;
    public int visibility;
    public Object textAlignment;
    public Object textAlign;
    public Object value;
    public String voiceOverText;
    /** The font (textStyle) and the alignment under the names the list screens read; syncStyle sets them. */
    public com.lansano.otpublishers.headless.cmp.ui.uiproperty.f fontProperty = textStyle;
    public com.lansano.otpublishers.headless.cmp.ui.uiproperty.f style = textStyle;
    public Object alignment;
    /** A second colour of the text (the unchecked colour of a filter's check boxes). */
    public Object e;
    public String fontFamily;
    public String backgroundColor;
    public String buttonColor;
    public String footerColor;
    public String titleText;
    public LabelValue titleLabel;
    public LabelValue cancelLabel;
    public com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonUiProperty buttonProperty;

    public StreamToken lastStreamToken;
    public StreamToken savedStreamToken;
    public Object changeSet;
    public Runnable listener;
    private final ArrayList<PendingBatch> batches = new ArrayList<>();

    /**
     * The batch list is only touched under this object's lock.
     */
    public synchronized void add(PendingBatch batch) {
        batches.add(batch);
    }

    /**
     * A copy, so the caller can iterate while batches are added or acknowledged.
     */
    public synchronized ArrayList<PendingBatch> allBatches() {
        return new ArrayList<>(batches);
    }

    /** Stores the last stream token as the one to resume from. */
    public void saveStreamToken() {
        // Copies the reference, so a later change to lastStreamToken leaves the saved token as it
        // was.
        savedStreamToken = lastStreamToken;
    }

    /** Removes an acknowledged batch; only the oldest batch can be acknowledged. */
    public synchronized void acknowledge(PendingBatch batch) {
        // An empty queue, or any batch but the first, fails here. Batches are matched by batchId,
        // not by identity.
        Preconditions.hardAssert(!batches.isEmpty() && batches.get(0).batchId == batch.batchId,
                "Can only acknowledge the first batch in the mutation queue");
        batches.remove(0);
    }

    /** Batch ids must rise strictly through the queue. */
    public synchronized void checkConsistency() {
        // Starts at 1 so each batch is compared with the one before it; an empty or one-batch
        // queue always passes.
        for (int i = 1; i < batches.size(); i++) {
            Preconditions.hardAssert(batches.get(i - 1).batchId < batches.get(i).batchId, "Batches in the mutation queue are out of order");
        }
    }

    public void refresh() {
        if (listener != null) {
            listener.run();
        }
    }

    /**
     * The same copy as allBatches, typed as a List.
     */
    public synchronized List<PendingBatch> batchesSnapshot() {
        return new ArrayList<>(batches);
    }
}

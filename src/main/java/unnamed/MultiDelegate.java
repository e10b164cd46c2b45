/*
 * A single class that implements many unrelated callback interfaces. Every method casts the one
 * target field to the type it needs, so which constructor was used decides which methods can run
 * without a ClassCastException. The constructors store either a given object, an empty stack, an
 * 8-byte buffer, a shared-preferences file, a type list whose later entries are marked nullable,
 * or an open helper.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;
import com.bumptech.glide.load.model.UnitModelLoader;

import com.android.billingclient.api.ProxyBillingActivityV2;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Stack;

public final class MultiDelegate implements Converter, ValueSink, Option.CacheKeyUpdater<Object>, ModelLoaderFactory, AnalyticsEventSink, MenuBuilder.Callback, Sizer, ResponseListener, DatabaseOpener, ActivityResultCallback<ActivityResult> {
    /**
     * Set by the constructors. Every method reads it through a cast, so its runtime type decides
     * which methods are usable.
     */
    public Object target;

    public MultiDelegate(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onMenuModeChange(MenuBuilder panelMenu) {
        // If the overflow menu is showing, the panel is reported closed. Otherwise it is opened
        // only when onPreparePanel returns true.
        Window.Callback callback = ((PanelOwner) this.target).getWindowCallback();
        if (((PanelOwner) this.target).isOverflowMenuShowing()) {
            callback.onPanelClosed(108, panelMenu);
        } else {
            if (callback.onPreparePanel(0, null, panelMenu)) {
                callback.onMenuOpened(108, panelMenu);
            }
        }
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory registryRoot) {
        return new ResourceLoader((Resources) this.target, UnitModelLoader.getInstance());
    }

    @Override
    public void teardown() {

    }

    @Override
    public void applyOption(PropertyKey key, Object obj) {
        // Works by the key name. k looks up an Integer code in BY_CODE; mv stores an int array; xi
        // stores a count; xs stores a non-empty string as the name. A value of the wrong type, an
        // empty xs string, or any other key leaves the record unchanged.
        ConnectionRecord eventRecord = (ConnectionRecord) this.target;
        String key2 = key.getName();
        if ("k".equals(key2)) {
            if (obj instanceof Integer) {
                Integer num = (Integer) obj;
                ConnectionEvent connectionEvent = (ConnectionEvent) ConnectionEvent.BY_CODE.get(num);
                // A code that is not in BY_CODE gives UNKNOWN rather than null, so an unlisted
                // code still sets an event.
                eventRecord.event = connectionEvent == null ? ConnectionEvent.UNKNOWN : connectionEvent;
                return;
            }
            return;
        }
        if ("mv".equals(key2)) {
            if (obj instanceof int[]) {
                eventRecord.data = (int[]) obj;
                return;
            }
            return;
        }
        if (!"xs".equals(key2)) {
            if ("xi".equals(key2)) {
                if (obj instanceof Integer) {
                    eventRecord.count = (Integer) obj;
                    return;
                }
                return;
            } else {
                if ("pn".equals(key2)) {
                }
                return;
            }
        }
        if (obj instanceof String) {
            String str = (String) obj;
            if (str.isEmpty()) {
                return;
            }
            eventRecord.name = str;
        }
    }

    @Override
    public void onResponse(String str, int code, Throwable error, byte[] bytes, Map map) {
        ((ResponseHandler) this.target).handleResponse(str, code, error, bytes, map);
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder panelMenu, MenuItem menuItem) {
        return false;
    }

    @Override
    public void onActivityResult(ActivityResult dialogResult) {
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.target;
        Intent intent = dialogResult.getData();
        // The billing library reads the response code from the result and reports it to its own
        // receiver; the app cannot reach that receiver, so it only closes the activity.
        int responseCode = intent == null ? 6 : intent.getIntExtra("RESPONSE_CODE", 6);
        int resultCode = dialogResult.getResultCode();
        // A warning is logged unless the result code is -1 (RESULT_OK) and the response code is 0;
        // a missing intent counts as code 6. The activity is finished in every case.
        if (resultCode != -1 || responseCode != 0) {
            android.util.Log.w("ProxyBillingActivityV2", "Alternative billing only dialog finished with resultCode " + resultCode + " and billing's responseCode: " + responseCode);
        }
        proxyBillingActivityV2.finish();
    }

    @Override
    public void logEvent(Bundle bundle, String str, String str2, long timestamp) {
        // A RemoteException from the service is rethrown unchecked as IllegalStateException, so
        // callers need no throws clause.
        try {
            ((AnalyticsService) this.target).logEventWithTimestamp(str, str2, bundle, timestamp);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    public TypeMessage getTypeAt(int index) {
        // Assumes the target is the type list; an index out of range throws from List.get.
        return (TypeMessage) ((List) this.target).get(index);
    }

    @Override
    public Object convert(Object obj) {
        TypeArgument protoMessage = (TypeArgument) obj;
        // Converts through the target converter and unwraps the result with ProtoHelper.
        return ProtoHelper.unwrap(((Converter) this.target).convert(protoMessage));
    }

    @Override
    public int getItemCount() {
        return ((RecyclerView.LayoutManager) this.target).getPaddingTop();
    }

    @Override
    public void update(byte[] bArr, Object obj, MessageDigest messageDigest) {
        Long value = (Long) obj;
        messageDigest.update(bArr);
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        synchronized (byteBuffer) {
            ((Buffer) byteBuffer).position(0);
            messageDigest.update(((ByteBuffer) this.target).putLong(value.longValue()).array());
        }
    }

    @Override
    public void onOptionChanged(PropertyKey key, Details value) {
    }

    @Override
    public void onEvent(PropertyKey key, Node source, PropertyKey code) {
    }

    @Override
    public Delegate createDelegate(PropertyKey key) {
        String name = key.getName();
        if ("d1".equals(name)) {
            return new IndexedDelegate(this, 0);
        }
        if ("d2".equals(name)) {
            return new IndexedDelegate(this, 1);
        }
        return null;
    }

    @Override
    public int getUsableHeight() {
        RecyclerView.LayoutManager recyclerLayoutManager = (RecyclerView.LayoutManager) this.target;
        // The lower edge of the content area, for example a height of 800 with bottom padding 16
        // gives 784.
        return recyclerLayoutManager.getHeight() - recyclerLayoutManager.getPaddingBottom();
    }

    @Override
    public ValueSink createChild(Node parent, PropertyKey key) {
        return null;
    }

    @Override
    public View getChildViewAt(int index) {
        return ((RecyclerView.LayoutManager) this.target).getChildAt(index);
    }

    @Override
    public int getBottomOffset(View child) {
        RecyclerView.LayoutParams recyclerLayoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
        // Adds the bottom margin to the decorated bottom, so the margin counts as part of the
        // child's extent.
        return ((RecyclerView.LayoutManager) this.target).getDecoratedBottom(child) + recyclerLayoutParams.bottomMargin;
    }

    public boolean isUnset() {
        // True only when the target is null; a non-null target that is not a Holder fails the cast
        // instead.
        return (Holder) this.target == null;
    }

    /**
     * Places byte pieces on the stack so that sizes grow toward the bottom, following the
     * thresholds table. A balanced piece is pushed, merging with smaller pieces on top where
     * needed. An unbalanced concatenation is split, and each side is pushed in order.
     */
    public void pushByteString(BytePiece byteSequence) {
        if (byteSequence.isBalanced()) {
            int sequenceSize = byteSequence.size();
            int[] thresholds = ConcatByteSequence.thresholds;
            int binarySearch = Arrays.binarySearch(thresholds, sequenceSize);
            if (binarySearch < 0) {
                // binarySearch returns -(insertion point) - 1 when the size is not in the table.
                // For example, a result of -4 (insertion point 3) becomes 2, the index of the
                // largest threshold below the size.
                binarySearch = (-(binarySearch + 1)) - 1;
            }
            // Reading the next entry requires the size to be below the last table entry; otherwise
            // the lookup goes out of bounds.
            int nextThreshold = thresholds[binarySearch + 1];
            Stack stack = (Stack) this.target;
            // The piece goes on top unchanged when the stack is empty or the top piece is already
            // at least the next threshold.
            if (stack.isEmpty() || ((BytePiece) stack.peek()).size() >= nextThreshold) {
                stack.push(byteSequence);
                return;
            }
            int threshold = thresholds[binarySearch];
            BytePiece merged = (BytePiece) stack.pop();
            // Smaller pieces on top are popped and joined on the left of the accumulated piece,
            // which keeps the original byte order.
            while (!stack.isEmpty() && ((BytePiece) stack.peek()).size() < threshold) {
                merged = new ConcatByteSequence((BytePiece) stack.pop(), merged);
            }
            ConcatByteSequence concatByteSequence = new ConcatByteSequence(merged, byteSequence);
            // The combined piece keeps absorbing the stack top from the left until the top reaches
            // the threshold above the piece's own length. The piece is then pushed.
            while (!stack.isEmpty()) {
                int[] bounds = ConcatByteSequence.thresholds;
                int length = concatByteSequence.length;
                int binarySearch2 = Arrays.binarySearch(bounds, length);
                if (binarySearch2 < 0) {
                    binarySearch2 = (-(binarySearch2 + 1)) - 1;
                }
                if (((BytePiece) stack.peek()).size() >= bounds[binarySearch2 + 1]) {
                    stack.push(concatByteSequence);
                    return;
                }
                concatByteSequence = new ConcatByteSequence((BytePiece) stack.pop(), concatByteSequence);
            }
            stack.push(concatByteSequence);
            return;
        }
        if (!(byteSequence instanceof ConcatByteSequence)) {
            String className = String.valueOf(byteSequence.getClass());
            throw new IllegalArgumentException(SqlBuilder.buildMessage(new StringBuilder(className.length() + 49), "Has a new type of ByteString been created? Found ", className));
        }
        ConcatByteSequence concatByteSequence2 = (ConcatByteSequence) byteSequence;
        // The left side is pushed before the right side, so bytes stay in order on the stack.
        pushByteString(concatByteSequence2.left);
        pushByteString(concatByteSequence2.right);
    }

    public void removeChildAt(int index) {
        // Reports the detach and clears any animation before removal; removeViewAt still runs when
        // no child exists at that index.
        RecyclerView recyclerView = (RecyclerView) this.target;
        View childAt = recyclerView.getChildAt(index);
        if (childAt != null) {
            recyclerView.onChildDetachedFromWindow(childAt);
            childAt.clearAnimation();
        }
        recyclerView.removeViewAt(index);
    }

    @Override
    public int getTopOffset(View child) {
        RecyclerView.LayoutParams recyclerLayoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
        // Subtracts the top margin, mirroring how getBottomOffset adds the bottom margin.
        return ((RecyclerView.LayoutManager) this.target).getDecoratedTop(child) - recyclerLayoutParams.topMargin;
    }

    @Override
    public SqlDatabase openDatabase(String fileName) {
        Checks.checkParameterIsNotNull(fileName, "fileName");
        // fileName is only null-checked; the result always wraps the helper's writable database.
        return new SqlDatabase(((OpenHelper) this.target).getWritableDatabase());
    }

    /**
     * Leaves the target null, so isUnset returns true.
     */
    public MultiDelegate() {

    }

    /**
     * When bit 1 of flags is set, every type at or after firstNullable is rebuilt as nullable and
     * earlier ones are kept. For example, five types with firstNullable 3 have the fourth and
     * fifth marked. Without the flag, the list is stored as is.
     */
    public MultiDelegate(TypeTable typeTable) {
        Checks.checkParameterIsNotNull(typeTable, "typeTable");
        List<TypeMessage> types = typeTable.typeList;
        if ((typeTable.flags & 1) == 1) {
            int firstNullable = typeTable.firstNullable;
            Checks.checkNotNull(types, "getTypeList(...)");
            Iterable iterable = (Iterable) types;
            // Presized to the collection size, or to 10 when the iterable is not a Collection.
            ArrayList destination = new ArrayList(iterable instanceof java.util.Collection ? ((java.util.Collection) iterable).size() : 10);
            int index = 0;
            for (Object item : iterable) {
                int index2 = index + 1;
                // A negative index means the int counter has wrapped past Integer.MAX_VALUE.
                if (index < 0) {
                    throw new ArithmeticException("Index overflow has happened.");
                }
                TypeMessage protoType = (TypeMessage) item;
                if (index >= firstNullable) {
                    TypeMessage type = protoType;
                    type.getClass();
                    TypeMessageBuilder builder = TypeMessage.newBuilder(type);
                    builder.bitField |= 2;
                    builder.nullable = true;
                    protoType = builder.buildPartial();
                    // buildPartial skips the required-field checks, so isInitialized is tested
                    // here and a failure throws UninitializedException.
                    if (!protoType.isInitialized()) {
                        throw new UninitializedException();
                    }
                }
                destination.add(protoType);
                index = index2;
            }
            types = destination;
        }
        Checks.checkNotNull(types, "run(...)");
        this.target = types;
    }

    /**
     * Mode 10 gives the empty stack that pushByteString expects and 18 gives the 8-byte buffer
     * used by update. Any other value opens the named shared-preferences file with mode 0
     * (private).
     */
    public MultiDelegate(int mode) {
        switch (mode) {
            case 10:
                this.target = new Stack<>();
                return;
            case 18:
                this.target = ByteBuffer.allocate(8);
                return;
            default:
                SharedPreferences sharedPreferences = SdkCore.getContext()
                        .getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0);
                Checks.checkNotNull(sharedPreferences,
                        "FacebookSdk.getApplicationContext()\n            .getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)");
                this.target = sharedPreferences;
                return;
        }
    }

    public MultiDelegate(OpenHelper openHelper) {
        Checks.checkParameterIsNotNull(openHelper, "openHelper");
        this.target = openHelper;
    }
}

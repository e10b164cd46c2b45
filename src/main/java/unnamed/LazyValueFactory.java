/*
 * Produces a value chosen by the type given at construction, running the switch again on every
 * get. Most types return a new MutableState each time, and types 1, 7 and 13 return Unit or TRUE.
 * Types 2 and 3 look up hidden SQLite methods by reflection and return null on failure. Any
 * unlisted type builds a Firestore QueryFlow. The DependencyScope constructor discards its
 * argument and uses type 7.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import com.google.firebase.firestore.FirebaseFirestore;
import com.ixlator.android.vizmangalib.devtools.DevToolsActivity;

import java.lang.reflect.Method;

import kotlin.Unit;

public final class LazyValueFactory implements Supplier {
    public final int type;

    public LazyValueFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object get()
    {
        Method method = null;
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0:
                return new MutableState();
            case 1:
                int i = DevToolsActivity.DEFAULT_ZERO;
                return unit;
            case 2:
                try {
                    // getThreadSession is hidden on SQLiteDatabase, so it is looked up as a
                    // declared method and made accessible; any failure yields null.
                    Method runMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
                    runMethod.setAccessible(true);
                    Method threadSession = runMethod;
                    return threadSession;
                } catch (Throwable ignored) {
                    return method;
                }
            case 3:
                try {
                    // Looks up beginTransaction(int, SQLiteTransactionListener, int,
                    // CancellationSignal) on whatever type getThreadSession returns. The result is
                    // null when that method is absent or the lookup throws.
                    Method getThreadSession = (Method) ((LazyHolder) SqliteHiddenApi.threadSessionMethod).getValue();
                    if (getThreadSession != null) {
                        Class<?> sessionClass = getThreadSession.getReturnType();
                        if (sessionClass != null) {
                            Method beginTransactionWithListener = sessionClass.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                            method = beginTransactionWithListener;
                        }
                    }
                    return method;
                } catch (Throwable ignored) {
                    return method;
                }
            case 4:
                return new MutableState();
            case 5:
                return new MutableState();
            case 6:
                return new MutableState();
            case 7:
                return Unit.INSTANCE;
            case 8:
                return new MutableState();
            case 9:
                return new MutableState();
            case 10:
                return new MutableState();
            case 11:
                return new MutableState();
            case 12:
                return new MutableState();
            case 13:
                Boolean bool = Boolean.TRUE;
                return bool;
            default:
                // Reached by type 14 from AuthViewModel2. firestore.getClass() makes a null
                // Firestore fail here with a NullPointerException before any path is built.
                DatabaseFactory databaseFactory = new DatabaseFactory(0);
                FirebaseFirestore firestore = (FirebaseFirestore) databaseFactory.primary;
                firestore.getClass();
                PathSegments appArchitecturePath = PathSegments.fromString("environments");
                FirestoreRef appArchitectureEnvironment = new FirestoreRef(appArchitecturePath, firestore).collection("production");
                FirestoreRef userEnvironment = appArchitectureEnvironment.document("nouser");
                FirestoreRef globalEnvironment = userEnvironment.collection("global");
                FirestoreRef dataModelEnvironment = globalEnvironment.document("dataModelVersions");
                return new QueryFlow(dataModelEnvironment);
        }
    }

    /**
     * The argument is not used; the result is the same as new LazyValueFactory(7).
     */
    public LazyValueFactory(DependencyScope ignoredArgument) {
        this(7);
    }
}

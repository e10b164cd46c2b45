package unnamed;

import android.database.Cursor;

import java.util.function.Consumer;

/** Marks flag[0] when the query returns a row (kind 1: a pending data migration). */
public final class MigrationCheck implements Consumer<Cursor> {
    public final Boolean[] flag;
    public final int kind;

    public MigrationCheck(Boolean[] flag, int kind) {
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public void accept(Cursor row) {
        // Any row sets true, and nothing here sets it back to false. The row's contents are not
        // read.
        flag[0] = true;
    }
}

/*
 * Immutable description of one settings row, compared and hashed over all five fields.
 */
package unnamed;

public final class SettingItem {
    public final SettingType type;
    public final int position;
    public final SettingKey key;
    public final String title;
    public final String subText;

    public SettingItem(final SettingType type, final int position, final SettingKey key, final String title, final String subText) {
        // A null title is rejected, while key and subText may be null.
        Checks.requireParam(title, "title");
        this.type = type;
        this.position = position;
        this.key = key;
        this.title = title;
        this.subText = subText;
    }

    /**
     * This is the default-argument form. Mask bit value 4 sets the key to null, bit value 8 makes
     * the title the empty string, and subText is always null. For example, mask 12 gives a null
     * key and an empty title.
     */
    public SettingItem(final SettingType type, final int n, SettingKey key, String s, final int mask) {
        this(type, n, (mask & 0x4) != 0x0 ? null : key, (mask & 0x8) != 0x0 ? "" : s, null);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SettingItem)) {
            return false;
        }
        final SettingItem settingItem = (SettingItem)o;
        // Type and key are compared by identity, and title and subText with Checks.areEqual.
        return this.type == settingItem.type && this.position == settingItem.position && this.key == settingItem.key && Checks.areEqual(this.title, settingItem.title) && Checks.areEqual(this.subText, settingItem.subText);
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain over type, position and key, using 0 for a null key, then folds in
        // the title through HashCombiner and adds the subText hash last, using 0 when subText is
        // null.
        final int n = (this.type.hashCode() * 31 + this.position) * 31;
        final SettingKey key = this.key;
        int hashCode = 0;
        int n2;
        if (key == null) {
            n2 = 0;
        }
        else {
            n2 = key.hashCode();
        }
        final int n3 = (n + n2) * 31;
        final String title = this.title;
        final String subText = this.subText;
        int hashCode2 = hashCode;
        if (subText != null) {
            hashCode2 = subText.hashCode();
        }
        return HashCombiner.combineHash(n3, 31, title) + hashCode2;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("SettingItem(type=");
        sb.append(this.type);
        sb.append(", position=");
        sb.append(this.position);
        sb.append(", key=");
        sb.append(this.key);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", subText=");
        return SqlBuilder.appendLast(sb, this.subText, ")");
    }
}

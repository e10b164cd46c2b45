package unnamed;

public final class ItemHolder {
    public ChapterDetails first;
    public ChapterDetails second;
    public ChapterDetails third;
    /** The item a selectable row holds (ClickActionListener kind 16). */
    public SelectedItem item;
}

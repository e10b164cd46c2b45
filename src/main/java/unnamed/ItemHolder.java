package unnamed;

public final class ItemHolder {
    public ChapterDetails first;
    public ChapterDetails second;
    public ChapterDetails third;
}

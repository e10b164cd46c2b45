package unnamed;

public interface MangaSource extends BaseSource
{
}

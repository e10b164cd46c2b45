package unnamed;

public final class MangaSyncState
{
    public final SeriesDao source;

    public final ResultPublisher sentinelId;
    public final ResultPublisher emptyId;

    public MangaSyncState(final SeriesDao source) {
        this.source = source;
        this.sentinelId = PublisherFactory.create("-999");
        this.emptyId = PublisherFactory.create("");
    }
}

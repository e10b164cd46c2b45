/*
 * Final subclass of ProcessingCallbackBase whose constructor passes all six arguments to the
 * superclass unchanged.
 */
package unnamed;

public final class ProcessingCallbackAdapter extends ProcessingCallbackBase
{

    public ProcessingCallbackAdapter( ProcessingSource source, ProcessingExecutor executor, ProcessingConfig config,
                                      boolean flag, int i, StorageHandle storageHandle )
    {
        super( source, executor, config, flag, i, storageHandle );
    }

}

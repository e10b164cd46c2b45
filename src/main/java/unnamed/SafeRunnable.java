/*
 * Wraps a Runnable so that any throwable from it is logged at SEVERE with the task's description
 * and then rethrown, never swallowed. Runtime exceptions and errors propagate unchanged.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class SafeRunnable implements Runnable
{
    public static final Logger logger = Logger.getLogger( SafeRunnable.class.getName() );

    public final Runnable task;

    public SafeRunnable( Runnable task )
    {
        this.task = task;
    }

    @Override public final void run()
    {
        Runnable task2 = this.task;
        try
        {
            task2.run();
        }
        catch ( Throwable th )
        {
            logger.log( Level.SEVERE, "Exception while executing runnable " + task2, th );
            if ( th instanceof RuntimeException )
            {
                throw ( RuntimeException ) th;
            }
            // Anything that is neither a RuntimeException nor an Error cannot be declared by run,
            // so it is wrapped in an AssertionError.
            if ( !( th instanceof Error ) )
            {
                throw new AssertionError( th );
            }
            throw ( Error ) th;
        }
    }

    @Override public final String toString()
    {
        return "LogExceptionRunnable(" + task + ")";
    }

}

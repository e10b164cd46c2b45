/*
 * Moves bytes queued in a QueuedSink out to its output, chosen by mode: a partial write, or a full
 * write followed by a flush. Both paths copy the pending data into a fresh DataBuffer while
 * holding the sink's lock and clear the matching scheduled flag there. They then call the output
 * outside the lock.
 */
package unnamed;

public final class BufferFlushTask extends SinkWriteTask
{
	public final QueuedSink										buffer;
	public final int											mode;
	
	public BufferFlushTask(final QueuedSink buffer, final int mode)
	{
		super(buffer, 0);
		this.mode = mode;
		switch(mode)
		{
			case 1:
				this.buffer = buffer;
				Tracing.link();
				break;
			default:
				this.buffer = buffer;
				Tracing.link();
				break;
		}
	}
	
	/**
	 * Writes flushableSize() bytes of the pending buffer. pendingCount is read inside the first
	 * lock and later reduced by that amount instead of being zeroed, so counts added by other
	 * threads during the unlocked write are kept: if 100 was read and 30 was added meanwhile, 30
	 * remains.
	 */
	private void flushBuffer()
	{
		final DataBuffer write = new DataBuffer();
		Tracing.startTask();
		TracerImpl tracer;
		try
		{
			tracer = Tracing.impl;
			tracer.getClass();
			final int bytesToWrite;
			final QueuedSink sink;
			synchronized(this.buffer.lock)
			{
				final DataBuffer pending = this.buffer.pendingBuffer;
				write.write(pending, pending.flushableSize());
				this.buffer.writeScheduled = false;
				sink = this.buffer;
				bytesToWrite = sink.pendingCount;
			}
			sink.output.write(write, write.size);
			synchronized(this.buffer.lock)
			{
				final QueuedSink queuedSink = this.buffer;
				int bytesWritten = queuedSink.pendingCount;
				bytesWritten -= bytesToWrite;
				queuedSink.pendingCount = bytesWritten;
			}
		}
		catch(final Throwable e)
		{
			try
			{
				Tracing.impl.getClass();
			}
			catch(final Throwable suppressed)
			{
				e.addSuppressed(suppressed);
			}
			throw e;
		}
		tracer.getClass();
	}
	
	@Override
	public final void doRun()
	{
		switch(this.mode)
		{
			case 0:
				this.flushBuffer();
				break;
			default:
				final DataBuffer write = new DataBuffer();
				Tracing.startTask();
				TracerImpl tracer;
				try
				{
					tracer = Tracing.impl;
					tracer.getClass();
					synchronized(this.buffer.lock)
					{
						final DataBuffer pending = this.buffer.pendingBuffer;
						// Unlike flushBuffer, this copies the whole pending size and flushes the
						// output after writing.
						write.write(pending, pending.size);
						this.buffer.flushScheduled = false;
					}
					this.buffer.output.write(write, write.size);
					this.buffer.output.flush();
				}
				catch(final Throwable e)
				{
					try
					{
						Tracing.impl.getClass();
					}
					catch(final Throwable suppressed)
					{
						e.addSuppressed(suppressed);
					}
					throw e;
				}
				tracer.getClass();
				break;
		}
	}
}

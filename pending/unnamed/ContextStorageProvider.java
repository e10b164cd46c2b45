/*
 * Chooses the process-wide context storage once, in the static initializer. It uses an override
 * class loaded by name when that class exists, and a DefaultContextStorage otherwise.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

public abstract class ContextStorageProvider {
	public static final ContextStorage STORAGE;
	static {
		ContextStorage contextStorage;
		// Keeps the ClassNotFoundException so it can be logged only after STORAGE is assigned.
		AtomicReference atomicReference = new AtomicReference();
		try {
			contextStorage = Class.forName("io.grpc.override.ContextStorageOverride").asSubclass(ContextStorage.class).getConstructor(null).newInstance(null);
		} catch (ClassNotFoundException e) {
			atomicReference.set(e);
			contextStorage = new DefaultContextStorage();
		} catch (Exception e2) {
			throw new RuntimeException("Storage override failed to initialize", e2);
		}
		STORAGE = contextStorage;
		// The fallback is logged at FINE only, so it is silent at normal log levels.
		Throwable failure = (Throwable) atomicReference.get();
		if (failure != null) {
			LoggerHolder.logger.log(Level.FINE, "Storage override doesn't exist. Using default", failure);
		}
	}
}

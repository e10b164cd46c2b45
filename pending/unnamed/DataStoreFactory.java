/*
 * Builds a new DataStore on each get call by pulling the executor, store, client, config source
 * and clock from the five injected providers and casting each to the type the constructor takes.
 * Nothing is cached, so every call asks each provider again.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DataStoreFactory implements Factory {
   public final Provider executor;
   public final Provider store;
   public final ChunkFactory clientProvider;
   public final Provider configProvider;
   public final Provider clockProvider;

   public DataStoreFactory(Provider executor, Provider store, ChunkFactory clientProvider, Provider configProvider, Provider clockProvider) {
      this.executor = executor;
      this.store = store;
      this.clientProvider = clientProvider;
      this.configProvider = configProvider;
      this.clockProvider = clockProvider;
   }

   @Override
   public final Object get() {
      return new DataStore(((Executor)this.executor.get()), ((MangaStore)this.store.get()), ((StoreClient)this.clientProvider.get()), ((ConfigSource)this.configProvider.get()), ((ClockSource)this.clockProvider.get()));
   }
}

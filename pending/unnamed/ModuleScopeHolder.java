/*
 * Holds an owner module and a DatabaseTask, and builds a scopeCache from the module source, cast
 * to ModuleName, paired with a ScopeComputation that refers back to this holder.
 */
package unnamed;

public final class ModuleScopeHolder {
    public final OwnerModule ownerModule;
    public final ArgumentsStorage scopeCache;
    public final DatabaseTask moduleInfo;
    public static final KPropertyDelegate[] $$delegatedProperties =
            {ReflectionSupport.factory.property1(new PropertyRef(ModuleScopeHolder.class, "scopeForOwnerModule", "getScopeForOwnerModule()Lorg/jetbrains/kotlin/resolve/scopes/MemberScope;", 0))};
    public static final BillingHelper NO_SCOPE = new BillingHelper(17);

    public ModuleScopeHolder(OwnerModule ownerModule, ModuleSource moduleName, DatabaseTask databaseTask) {
        this.ownerModule = ownerModule;
        this.moduleInfo = databaseTask;
        // The owner module and module info are assigned before this line, so they are already set
        // when the computation receives the holder; scopeCache is still null at this point.
        ScopeComputation scopeComputation = new ScopeComputation(this, 24);
        ModuleName moduleName2 = (ModuleName) moduleName;
        // Calling getClass() makes a null module source throw NullPointerException before the
        // cache is built.
        moduleName2.getClass();
        this.scopeCache = new ArgumentsStorage(moduleName2, scopeComputation);
    }
}

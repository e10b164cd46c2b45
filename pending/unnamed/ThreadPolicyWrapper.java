/*
 * Wraps a PolicySource in a PolicyDelegate chosen for the current runtime, and exposes two shared
 * instances, PRIMARY and SECONDARY, built at class load from different sources.
 */
package unnamed;

public final class ThreadPolicyWrapper {
    public static final ThreadPolicyWrapper PRIMARY;
    public static final ThreadPolicyWrapper SECONDARY;
    public final PolicyDelegate delegate;

    static {
        PRIMARY = new ThreadPolicyWrapper(new CallbackAdapter(11));
        SECONDARY = new ThreadPolicyWrapper(new MultiPurposeAdapter(11));
        new ThreadPolicyWrapper(new LinkResolver(11));
        new ThreadPolicyWrapper(new HelperStrategy(11));
        new ThreadPolicyWrapper(new SettingsSource(11));
        new ThreadPolicyWrapper(new MarkdownVisitor(11));
        new ThreadPolicyWrapper(new ModuleScope(11));
    }


    public ThreadPolicyWrapper(PolicySource source) {
        // RuntimeCheck is consulted first. Otherwise a java.vendor of "The Android Project"
        // selects ConfigHolder2, and any other runtime gets GenericDelegate.
        if (RuntimeCheck.isAvailable()) {
            this.delegate = new ContentInfoBuilderApi31(source, 16);
        } else if ("The Android Project".equals(System.getProperty("java.vendor"))) {
            this.delegate = new ConfigHolder2(source);
        } else {
            this.delegate = new GenericDelegate(source, 16);
        }
    }

}

package unnamed;

/**
 * Global configuration of nullability annotation handling.
 */
public final class TypeEnhancementState {
  public final Jsr305Settings jsr305State;

  /**
   * State built from the default JSR-305 settings for the configured Kotlin version.
   */
  public static final TypeEnhancementState DEFAULT;

  /** Set when JSR-305 reports are switched off. */
  public final boolean ignoreReports;

  static {
    AnnotationName jsr305Annotation = Jsr305Defaults.jsr305;
    KotlinVersion configuredVersion = KotlinVersion.CONFIGURED;
    Checks.checkParameterNotNull(configuredVersion, "configuredKotlinVersion");
    VersionedReportLevel defaultSettings = Jsr305Defaults.defaultSettings;
    KotlinVersion sinceVersion = defaultSettings.sinceVersion;
    // The later level applies once the configured version has reached sinceVersion
    ReportLevel globalReportLevel = sinceVersion != null && sinceVersion.version - configuredVersion.version <= 0
        ? defaultSettings.reportLevelAfter
        : defaultSettings.reportLevelBefore;
    Checks.checkParameterNotNull(globalReportLevel, "globalReportLevel");
    // A WARN global level leaves the migration level unset; any other level is reused as the
    // migration level.
    ReportLevel migrationLevel = globalReportLevel == ReportLevel.WARN ? null : globalReportLevel;
    Jsr305Settings settings = new Jsr305Settings(globalReportLevel, migrationLevel);
    ReportLevelProvider provider = ReportLevelProvider.INSTANCE;
    DEFAULT = new TypeEnhancementState(settings);
  }

  public TypeEnhancementState(Jsr305Settings jsr305State) {
    final ReportLevelProvider getReportLevelForAnnotation = ReportLevelProvider.INSTANCE;
    this.jsr305State = jsr305State;
    // Reports are ignored when the settings ignore everything or the provider returns IGNORE for
    // the JSR-305 annotation.
    this.ignoreReports = this.jsr305State.ignoreAll
        || getReportLevelForAnnotation.invoke(Jsr305Defaults.jsr305) == ReportLevel.IGNORE;
  }

  @Override
  public final String toString() {
    return "JavaTypeEnhancementState(jsr305=" + this.jsr305State + ", getReportLevelForAnnotation=" + ReportLevelProvider.INSTANCE + ')';
  }
}

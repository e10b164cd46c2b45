package unnamed;

/** The app's base activity under the name the reader extends: it is BaseAppActivity. */
public abstract class BaseMangaActivity extends BaseAppActivity {
}

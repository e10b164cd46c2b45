/*
 * One method that builds an ItemType from a config, a string and two content sources.
 */
package unnamed;

public interface RequestFactory {
	ItemType createCall(HttpClientConfig httpClientConfig, String str, ContentSource contentSource, ContentSource contentSource2);
}

package unnamed;

/**
 * Represents possible categories of data.
 */
public enum DataCategory {
	
	/**
	 * Category representing data about the application’s user
	 */
	USER_DATA,
	
	/**
	 * Category representing data about the application
	 */
	APP_DATA,
	
	/**
	 * Category representing custom data
	 */
	CUSTOM_DATA,

	/**
	 * Category representing events
	 */
	CUSTOM_EVENTS
	
}

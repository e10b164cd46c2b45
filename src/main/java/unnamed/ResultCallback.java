package unnamed;

/**
 * Receives a result message together with its callback context.
 */
public interface ResultCallback
{
	void onResult(ShareSheetController38 resultMessage, CallbackContext context);
}

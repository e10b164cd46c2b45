/*
 * Forwards menu item expand and collapse events to a listener. Each incoming item first goes
 * through the MenuWrapper's getItemWrapper, so the listener receives the wrapper's item rather
 * than the raw one. Both callbacks return whatever the listener returns.
 */
package unnamed;

import android.view.MenuItem;

public final class ActionExpandListenerWrapper implements MenuItem.OnActionExpandListener {
   public final MenuItem.OnActionExpandListener listener;
   public final MenuWrapper wrapper;

   public ActionExpandListenerWrapper(MenuWrapper wrapper, MenuItem.OnActionExpandListener listener) {
      this.wrapper = wrapper;
      this.listener = listener;
   }

   @Override
   public final boolean onMenuItemActionCollapse(MenuItem item) {
      item = this.wrapper.getItemWrapper(item);
      return this.listener.onMenuItemActionCollapse(item);
   }

   @Override
   public final boolean onMenuItemActionExpand(MenuItem item) {
      item = this.wrapper.getItemWrapper(item);
      return this.listener.onMenuItemActionExpand(item);
   }
}

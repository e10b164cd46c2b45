/*
 * Keeps one RegisterFragment reference, fixed at construction and read through the public final
 * field.
 */
package unnamed;

import com.ixlator.android.vizmangalib.account.register.view.fragment.RegisterFragment;

/**
 * Holds a {@link RegisterFragment} instance.
 */
public final class RegisterFragmentHolder {

  public final RegisterFragment fragment;

  public RegisterFragmentHolder(RegisterFragment fragment) {
    this.fragment = fragment;
  }
}

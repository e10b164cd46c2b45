package unnamed;

/** A consent screen that opened another one and hears when it closes (UcFragmentListener). */
public interface BottomSheetListener {
}

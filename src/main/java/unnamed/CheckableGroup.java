package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/** The checked chips of a chip group: single or multiple selection, optionally one required. */
public class CheckableGroup {
    public final Set<Chip> checked = new LinkedHashSet<>();
    public boolean singleSelection;
    public boolean selectionRequired;

    /** Checks the chip (unchecking the others in single selection); true when that changed anything. */
    public boolean checkItem(Chip chip) {
        // Checking a chip that is already checked changes nothing and returns false.
        if (checked.contains(chip)) {
            return false;
        }
        if (singleSelection) {
            // The other chips' views are unchecked before the set is cleared, so after this single
            // selection holds at most this chip.
            for (Chip other : checked) {
                other.setChecked(false);
            }
            checked.clear();
        }
        checked.add(chip);
        return true;
    }

    /** Unchecks the chip unless it is the last one and a selection is required; true when it changed. */
    public boolean uncheckItem(Chip chip, boolean required) {
        if (!checked.contains(chip) || (required && checked.size() == 1)) {
            // A required last chip is checked again, so its view matches the set it never left.
            if (required && checked.contains(chip)) {
                chip.setChecked(true);
            }
            return false;
        }
        checked.remove(chip);
        return true;
    }

    /** The group's checked chips changed. */
    public void onCheckedStateChanged() {
    }
}

/*
 * A constant whose value is held as a String: its type comes from the module's built-in string
 * type, and it prints that value wrapped in double quotes.
 */
package unnamed;

public final class ConstantValueType extends ConstantValue {
    @Override
    public final ItemType getType(ModuleDescriptor module) {
        Checks.checkNotNullParameter(module, "module");
        return module.getBuiltIns().getStringType();
    }

    @Override
    public final String toString() {
        return StringBuilders.append(new StringBuilder("\""), (String) this.value, '\"');
    }

    public ConstantValueType(Object obj) {
        super(obj);
    }
}

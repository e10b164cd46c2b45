/*
 * Checks whether a function descriptor's name is in the shared specialNames set; only for such
 * names does it search the descriptor's overrides with the builtin override matcher. Any other
 * name returns null without searching.
 */
package unnamed;

public abstract class BuiltinSpecialsKt extends BuiltinBase {
   public static final int stableFlags;

   static {
      stableFlags = 0;
   }

   public static boolean isSpecialBuiltinName(Name name) {
      Checks.checkParameterNotNull(name, "<this>");
      return BuiltinBase.specialNames.contains(name);
   }

   public static final FunctionDescriptor getOverriddenSpecialBuiltin(FunctionDescriptor functionDescriptor) {
      Checks.checkParameterNotNull(functionDescriptor, "functionDescriptor");
      Name name = ((NamedDescriptor)functionDescriptor).getName();
      Checks.checkValueNotNull(name, "getName(...)");
      if (!isSpecialBuiltinName(name)) {
         return null;
      } else {
         return (FunctionDescriptor)OverrideResolver.findOverridden(functionDescriptor, BuiltinMethods.overrideMatcher);
      }
   }
}

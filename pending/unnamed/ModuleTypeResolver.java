/*
 * Constant value whose type is computed on demand by invoking the supplied DatabaseTask with a
 * module.
 */
package unnamed;

import java.util.List;

public class ModuleTypeResolver extends ConstantValue
{
	public final DatabaseTask typeProvider;

	public ModuleTypeResolver(List values, DatabaseTask computeType)
	{
		super(values);
		this.typeProvider = computeType;
	}
	
	@Override
	public final KotlinType resolveType(ModuleDescriptor module)
	{
		// The module must be non-null and is checked before the provider runs; resolveType returns
		// the provider's result on every path.
		Checks.checkNotNullParameter(module, "module");
		final KotlinType type = (KotlinType)this.typeProvider.invoke(module);
		if(!BuiltInsBase.isErrorType(type))
		{
			final SessionHolder classifier = type.getTypeConstructor().getClassifier();
			if(classifier != null && BuiltInsBase.findPrimitiveType(classifier) != null)
			{
				return type;
			}
			if(!BuiltInsBase.isTypeNamed(type, ArrayTypeNames.FIRST.fqName) &&
				!BuiltInsBase.isTypeNamed(type, ArrayTypeNames.SECOND.fqName) &&
				!BuiltInsBase.isTypeNamed(type, ArrayTypeNames.THIRD.fqName))
			{
				BuiltInsBase.isTypeNamed(type, ArrayTypeNames.FOURTH.fqName);
			}
		}
		
		return type;
	}
}
